/*
 * Holds one record about a supporting unit: its identity and contacts, yearly project and fund
 * figures, twelve free-text situation fields, the filler's details, timestamps and a delete flag.
 * Every field is private and tagged with a capitalised JSON key, so Jackson reads and writes the
 * record through those names while Java callers use the plain getters and setters. Three
 * constructors build instances: an empty one, one that sets only the ID, and one that fills all 42
 * fields at once. No method validates or converts a value; each setter overwrites exactly one
 * field.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class EastWestPoverty implements Serializable {
	/**
	 * Leaves every field null. Jackson needs a no-argument constructor like this one to build
	 * instances from JSON when no other creator is annotated.
	 */
	public EastWestPoverty(){
	}

	/**
	 * Sets only eastWestID. The other 41 fields, including both dates and deleteFlag, stay null
	 * until their setters run.
	 */
	public EastWestPoverty(String eastWestID){
		this.eastWestID=eastWestID;
	}

	/**
	 * Assigns each of the 42 parameters to the field of the same name. The parameter order differs
	 * from the field order: updateTime comes before createTime, deleteFlag is a String, and
	 * unitCodeName and unitCode come last. Most parameters are Strings and both dates are Date, so
	 * swapping two neighbours still compiles and silently stores values in the wrong fields;
	 * callers must follow this exact order.
	 */
	public EastWestPoverty(String eastWestID, String unitID, String name, String postCode, String leader, String position1, String respDepartments, String responsibler, String respDepartmenter, String position2, String position2Contact, String phone, String fax, String email, String aidProjectsNum, String completeNum, String directSupportFund, String helpIntroduceFunds, String donationFund, String reviewer, String povertySituation1, String povertySituation2, String povertySituation3, String povertySituation4, String povertySituation5, String povertySituation6, String povertySituation7, String povertySituation8, String povertySituation9, String povertySituation10, String povertySituation11, String povertySituation12, String serDetail, String address, String editor, String editorContact, String editorTime, Date updateTime, Date createTime, String deleteFlag, String unitCodeName, String unitCode) {
		// unitCode is assigned first although it is the last parameter. The order of assignment
		// does not matter, because no field is computed from another.
		this.unitCode = unitCode;
		this.eastWestID = eastWestID;
		this.unitID = unitID;
		this.name = name;
		this.postCode = postCode;
		this.leader = leader;
		this.position1 = position1;
		this.respDepartments = respDepartments;
		this.responsibler = responsibler;
		this.respDepartmenter = respDepartmenter;
		this.position2 = position2;
		this.position2Contact = position2Contact;
		this.phone = phone;
		this.fax = fax;
		this.email = email;
		this.aidProjectsNum = aidProjectsNum;
		this.completeNum = completeNum;
		this.directSupportFund = directSupportFund;
		this.helpIntroduceFunds = helpIntroduceFunds;
		this.donationFund = donationFund;
		this.reviewer = reviewer;
		this.povertySituation1 = povertySituation1;
		this.povertySituation2 = povertySituation2;
		this.povertySituation3 = povertySituation3;
		this.povertySituation4 = povertySituation4;
		this.povertySituation5 = povertySituation5;
		this.povertySituation6 = povertySituation6;
		this.povertySituation7 = povertySituation7;
		this.povertySituation8 = povertySituation8;
		this.povertySituation9 = povertySituation9;
		this.povertySituation10 = povertySituation10;
		this.povertySituation11 = povertySituation11;
		this.povertySituation12 = povertySituation12;
		this.serDetail = serDetail;
		this.address = address;
		this.editor = editor;
		this.editorContact = editorContact;
		this.editorTime = editorTime;
		this.updateTime = updateTime;
		this.createTime = createTime;
		this.deleteFlag = deleteFlag;
		this.unitCodeName = unitCodeName;

	}

	/**
	 * (单位的所在地名称)
	 */
	@JsonProperty("UnitCode")
	private String unitCode;

	/**
	 * Returns null unless the full constructor or setUnitCode has stored a value.
	 */
	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	/**
	 * unitCodeName is stored separately from unitCode, so setting one leaves the other as it was;
	 * nothing derives the name from the code.
	 */
	public String getUnitCodeName() {
		return unitCodeName;
	}

	public void setUnitCodeName(String unitCodeName) {
		this.unitCodeName = unitCodeName;
	}

	/**
	 * (所在地名称)
	 */
	@JsonProperty("UnitCodeName")
	private String unitCodeName;
	/**
	 * (ID)
	 */
	@JsonProperty("EastWestID")
	private String eastWestID;
	/**
	 * v(单位ID)
	 */
	@JsonProperty("UnitID")
	private String unitID;
	/**
	 * (挂联单位名称)
	 */
	@JsonProperty("Name")
	private String name;
	/**
	 * 3(邮政编码)
	 */
	@JsonProperty("PostCode")
	private String postCode;
	/**
	 * (单位负责人)
	 */
	@JsonProperty("Leader")
	private String leader;
	/**
	 * (单位负责人职务)
	 */
	@JsonProperty("Position1")
	private String position1;
	/**
	 * (牵头扶贫的责任部门或单位)
	 */
	@JsonProperty("RespDepartments")
	private String respDepartments;
	/**
	 * (责任人)
	 */
	@JsonProperty("Responsibler")
	private String responsibler;
	/**
	 * (责任人职务)
	 */
	@JsonProperty("RespDepartmenter")
	private String respDepartmenter;
	/**
	 * (责任人电话)
	 */
	@JsonProperty("Position2")
	private String position2;
	/**
	 * (扶贫联络员)
	 */
	@JsonProperty("Position2Contact")
	private String position2Contact;
	/**
	 * (扶贫联络员电话)
	 */
	@JsonProperty("Phone")
	private String phone;
	/**
	 * (传真)
	 */
	@JsonProperty("Fax")
	private String fax;
	/**
	 * (电子邮件)
	 */
	@JsonProperty("Email")
	private String email;
	/**
	 * (年度帮扶项目个数)
	 */
	@JsonProperty("AidProjectsNum")
	private String aidProjectsNum;
	/**
	 * (年度完成项目个数)
	 */
	@JsonProperty("CompleteNum")
	private String completeNum;
	/**
	 * (直接帮困资金)
	 */
	@JsonProperty("DirectSupportFund")
	private String directSupportFund;
	/**
	 * (帮助引进资金)
	 */
	@JsonProperty("HelpIntroduceFunds")
	private String helpIntroduceFunds;
	/**
	 *（争取捐赠资金）
	 */
	@JsonProperty("DonationFund")
	private String donationFund;
	/**
	 * (审核)
	 */
	@JsonProperty("Reviewer")
	private String reviewer;
	/**
	 * (基础设施和基础条件)
	 */
	@JsonProperty("PovertySituation1")
	private String povertySituation1;
	/**
	 * 扶持生产的对象和措施
	 */
	@JsonProperty("PovertySituation2")
	private String povertySituation2;
	/**
	 * 种植业情况(名称和数量)
	 */
	@JsonProperty("PovertySituation3")
	private String povertySituation3;
	/**
	 * (规模化种植产品的技术措施及品牌)
	 */
	@JsonProperty("PovertySituation4")
	private String povertySituation4;
	/**
	 * (特色养殖业和规模)
	 */
	@JsonProperty("PovertySituation5")
	private String povertySituation5;
	/**
	 * (是否签订贸易合作)
	 */
	@JsonProperty("PovertySituation6")
	private String povertySituation6;
	/**
	 * (商业公司流通)
	 */
	@JsonProperty("PovertySituation7")
	private String povertySituation7;
	/**
	 * (专业合作社)
	 */
	@JsonProperty("PovertySituation8")
	private String povertySituation8;
	/**
	 * (乡村旅游)
	 */
	@JsonProperty("PovertySituation9")
	private String povertySituation9;
	/**
	 * (合作经营)
	 */
	@JsonProperty("PovertySituation10")
	private String povertySituation10;
	/**
	 * (具体情况30-45)
	 */
	@JsonProperty("PovertySituation11")
	private String povertySituation11;
	/**
	 * (帮助引进资金)
	 */
	@JsonProperty("PovertySituation12")
	private String povertySituation12;
	/**
	 * (其他具体内容)
	 */
	@JsonProperty("SerDetail")
	private String serDetail;
	/**
	 * (地址)
	 */
	@JsonProperty("Address")
	private String address;
	/**
	 * (填报人）
	 */
	@JsonProperty("Editor")
	private String editor;
	/**
	 * (填报人电话)
	 */
	@JsonProperty("EditorContact")
	private String editorContact;
	/**
	 * (填报时间)
	 */
	@JsonProperty("EditorTime")
	private String editorTime;
	/**
	 * (修改时间)
	 */
	@JsonProperty("UpdateTime")
	private Date updateTime;
	/**
	 * (创建时间)
	 */
	@JsonProperty("CreateTime")
	private Date createTime;
	/**
	 * (删除标志 0：正常 1:删除)
	 */
	@JsonProperty("DeleteFlag")
	private String deleteFlag;

	/**
	 * eastWestID is the only value the one-argument constructor sets, so it is the one field that
	 * a record built that way is sure to carry.
	 */
	public String getEastWestID() {
		return eastWestID;
	}

	public void setEastWestID(String eastWestID) {
		this.eastWestID = eastWestID;
	}

	/**
	 * The unit ID is a free string. Nothing here checks it against the unit code fields.
	 */
	public String getUnitID() {
		return unitID;
	}

	public void setUnitID(String unitID) {
		this.unitID = unitID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The postal code is held as text, so leading zeros survive; nothing checks its length or its
	 * digits.
	 */
	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public String getPosition1() {
		return position1;
	}

	public void setPosition1(String position1) {
		this.position1 = position1;
	}

	public String getRespDepartments() {
		return respDepartments;
	}

	public void setRespDepartments(String respDepartments) {
		this.respDepartments = respDepartments;
	}

	public String getResponsibler() {
		return responsibler;
	}

	public void setResponsibler(String responsibler) {
		this.responsibler = responsibler;
	}

	public String getRespDepartmenter() {
		return respDepartmenter;
	}

	public void setRespDepartmenter(String respDepartmenter) {
		this.respDepartmenter = respDepartmenter;
	}

	/**
	 * Each contact field (position2, position2Contact, phone, fax, email) is stored exactly as
	 * passed in. No format check happens on get or set.
	 */
	public String getPosition2() {
		return position2;
	}

	public void setPosition2(String position2) {
		this.position2 = position2;
	}
	public String getPosition2Contact() {
		return position2Contact;
	}

	public void setPosition2Contact(String position2Contact) {
		this.position2Contact = position2Contact;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Project counts are strings, so callers must parse them first. For example,
	 * Integer.parseInt("3") gives 3, while a blank or non-numeric value makes parseInt throw
	 * NumberFormatException.
	 */
	public String getAidProjectsNum() {
		return aidProjectsNum;
	}

	public void setAidProjectsNum(String aidProjectsNum) {
		this.aidProjectsNum = aidProjectsNum;
	}

	/**
	 * Like aidProjectsNum, this value is text, so comparing the two needs parsing first:
	 * "10".compareTo("9") is negative even though 10 > 9.
	 */
	public String getCompleteNum() {
		return completeNum;
	}

	public void setCompleteNum(String completeNum) {
		this.completeNum = completeNum;
	}

	/**
	 * Fund amounts are strings too. Summing them needs parsing, because concatenating "5" + "3"
	 * yields "53", not 8.
	 */
	public String getDirectSupportFund() {
		return directSupportFund;
	}

	public void setDirectSupportFund(String directSupportFund) {
		this.directSupportFund = directSupportFund;
	}

	public String getHelpIntroduceFunds() {
		return helpIntroduceFunds;
	}

	public void setHelpIntroduceFunds(String helpIntroduceFunds) {
		this.helpIntroduceFunds = helpIntroduceFunds;
	}

	public String getDonationFund() {
		return donationFund;
	}

	public void setDonationFund(String donationFund) {
		this.donationFund = donationFund;
	}

	public String getReviewer() {
		return reviewer;
	}

	public void setReviewer(String reviewer) {
		this.reviewer = reviewer;
	}
	/**
	 * The twelve povertySituation fields are independent free-text slots with identical accessors.
	 * Each one is null until it is set.
	 */
	public String getPovertySituation1() {
		return povertySituation1;
	}

	public void setPovertySituation1(String povertySituation1) {
		this.povertySituation1 = povertySituation1;
	}

	public String getPovertySituation2() {
		return povertySituation2;
	}

	public void setPovertySituation2(String povertySituation2) {
		this.povertySituation2 = povertySituation2;
	}

	public String getPovertySituation3() {
		return povertySituation3;
	}

	public void setPovertySituation3(String povertySituation3) {
		this.povertySituation3 = povertySituation3;
	}

	public String getPovertySituation4() {
		return povertySituation4;
	}

	public void setPovertySituation4(String povertySituation4) {
		this.povertySituation4 = povertySituation4;
	}

	public String getPovertySituation5() {
		return povertySituation5;
	}

	public void setPovertySituation5(String povertySituation5) {
		this.povertySituation5 = povertySituation5;
	}

	public String getPovertySituation6() {
		return povertySituation6;
	}

	public void setPovertySituation6(String povertySituation6) {
		this.povertySituation6 = povertySituation6;
	}

	public String getPovertySituation7() {
		return povertySituation7;
	}

	public void setPovertySituation7(String povertySituation7) {
		this.povertySituation7 = povertySituation7;
	}

	public String getPovertySituation8() {
		return povertySituation8;
	}

	public void setPovertySituation8(String povertySituation8) {
		this.povertySituation8 = povertySituation8;
	}

	public String getPovertySituation9() {
		return povertySituation9;
	}

	public void setPovertySituation9(String povertySituation9) {
		this.povertySituation9 = povertySituation9;
	}

	public String getPovertySituation10() {
		return povertySituation10;
	}

	public void setPovertySituation10(String povertySituation10) {
		this.povertySituation10 = povertySituation10;
	}

	public String getPovertySituation11() {
		return povertySituation11;
	}

	public void setPovertySituation11(String povertySituation11) {
		this.povertySituation11 = povertySituation11;
	}

	public String getPovertySituation12() {
		return povertySituation12;
	}

	public void setPovertySituation12(String povertySituation12) {
		this.povertySituation12 = povertySituation12;
	}

	public String getSerDetail() {
		return serDetail;
	}

	public void setSerDetail(String serDetail) {
		this.serDetail = serDetail;
	}

	/**
	 * address is kept apart from unitCode and unitCodeName; none of the three is derived from the
	 * others.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public String getEditorContact() {
		return editorContact;
	}

	public void setEditorContact(String editorContact) {
		this.editorContact = editorContact;
	}

	/**
	 * editorTime is plain text, unlike updateTime and createTime, so no date parsing or formatting
	 * applies to it here.
	 */
	public String getEditorTime() {
		return editorTime;
	}

	public void setEditorTime(String editorTime) {
		this.editorTime = editorTime;
	}
	/**
	 * Returns the stored Date object itself rather than a copy. A caller that mutates it changes
	 * this record's update time.
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that object show through
	 * getUpdateTime.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Same as setUpdateTime: the reference is stored, not copied.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * The flag is text, so a check must compare strings. For example, "1".equals(getDeleteFlag())
	 * returns false rather than throwing when the flag is null.
	 */
	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
