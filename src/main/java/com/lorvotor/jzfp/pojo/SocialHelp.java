/*
 * Carries one social assistance unit's record: its identity and the unit it belongs to, contacts,
 * fund and project figures, and sign-off fields, each bound to a JSON key by a Jackson annotation.
 * A caller builds it either empty and then fills it through setters, which is the route Jackson
 * takes, or in one step through the all-fields constructor. No method converts, checks or combines
 * values, so every getter returns exactly what was last stored.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Marked Serializable with no serialVersionUID, so Java derives one from the class shape; adding,
 * removing or retyping a field changes it, and earlier serialized copies no longer read back.
 */
public class SocialHelp implements Serializable {

    /**
     * Keys such as "HelpID" start with a capital while the fields do not, so the annotation is
     * what ties each field to its key; keep the two in step when editing either.
     */
    @JsonProperty(value = "HelpID")
    private String helpID;//社会帮扶单位ID
    @JsonProperty(value = "UnitID")
    private String unitID;//社会帮扶单位所属村ID
    @JsonProperty(value = "UnitCodeName")
    private String unitCodeName;//社会帮扶单位所属村名字
    @JsonProperty(value = "Name")
    private String name;//名称
    @JsonProperty(value = "RegisterLevel")
    private String registerLevel;//级别
    @JsonProperty(value = "Responsibler1")
    private String responsibler1;//负责人1
    @JsonProperty(value = "Contact1")
    private String contact1;//负责人电话1
    @JsonProperty(value = "Address")
    private String address;//单位地址
    @JsonProperty(value = "Responsibler2")
    private String responsibler2;//负责人2
    @JsonProperty(value = "Contact2")
    private String contact2;//负责人电话2
    /**
     * Amounts and the project and household counts are kept as String, so any text is accepted and
     * nothing here checks that it is numeric; code that adds or compares them must parse first and
     * decide how to treat null or blank.
     */
    @JsonProperty(value = "ExpectFund")
    private String expectFund;//计划金额(万元)
    @JsonProperty(value = "InvestedFund")
    private String investedFund;//累计投入帮扶资金(万元)
    @JsonProperty(value = "AdvancingProject")
    private String advancingProject;//进行中帮扶项目(个)
    @JsonProperty(value = "CompletedProject")
    private String completedProject;//已完成帮扶项目(个)
    @JsonProperty(value = "HelpPoorNum")
    private String helpPoorNum;//帮扶户数(户)
    /**
     * A second invested-fund figure held apart from investedFund; nothing here keeps the two
     * consistent.
     */
    @JsonProperty(value = "InvestedFund2")
    private String investedFund2;//累计投入帮扶资金(万元)（接扶）
    @JsonProperty(value = "UnitName")
    private String unitName;//帮扶单位名称
    @JsonProperty(value = "SerDetail")
    private String serDetail;//投入产品、技术和服务等具体情况
    @JsonProperty(value = "Editor")
    private String editor;//整理人
    @JsonProperty(value = "EditorContact")
    private String editorContact;//整理人联系电话
    /**
     * Held as plain String rather than Date, so Jackson passes it through unparsed and no format
     * is enforced.
     */
    @JsonProperty(value = "EditorTime")
    private String editorTime;//月日
    @JsonProperty(value = "Reviewer")
    private String reviewer;//村审核人
    @JsonProperty(value = "UnitResponsibler")
    private String unitResponsibler;//单位负责人
    @JsonProperty(value = "Contact3")
    private String contact3;//单位负责人电话
    @JsonProperty(value = "UnitTime")
    private String unitTime;//月日
    /**
     * Unlike the String time fields, the two timestamps are java.util.Date, so their JSON form
     * follows the ObjectMapper's date settings.
     */
    @JsonProperty(value = "UpdateTime")
    private Date updateTime;
    @JsonProperty(value = "CreateTime")
    private Date createTime;
    /**
     * Primitive boolean, so a record read from JSON with no "DeleteFlag" key ends up false, never
     * null.
     */
    @JsonProperty(value = "DeleteFlag")
    private boolean deleteFlag;

    /**
     * Must be kept: declaring the all-fields constructor removes the implicit no-argument one, and
     * Jackson creates the object through this one before calling setters.
     */
    public SocialHelp() {
    }

    /**
     * Arguments are positional: 25 Strings, then updateTime, createTime and deleteFlag, in field
     * declaration order; two String arguments swapped by a caller still compile, so check call
     * sites when adding or reordering fields.
     */
    public SocialHelp(String helpID, String unitID, String unitCodeName, String name, String registerLevel, String responsibler1, String contact1, String address, String responsibler2, String contact2, String expectFund, String investedFund, String advancingProject, String completedProject, String helpPoorNum, String investedFund2, String unitName, String serDetail, String editor, String editorContact, String editorTime, String reviewer, String unitResponsibler, String contact3, String unitTime, Date updateTime, Date createTime, boolean deleteFlag) {
        this.helpID = helpID;
        this.unitID = unitID;
        this.unitCodeName = unitCodeName;
        this.name = name;
        this.registerLevel = registerLevel;
        this.responsibler1 = responsibler1;
        this.contact1 = contact1;
        this.address = address;
        this.responsibler2 = responsibler2;
        this.contact2 = contact2;
        this.expectFund = expectFund;
        this.investedFund = investedFund;
        this.advancingProject = advancingProject;
        this.completedProject = completedProject;
        this.helpPoorNum = helpPoorNum;
        this.investedFund2 = investedFund2;
        this.unitName = unitName;
        this.serDetail = serDetail;
        this.editor = editor;
        this.editorContact = editorContact;
        this.editorTime = editorTime;
        this.reviewer = reviewer;
        this.unitResponsibler = unitResponsibler;
        this.contact3 = contact3;
        this.unitTime = unitTime;
        // The Date objects are stored as passed, not copied, so a caller that later changes one
        // changes this record too; the Date setters behave the same way.
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.deleteFlag = deleteFlag;
    }

    /**
     * Getter and setter for the name held alongside unitID; nothing here keeps that name and the
     * ID in step, so a caller changing one must change the other.
     */
    public String getUnitCodeName() {
        return unitCodeName;
    }

    public void setUnitCodeName(String unitCodeName) {
        this.unitCodeName = unitCodeName;
    }

    public String getHelpID() {
        return helpID;
    }

    public void setHelpID(String helpID) {
        this.helpID = helpID;
    }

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

    public String getRegisterLevel() {
        return registerLevel;
    }

    public void setRegisterLevel(String registerLevel) {
        this.registerLevel = registerLevel;
    }

    public String getResponsibler1() {
        return responsibler1;
    }

    public void setResponsibler1(String responsibler1) {
        this.responsibler1 = responsibler1;
    }

    public String getContact1() {
        return contact1;
    }

    public void setContact1(String contact1) {
        this.contact1 = contact1;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getResponsibler2() {
        return responsibler2;
    }

    public void setResponsibler2(String responsibler2) {
        this.responsibler2 = responsibler2;
    }

    public String getContact2() {
        return contact2;
    }

    public void setContact2(String contact2) {
        this.contact2 = contact2;
    }

    /**
     * Returns the stored text as is, so "12.5" stays the string "12.5"; a null return means no
     * value was set or the JSON key was absent.
     */
    public String getExpectFund() {
        return expectFund;
    }

    public void setExpectFund(String expectFund) {
        this.expectFund = expectFund;
    }

    public String getInvestedFund() {
        return investedFund;
    }

    public void setInvestedFund(String investedFund) {
        this.investedFund = investedFund;
    }

    public String getAdvancingProject() {
        return advancingProject;
    }

    public void setAdvancingProject(String advancingProject) {
        this.advancingProject = advancingProject;
    }

    public String getCompletedProject() {
        return completedProject;
    }

    public void setCompletedProject(String completedProject) {
        this.completedProject = completedProject;
    }

    public String getHelpPoorNum() {
        return helpPoorNum;
    }

    public void setHelpPoorNum(String helpPoorNum) {
        this.helpPoorNum = helpPoorNum;
    }

    public String getInvestedFund2() {
        return investedFund2;
    }

    public void setInvestedFund2(String investedFund2) {
        this.investedFund2 = investedFund2;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSerDetail() {
        return serDetail;
    }

    public void setSerDetail(String serDetail) {
        this.serDetail = serDetail;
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
     * This and unitTime are separate free-text values with no link to updateTime or createTime.
     */
    public String getEditorTime() {
        return editorTime;
    }

    public void setEditorTime(String editorTime) {
        this.editorTime = editorTime;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public String getUnitResponsibler() {
        return unitResponsibler;
    }

    public void setUnitResponsibler(String unitResponsibler) {
        this.unitResponsibler = unitResponsibler;
    }

    public String getContact3() {
        return contact3;
    }

    public void setContact3(String contact3) {
        this.contact3 = contact3;
    }

    public String getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(String unitTime) {
        this.unitTime = unitTime;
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
     * Follows the is-prefix bean convention for a primitive boolean, so bean tools see a property
     * named deleteFlag.
     */
    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
