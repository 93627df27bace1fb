/*
 * Holds one record about a person receiving help: identity and bank details, residence, poverty
 * classification and causes, who filled in and audited it, a delete flag, and creation and update
 * times. Each private field carries a capitalised JSON key, so Jackson moves data by those names
 * while Java code uses the getters and setters. An empty constructor, an ID-only one and a
 * 25-argument one build instances. No method checks, converts or derives any value.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 群众信息
 */
public class Houser implements Serializable {

    /**
     * Leaves every field null, including the Boolean deleteFlag. Jackson needs a no-argument
     * constructor such as this one to build a Houser from JSON when no creator is annotated.
     */
    public Houser() {
    }

    /**
     * Sets only poorID; the remaining 24 fields stay null until they are set.
     */
    public Houser(String poorID) {
        this.poorID = poorID;
    }

    /**
     * Assigns all 25 parameters to their same-named fields. deleteFlag is the 21st parameter and a
     * Boolean, updateTime comes before createTime, and isPlanPoverty and phone come last although
     * they are declared first. Swapping neighbouring String or Date arguments by mistake compiles
     * without error and puts values in the wrong fields.
     */
    public Houser(String poorID, String houserIdentNum, String unitID, String bankName, String bankNum, String annualPrePoverty, String village, String address, String address_Reg, String speciality, String poorAttribute, String shakePovertyFlag, String povertyLevel, String recognitionCriteria, String mainPovertyReason, String otherPovertyReason, String editor, String editorContact, String auditor, String auditorContact, Boolean deleteFlag, Date updateTime, Date createTime, String isPlanPoverty, String phone) {
        this.poorID = poorID;
        this.houserIdentNum = houserIdentNum;
        this.unitID = unitID;
        this.bankName = bankName;
        this.bankNum = bankNum;
        this.annualPrePoverty = annualPrePoverty;
        this.village = village;
        this.address = address;
        this.address_Reg = address_Reg;
        this.speciality = speciality;
        this.poorAttribute = poorAttribute;
        this.shakePovertyFlag = shakePovertyFlag;
        this.povertyLevel = povertyLevel;
        this.recognitionCriteria = recognitionCriteria;
        this.mainPovertyReason = mainPovertyReason;
        this.otherPovertyReason = otherPovertyReason;
        this.editor = editor;
        this.editorContact = editorContact;
        this.auditor = auditor;
        this.auditorContact = auditorContact;
        this.deleteFlag = deleteFlag;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.isPlanPoverty = isPlanPoverty;
        this.phone = phone;
    }

    /**
     * 手机号
     */
    @JsonProperty("Phone")
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    /**
     * (是否规划户)
     */
    @JsonProperty("IsPlanPoverty")
    private String isPlanPoverty;

    /**
     * isPlanPoverty is a String, not a Boolean, so it holds whatever text the caller or the JSON
     * supplied and must be compared as text.
     */
    public String getIsPlanPoverty() {
        return isPlanPoverty;
    }

    public void setIsPlanPoverty(String isPlanPoverty) {
        this.isPlanPoverty = isPlanPoverty;
    }

    /**
     * v(扶贫对象ID)
     */
    @JsonProperty("PoorID")
    private String poorID;
    /**
     * :(帮扶户身份证号)
     */
    @JsonProperty("HouserIdentNum")
    private String houserIdentNum;
    /**
     * :(单位ID)
     */
    @JsonProperty("UnitID")
    private String unitID;
    /**
     * :(开户银行)
     */
    @JsonProperty("BankName")
    private String bankName;
    /**
     * :(银行卡号)
     */
    @JsonProperty("BankNum")
    private String bankNum;
    /**
     * :(年均纯收入)
     */
    @JsonProperty("AnnualPrePoverty")
    private String annualPrePoverty;
    /**
     * :(村)
     */
    @JsonProperty("Village")
    private String village;
    /**
     * :(临时住址)
     */
    @JsonProperty("Address")
    private String address;
    /**
     * :(家庭住址)
     */
    @JsonProperty("Address_Reg")
    private String address_Reg;
    /**
     * (特长)
     */
    @JsonProperty("Speciality")
    private String speciality;
    /**
     * :(贫困属性)
     */
    @JsonProperty("PoorAttribute")
    private String poorAttribute;
    /**
     * :(是否摇贫困)
     */
    @JsonProperty("ShakePovertyFlag")
    private String shakePovertyFlag;
    /**
     * :(贫困程度)
     */
    @JsonProperty("PovertyLevel")
    private String povertyLevel;
    /**
     * :(识贫标准)
     */
    @JsonProperty("RecognitionCriteria")
    private String recognitionCriteria;
    /**
     * :(主要致贫原因)
     */
    @JsonProperty("MainPovertyReason")
    private String mainPovertyReason;
    /**
     * :(其他致贫原因)
     */
    @JsonProperty("OtherPovertyReason")
    private String otherPovertyReason;
    /**
     * :(填写)
     */
    @JsonProperty("Editor")
    private String editor;
    /**
     * :(填写联系方式)
     */
    @JsonProperty("EditorContact")
    private String editorContact;
    /**
     * :(审核)
     */
    @JsonProperty("Auditor")
    private String auditor;
    /**
     * :(审核联系方式)
     */
    @JsonProperty("AuditorContact")
    private String auditorContact;
    /**
     * :(删除标志)
     */
    @JsonProperty("DeleteFlag")
    private Boolean deleteFlag;
    /**
     * :(修改时间)
     */
    @JsonProperty("UpdateTime")
    private Date updateTime;
    /**
     * (创建时间)
     */
    @JsonProperty("CreateTime")
    private Date createTime;

    /**
     * poorID is the one value the single-argument constructor sets.
     */
    public String getPoorID() {
        return poorID;
    }

    public void setPoorID(String poorID) {
        this.poorID = poorID;
    }

    /**
     * The ID number is held as text, which keeps leading zeros and any non-digit characters
     * intact. Nothing validates it.
     */
    public String getHouserIdentNum() {
        return houserIdentNum;
    }

    public void setHouserIdentNum(String houserIdentNum) {
        this.houserIdentNum = houserIdentNum;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * The card number is a String, so digit strings longer than a long can hold survive unchanged.
     * No check on length or digits is made.
     */
    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    /**
     * Income is stored as text, so arithmetic needs parsing first. For example,
     * Double.parseDouble("3200.5") gives 3200.5, while a blank value throws NumberFormatException.
     */
    public String getAnnualPrePoverty() {
        return annualPrePoverty;
    }

    public void setAnnualPrePoverty(String annualPrePoverty) {
        this.annualPrePoverty = annualPrePoverty;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    /**
     * address and address_Reg are separate fields under the keys Address and Address_Reg; setting
     * one never touches the other.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_Reg() {
        return address_Reg;
    }

    public void setAddress_Reg(String address_Reg) {
        this.address_Reg = address_Reg;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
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

    /**
     * The main cause and the other causes are independent free-text fields; nothing ties
     * otherPovertyReason to the main one.
     */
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
     * Returns a Boolean that stays null unless set. So if (getDeleteFlag()) throws
     * NullPointerException on a record built by the empty or ID-only constructor, while
     * Boolean.TRUE.equals(getDeleteFlag()) returns false there instead.
     */
    public Boolean getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * Returns the stored Date reference, not a copy, so changes a caller makes to it alter this
     * record.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores the caller's Date object as it is; mutating that object afterwards changes updateTime
     * here too.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Like setUpdateTime, this keeps the reference rather than a copy.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
