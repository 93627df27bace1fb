/*
 * Holds one designated-assistance report as a flat set of strings: the assisted area, the helping
 * unit and its contacts, money put in, cadres sent, research visits, a project count, nine
 * free-text situation fields and the filing and audit details. Jackson maps each field from the
 * key in its annotation. Most keys are capitalised but not all, so the exact spelling in each
 * annotation matters. Counts and amounts are text too, so totals and their breakdowns are not
 * linked or validated here. Most fields have getter and setter pairs, but several can be reached
 * only through JSON.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * 定点扶贫
 */
public class LocatePoverty implements Serializable {

    /**
     * The key is lowercase "id", unlike the "ID" used by the other record types, so a payload that
     * sends "ID" would not fill this field under Jackson's default case-sensitive matching.
     */
    @JsonProperty("id")
    private String id;
    /**
     * unitID identifies the assisted area unit and unitCodeName holds its display name; unlike
     * EWCollPoverty, this class has no unit code field.
     */
    @JsonProperty("UnitID")
    private String unitID;// 帮扶地区单位ID
    @JsonProperty("UnitCodeName")
    private String unitCodeName;// 帮扶地区
    /**
     * Read from the all-lowercase key "locatename". It has a getter but no setter, so only
     * deserialization sets it.
     */
    @JsonProperty("locatename")
    private String locateName;// 单位名称
    /**
     * helpLevel has no accessors and moves only through JSON.
     */
    @JsonProperty("HelpLevel")
    private String helpLevel;// 帮扶单位层级
    @JsonProperty("Leader")
    private String leader;// 分管领导
    /**
     * position1 belongs to the leader above and position2 to respDepartmenter, so the digit shows
     * which person each title describes. position1Contact has no accessors.
     */
    @JsonProperty("Position1")
    private String position1;// 分管领导职务
    @JsonProperty("Position1Contact")
    private String position1Contact;// 分管领导联系电话
    @JsonProperty("RespDepartmenter")
    private String respDepartmenter;// 责任部门负责人
    @JsonProperty("Position2")
    private String position2;// 责任部门负责人职务
    @JsonProperty("Phone")
    private String phone;// 联系电话
    @JsonProperty("PostCode")
    private String postCode;// 邮政编码
    /**
     * The three fund fields hold the text as sent, in units of ten thousand yuan. For example,
     * "12.5" means 125,000 yuan and must be parsed before it is summed.
     */
    @JsonProperty("DirectSupportFund")
    private String directSupportFund;// 直接投入资金（万元）
    @JsonProperty("HelpIntroduceFunds")
    private String helpIntroduceFunds;// 帮助引进资金（万元）
    @JsonProperty("DonationFund")
    private String donationFund;// 捐赠资金（万元）
    /**
     * The total and its three per-level parts are independent strings with no link kept between
     * them, so a consumer that computes or checks totals must parse and add them itself. None of
     * these four fields has accessors.
     */
    @JsonProperty("DispatchCadres")
    private String dispatchCadres;// 选派干部（人）
    @JsonProperty("DispatchCadres1")
    private String dispatchCadres1;// 选派干部：厅级
    @JsonProperty("DispatchCadres2")
    private String dispatchCadres2;// 选派干部：处级
    @JsonProperty("DispatchCadres3")
    private String dispatchCadres3;// 选派干部：科级及以下
    /**
     * The A group counts visits and the B group counts person-visits, and each has the same
     * three-level split. Like the cadre fields, all eight have no accessors here.
     */
    @JsonProperty("SurveyResearchA")
    private String surveyResearchA;// 调研（次）
    @JsonProperty("SurveyResearchA1")
    private String surveyResearchA1;// 调研：厅级
    @JsonProperty("SurveyResearchA2")
    private String surveyResearchA2;// 调研：处级
    @JsonProperty("SurveyResearchA3")
    private String surveyResearchA3;// 调研：科级及以下
    @JsonProperty("SurveyResearchB")
    private String surveyResearchB;// 调研（人次）
    @JsonProperty("SurveyResearchB1")
    private String surveyResearchB1;// 调研人次：厅级
    @JsonProperty("SurveyResearchB2")
    private String surveyResearchB2;// 调研人次：处级
    @JsonProperty("SurveyResearchB3")
    private String surveyResearchB3;// 调研人次：科级及以下
    /**
     * projectsNum is likewise mapped only for JSON.
     */
    @JsonProperty("ProjectsNum")
    private String projectsNum;// 帮扶项目（个）
    /**
     * The nine numbered slots are independent strings with matching getters and setters, and no
     * slot has a different type or rule from the others.
     */
    @JsonProperty("PovertySituation1")
    private String povertySituation1;// 帮扶情况1
    @JsonProperty("PovertySituation2")
    private String povertySituation2;// 帮扶情况2
    @JsonProperty("PovertySituation3")
    private String povertySituation3;// 帮扶情况3
    @JsonProperty("PovertySituation4")
    private String povertySituation4;// 帮扶情况4
    @JsonProperty("PovertySituation5")
    private String povertySituation5;// 帮扶情况5
    @JsonProperty("PovertySituation6")
    private String povertySituation6;// 帮扶情况6
    @JsonProperty("PovertySituation7")
    private String povertySituation7;// 帮扶情况7
    @JsonProperty("PovertySituation8")
    private String povertySituation8;// 帮扶情况8
    @JsonProperty("PovertySituation9")
    private String povertySituation9;// 帮扶情况9
    /**
     * editUnit has no accessors, while editor, editorContact, editorTime, auditor, remark and
     * updateTime each have a getter and a setter.
     */
    @JsonProperty("EditUnit")
    private String editUnit;// 填报单位
    @JsonProperty("Editor")
    private String editor;// 填报人
    @JsonProperty("EditorContact")
    private String editorContact;// 填报人联系方式
    /**
     * editorTime and updateTime are strings, unlike the Date timestamps in HelpTeam and Province,
     * so no date parsing happens on input and any format check falls to the caller.
     */
    @JsonProperty("EditorTime")
    private String editorTime;// 填报时间
    @JsonProperty("Auditor")
    private String auditor;// 审核人
    @JsonProperty("Remark")
    private String remark;// 备注
    @JsonProperty("UpdateTime")
    private String updateTime;// 修改时间

    public LocatePoverty() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    public String getUnitCodeName() {
        return unitCodeName;
    }

    public void setUnitCodeName(String unitCodeName) {
        this.unitCodeName = unitCodeName;
    }

    public String getLocateName() {
        return locateName;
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

    public String getRespDepartmenter() {
        return respDepartmenter;
    }

    public void setRespDepartmenter(String respDepartmenter) {
        this.respDepartmenter = respDepartmenter;
    }

    public String getPosition2() {
        return position2;
    }

    public void setPosition2(String position2) {
        this.position2 = position2;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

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

    public String getEditorTime() {
        return editorTime;
    }

    public void setEditorTime(String editorTime) {
        this.editorTime = editorTime;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
