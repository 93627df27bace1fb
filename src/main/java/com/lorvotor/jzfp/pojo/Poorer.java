/*
 * Holds one person's record for the poverty-relief register as a plain data bean that Jackson maps
 * to and from JSON under the PascalCase keys in each @JsonProperty, such as "ID" or "Address_Reg".
 * There are three ways to build an instance: empty and then filled by setters (the path Jackson
 * takes), with only an id, or through the long positional constructor. Every getter and setter
 * just reads or writes its own field, with no checks or conversions. The class is Serializable, so
 * its field layout and serialVersionUID decide whether previously serialized objects can still be
 * read.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a String, Date or Boolean reference, so any of them may be null. Nothing here
 * fills in defaults or checks formats such as the identity, phone or bank numbers.
 */
public class Poorer implements Serializable {

	/**
	 * Java serialization compares this fixed version on read, so changing it makes previously
	 * serialized Poorer objects fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4321064728628224362L;


	// 扶贫主表

	@JsonProperty("AnnualPrePoverty")
	private String annualPrePoverty; // 上年度预计脱贫情况
	/**
	 * This field is not a parameter of the full constructor, and neither are annualPrePoverty
	 * above or the fields below through unitId. They stay null there and get values only through
	 * their setters or from JSON.
	 */
	@JsonProperty("IsReservoirImmi")
	private String isReservoirImmi; // 易地搬迁户情况
	/**
	 * The JSON key must be spelled "IsillSurance" with exactly this casing, because Jackson
	 * matches property names case-sensitively by default.
	 */
	@JsonProperty("IsillSurance")
	private String isillSurance;// 商业保险情况
	@JsonProperty("Political")
	private String political;// 政治面貌
	@JsonProperty("Speciality")
	private String speciality;// 特长爱好
	/**
	 * This is kept apart from unitCode further down; the two are independent strings and nothing
	 * here keeps them consistent.
	 */
	@JsonProperty("UnitID")
	private String unitId; // 单位ID 扶贫单位ID

	/**
	 * The record identifier, written as "ID". It is the only field the single-argument constructor
	 * sets.
	 */
	@JsonProperty("ID")
	private String id;

	@JsonProperty("UpdateTime")
	private Date updateTime; // 更新时间

	@JsonProperty("CreateTime")
	private Date createTime; // 创建时间

	/**
	 * This is a Boolean wrapper rather than a boolean, so it has three states: null when never set
	 * or absent from the JSON, otherwise true or false. Callers that unbox it must handle null.
	 */
	@JsonProperty("DeleteFlag")
	private Boolean deleteFlag; // 删除标识

	/**
	 * This has the same three states as deleteFlag; null is distinct from false.
	 */
	@JsonProperty("DeathFlag")
	private Boolean deathFlag; // 死亡标识

	@JsonProperty("Name")
	private String name; // 姓名

	/**
	 * Held as a String so leading zeros and a trailing letter survive; no length or checksum check
	 * is done here.
	 */
	@JsonProperty("IdentNum")
	private String identNum; // 身份证号码

	@JsonProperty("Sex")
	private String sex; // 性别

	@JsonProperty("HouserIdentNum")
	private String houserIdentNum; // 户主身份证号码

	@JsonProperty("DisableNum")
	private String disableNum; // 残疾证号码

	/**
	 * Kept as a String, unlike the Date fields, so its format is whatever the caller or the JSON
	 * supplies; it is not parsed here.
	 */
	@JsonProperty("BirthDay")
	private String birthDay; // 出生日期

	@JsonProperty("Nation")
	private String nation; // 民族

	@JsonProperty("Village")
	private String village; // 所属村

	@JsonProperty("UnitCode")
	private String unitCode; // 扶贫单位code

	@JsonProperty("Culture")
	private String culture; // 文化程度

	@JsonProperty("HouserRelation")
	private String houserRelation; // 与户主关系

	@JsonProperty("PoorAttribute")
	private String poorAttribute; // 贫困户属性

	@JsonProperty("ShakePovertyFlag")
	private String shakePovertyFlag; // 脱贫标识

	@JsonProperty("PovertyLevel")
	private String povertyLevel; // 贫困地区

	@JsonProperty("RecognitionCriteria")
	private String recognitionCriteria; // 贫困户认定标准

	@JsonProperty("MainPovertyReason")
	private String mainPovertyReason; // 主要致贫原因

	@JsonProperty("OtherPovertyReason")
	private String otherPovertyReason; // 其他致贫原因

	@JsonProperty("HealthyStatus")
	private String healthyStatus; // 健康状况

	@JsonProperty("StudentStatus")
	private String studentStatus; // 在校生状况

	@JsonProperty("LaborAbility")
	private String laborAbility; // 劳动力状况

	@JsonProperty("LaborStatus")
	private String laborStatus; // 务工状况

	/**
	 * Free text; no numeric range is enforced, so any arithmetic on it requires the caller to
	 * parse it first.
	 */
	@JsonProperty("LaborTime")
	private String laborTime; // 年务工时间

	@JsonProperty("UARRBRS")
	private String uarrbrs; // 城镇保险

	@JsonProperty("NRCMS")
	private String nrcms; // 新农保

	@JsonProperty("BankName")
	private String bankName; // 银行名称

	/**
	 * A String, so long account numbers keep every digit instead of being rounded as a
	 * floating-point number would be.
	 */
	@JsonProperty("BankNum")
	private String bankNum; // 银行帐号

	@JsonProperty("Phone")
	private String phone; // 电话

	@JsonProperty("Address")
	private String address; // 家庭住址

	@JsonProperty("Address_Reg")
	private String addressReg; // 户籍地址

	@JsonProperty("Editor")
	private String editor; // 填表人

	@JsonProperty("PoorUnit")
	private String poorUnit; // 帮扶单位

	@JsonProperty("EditorContact")
	private String editorContact; // 填表人联系方式

	@JsonProperty("Auditor")
	private String auditor; // 审核人

	@JsonProperty("AuditorContact")
	private String auditorContact; // 审核人联系方式

	/**
	 * A java.util.Date like the timestamp fields. Unless the mapper is configured otherwise,
	 * Jackson writes Dates as epoch milliseconds.
	 */
	@JsonProperty("AuditorTime")
	private Date auditorTime; // 审核时间

	@JsonProperty("Remark")
	private String remark; // 备注

	@JsonProperty("FromSource")
	private String fromSource; // 贫困户来源

	@JsonProperty("IsJobReq")
	private String isJobReq; // 是否有就业需求

	/**
	 * Jackson uses this no-argument constructor to create the bean before calling setters.
	 * Removing it would break deserialization unless another creator is annotated.
	 */
	public Poorer() {
		super();
	}

	/**
	 * Creates a bean holding only the id; every other field is null, so new Poorer("42").getName()
	 * returns null.
	 */
	public Poorer(String id) {
		this.id = id;
	}

	public String getIsJobReq() {
		return isJobReq;
	}

	public void setIsJobReq(String isJobReq) {
		this.isJobReq = isJobReq;
	}

	/**
	 * Fills 43 of the 49 instance fields in one positional call. Parameter order differs from
	 * field order: phone is the seventh argument, right after name. Most parameters are String, so
	 * swapping two arguments still compiles and silently stores values in the wrong fields. The
	 * six fields annualPrePoverty, isReservoirImmi, isillSurance, political, speciality and unitId
	 * are not parameters and remain null.
	 */
	public Poorer(String id, Date updateTime, Date createTime, Boolean deleteFlag, Boolean deathFlag, String name,
			String phone, String identNum, String sex, String houserIdentNum, String disableNum, String birthDay,
			String nation, String village, String unitCode, String culture, String houserRelation,
			String poorAttribute, String shakePovertyFlag, String povertyLevel, String recognitionCriteria,
			String mainPovertyReason, String otherPovertyReason, String healthyStatus, String studentStatus,
			String laborAbility, String laborStatus, String laborTime, String uarrbrs, String nrcms, String bankName,
			String bankNum, String address, String addressReg, String editor, String poorUnit, String editorContact,
			String auditor, String auditorContact, Date auditorTime, String remark, String fromSource,
			String isJobReq) {
		super();
		this.id = id;
		this.updateTime = updateTime;
		this.createTime = createTime;
		this.deleteFlag = deleteFlag;
		this.deathFlag = deathFlag;
		this.name = name;
		this.identNum = identNum;
		this.sex = sex;
		this.houserIdentNum = houserIdentNum;
		this.disableNum = disableNum;
		this.birthDay = birthDay;
		this.nation = nation;
		this.village = village;
		this.unitCode = unitCode;
		this.culture = culture;
		this.houserRelation = houserRelation;
		this.poorAttribute = poorAttribute;
		this.shakePovertyFlag = shakePovertyFlag;
		this.povertyLevel = povertyLevel;
		this.recognitionCriteria = recognitionCriteria;
		this.mainPovertyReason = mainPovertyReason;
		this.otherPovertyReason = otherPovertyReason;
		this.healthyStatus = healthyStatus;
		this.studentStatus = studentStatus;
		this.laborAbility = laborAbility;
		this.laborStatus = laborStatus;
		this.laborTime = laborTime;
		this.uarrbrs = uarrbrs;
		this.nrcms = nrcms;
		this.bankName = bankName;
		this.bankNum = bankNum;
		// phone is assigned here although it is the seventh parameter. Assignment order has no
		// effect, because each line writes a different field.
		this.phone = phone;
		this.address = address;
		this.addressReg = addressReg;
		this.editor = editor;
		this.poorUnit = poorUnit;
		this.editorContact = editorContact;
		this.auditor = auditor;
		this.auditorContact = auditorContact;
		this.auditorTime = auditorTime;
		this.remark = remark;
		this.fromSource = fromSource;
		this.isJobReq = isJobReq;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * Returns the wrapper as stored, so it yields null rather than false when the flag was never
	 * set. The get prefix, not is, is the JavaBeans convention for a Boolean wrapper.
	 */
	public Boolean getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public Boolean getDeathFlag() {
		return deathFlag;
	}

	public void setDeathFlag(Boolean deathFlag) {
		this.deathFlag = deathFlag;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getIdentNum() {
		return identNum;
	}

	public void setIdentNum(String identNum) {
		this.identNum = identNum;
	}

	public String getHouserIdentNum() {
		return houserIdentNum;
	}

	public void setHouserIdentNum(String houserIdentNum) {
		this.houserIdentNum = houserIdentNum;
	}

	public String getDisableNum() {
		return disableNum;
	}

	public void setDisableNum(String disableNum) {
		this.disableNum = disableNum;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public String getCulture() {
		return culture;
	}

	public void setCulture(String culture) {
		this.culture = culture;
	}

	public String getHouserRelation() {
		return houserRelation;
	}

	public void setHouserRelation(String houserRelation) {
		this.houserRelation = houserRelation;
	}

	public String getPoorAttribute() {
		return poorAttribute;
	}

	public void setPoorAttribute(String poorAttribute) {
		this.poorAttribute = poorAttribute;
	}

	public String getShakePovertyFlag() {
		return shakePovertyFlag;
	}

	public void setShakePovertyFlag(String shakePovertyFlag) {
		this.shakePovertyFlag = shakePovertyFlag;
	}

	public String getPovertyLevel() {
		return povertyLevel;
	}

	public void setPovertyLevel(String povertyLevel) {
		this.povertyLevel = povertyLevel;
	}

	public String getRecognitionCriteria() {
		return recognitionCriteria;
	}

	public void setRecognitionCriteria(String recognitionCriteria) {
		this.recognitionCriteria = recognitionCriteria;
	}

	public String getMainPovertyReason() {
		return mainPovertyReason;
	}

	public void setMainPovertyReason(String mainPovertyReason) {
		this.mainPovertyReason = mainPovertyReason;
	}

	public String getOtherPovertyReason() {
		return otherPovertyReason;
	}

	public void setOtherPovertyReason(String otherPovertyReason) {
		this.otherPovertyReason = otherPovertyReason;
	}

	public String getHealthyStatus() {
		return healthyStatus;
	}

	public void setHealthyStatus(String healthyStatus) {
		this.healthyStatus = healthyStatus;
	}

	public String getStudentStatus() {
		return studentStatus;
	}

	public void setStudentStatus(String studentStatus) {
		this.studentStatus = studentStatus;
	}

	public String getLaborAbility() {
		return laborAbility;
	}

	public void setLaborAbility(String laborAbility) {
		this.laborAbility = laborAbility;
	}

	public String getLaborStatus() {
		return laborStatus;
	}

	public void setLaborStatus(String laborStatus) {
		this.laborStatus = laborStatus;
	}

	public String getLaborTime() {
		return laborTime;
	}

	public void setLaborTime(String laborTime) {
		this.laborTime = laborTime;
	}

	public String getNrcms() {
		return nrcms;
	}

	public void setNrcms(String nrcms) {
		this.nrcms = nrcms;
	}

	public String getUarrbrs() {
		return uarrbrs;
	}

	public void setUarrbrs(String uarrbrs) {
		this.uarrbrs = uarrbrs;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankNum() {
		return bankNum;
	}

	public void setBankNum(String bankNum) {
		this.bankNum = bankNum;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressReg() {
		return addressReg;
	}

	public void setAddressReg(String addressReg) {
		this.addressReg = addressReg;
	}

	public String getPoorUnit() {
		return poorUnit;
	}

	public void setPoorUnit(String poorUnit) {
		this.poorUnit = poorUnit;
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

	public String getAuditor() {
		return auditor;
	}

	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}

	public String getAuditorContact() {
		return auditorContact;
	}

	public void setAuditorContact(String auditorContact) {
		this.auditorContact = auditorContact;
	}

	/**
	 * Returns the same Date instance that is stored, so mutating the returned object also changes
	 * this record's audit time.
	 */
	public Date getAuditorTime() {
		return auditorTime;
	}

	public void setAuditorTime(Date auditorTime) {
		this.auditorTime = auditorTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFromSource() {
		return fromSource;
	}

	public void setFromSource(String fromSource) {
		this.fromSource = fromSource;
	}

	/**
	 * Being static, this is not an instance property, so bean introspection and Jackson do not
	 * emit it as a JSON field.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getPolitical() {
		return political;
	}

	public void setPolitical(String political) {
		this.political = political;
	}

	public String getIsillSurance() {
		return isillSurance;
	}

	public void setIsillSurance(String isillSurance) {
		this.isillSurance = isillSurance;
	}

	public String getIsReservoirImmi() {
		return isReservoirImmi;
	}

	public void setIsReservoirImmi(String isReservoirImmi) {
		this.isReservoirImmi = isReservoirImmi;
	}

	public String getSpeciality() {
		return speciality;
	}

	public void setSpeciality(String speciality) {
		this.speciality = speciality;
	}

	public String getAnnualPrePoverty() {
		return annualPrePoverty;
	}

	public void setAnnualPrePoverty(String annualPrePoverty) {
		this.annualPrePoverty = annualPrePoverty;
	}

	public String getUnitId() {
		return unitId;
	}

	/**
	 * Apart from JSON key "UnitID", this setter is the only way to give unitId a value, since no
	 * constructor takes it.
	 */
	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

}
