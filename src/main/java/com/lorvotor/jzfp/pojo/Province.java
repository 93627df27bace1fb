/*
 * Holds a province-level summary row: the responsible unit and its contact, headline poverty and
 * economic figures, filer and auditor details, timestamps and a delete flag. Jackson maps each
 * field from the key in its annotation and builds instances through the empty constructor, and
 * every field has a getter and a setter. The figures are stored as strings, while the two
 * timestamps are Dates and the delete marker is a boolean.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Date;

/**
 * 省库（与市卷同用 CityCode）
 */
public class Province implements Serializable {

    @JsonProperty("ID")
    private String id;
    @JsonProperty("UnitID")
    private String unitID;// 单位ID
    @JsonProperty("Responsibler")
    private String responsibler;// 负责人
    @JsonProperty("Phone")
    private String phone;// 办公电话
    @JsonProperty("WorkUnitName")
    private String workUnitName;// 工作单位
    /**
     * personSum1 and villageSum1 are counts kept as text. For example, a value of "3200" must be
     * parsed as an integer before it is compared or added.
     */
    @JsonProperty("PersonSum1")
    private String personSum1;// 贫困人口
    @JsonProperty("VillageSum1")
    private String villageSum1;// 贫困村数
    /**
     * The JSON key is GDPTotal while the Java property is gdpTotal, so the annotation, not the
     * getter name, decides the name used in JSON.
     */
    @JsonProperty("GDPTotal")
    private String gdpTotal;// 地区生产总值
    /**
     * Financial income and average income are also plain strings, so their units and decimal
     * format are whatever the sender used.
     */
    @JsonProperty("FinancialIncome")
    private String financialIncome;// 财政收入
    @JsonProperty("AveIncome")
    private String aveIncome;// 农民人均纯收入
    @JsonProperty("Editor")
    private String editor;// 填报人
    @JsonProperty("EditorContact")
    private String editorContact;// 填报人联系方式
    @JsonProperty("Auditor")
    private String auditor;// 审核人
    @JsonProperty("AuditorContact")
    private String auditorContact;// 审核人联系方式
    @JsonProperty("Remark")
    private String remark;// 备注
    /**
     * Dates are stored and returned by reference, so a caller that changes a Date from
     * getCreateTime or getUpdateTime changes this record as well.
     */
    @JsonProperty("CreateTime")
    private Date createTime;// 创建时间
    @JsonProperty("UpdateTime")
    private Date updateTime;// 更新时间
    /**
     * A primitive boolean, so a payload without DeleteFlag leaves it false on a new instance.
     */
    @JsonProperty("DeleteFlag")
    private boolean deleteFlag;// 删除标识

    public Province() {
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

    public String getResponsibler() {
        return responsibler;
    }

    public void setResponsibler(String responsibler) {
        this.responsibler = responsibler;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWorkUnitName() {
        return workUnitName;
    }

    public void setWorkUnitName(String workUnitName) {
        this.workUnitName = workUnitName;
    }

    public String getPersonSum1() {
        return personSum1;
    }

    public void setPersonSum1(String personSum1) {
        this.personSum1 = personSum1;
    }

    public String getVillageSum1() {
        return villageSum1;
    }

    public void setVillageSum1(String villageSum1) {
        this.villageSum1 = villageSum1;
    }

    public String getGdpTotal() {
        return gdpTotal;
    }

    public void setGdpTotal(String gdpTotal) {
        this.gdpTotal = gdpTotal;
    }

    public String getFinancialIncome() {
        return financialIncome;
    }

    public void setFinancialIncome(String financialIncome) {
        this.financialIncome = financialIncome;
    }

    public String getAveIncome() {
        return aveIncome;
    }

    public void setAveIncome(String aveIncome) {
        this.aveIncome = aveIncome;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The boolean getter uses the is prefix; with the field annotation, Jackson still reads and
     * writes the value under the key DeleteFlag.
     */
    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
