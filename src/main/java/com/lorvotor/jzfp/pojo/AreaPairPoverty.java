/*
 * A report row bound to JSON by Jackson using the capitalized names in @JsonProperty. Every field
 * is a String, including the money and project figures in E11 to E22, so any arithmetic or
 * comparison needs parsing first. Fields are written through setters, except apName, which has no
 * setter and is filled by Jackson directly through the annotated field.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * 省内结对帮扶
 */
public class AreaPairPoverty implements Serializable {

    /**
     * Only the annotation value ties a field to its JSON key. A field can be renamed without
     * touching the JSON, but a changed key stops that value from binding.
     */
    @JsonProperty("ID")
    private String id;
    @JsonProperty("UnitID")
    private String unitID;// 填报单位ID
    @JsonProperty("UnitCode")
    private String unitCode;// 填报单位编码
    @JsonProperty("UnitCodeName")
    private String unitCodeName;// 填报地区
    @JsonProperty("Name")
    private String name;// 填报单位
    @JsonProperty("APName")
    private String apName;// 帮扶省、市、县
    /**
     * Kept as text, so a value such as "12.5" stays exactly as sent, and callers parse it when
     * they need a number.
     */
    @JsonProperty("E11")
    private String e11;// 帮扶资金：到位
    @JsonProperty("E12")
    private String e12;// 帮扶资金：计划
    @JsonProperty("E21")
    private String e21;// 帮扶项目：完成
    @JsonProperty("E22")
    private String e22;// 帮扶项目：计划
    @JsonProperty("Editor")
    private String editor;// 填报人
    @JsonProperty("EditorContact")
    private String editorContact;// 填报人联系方式
    /**
     * A text timestamp in whatever format the server sends. No Date parsing happens here.
     */
    @JsonProperty("EditorTime")
    private String editorTime;// 填报时间
    @JsonProperty("Auditor")
    private String auditor;// 审核人
    @JsonProperty("Remark")
    private String remark;// 备注
    @JsonProperty("UpdateTime")
    private String updateTime;// 修改时间

    /**
     * No-argument constructor that Jackson uses before it sets fields.
     */
    public AreaPairPoverty() {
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

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitCodeName() {
        return unitCodeName;
    }

    public void setUnitCodeName(String unitCodeName) {
        this.unitCodeName = unitCodeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApName() {
        return apName;
    }

    public String getE11() {
        return e11;
    }

    public void setE11(String e11) {
        this.e11 = e11;
    }

    public String getE12() {
        return e12;
    }

    public void setE12(String e12) {
        this.e12 = e12;
    }

    public String getE21() {
        return e21;
    }

    public void setE21(String e21) {
        this.e21 = e21;
    }

    public String getE22() {
        return e22;
    }

    public void setE22(String e22) {
        this.e22 = e22;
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
