/*
 * Carries one village service record to and from JSON. Each private field has a @JsonProperty key
 * in upper camel case, and Jackson reads and writes those keys rather than the Java names. The
 * class is a plain Serializable bean with a getter and setter for each field, and holds no logic,
 * defaults or checks beyond what the field types give.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class VillageServiceDetail implements Serializable {

    @JsonProperty(value = "UpdateTime")
    private Date updateTime;//修改时间

    @JsonProperty(value = "CreateTime")
    private Date createTime;//创建时间

    /**
     * Primitive boolean: when the JSON has no DeleteFlag key the field stays false, whereas the
     * Date and String fields stay null when their keys are absent.
     */
    @JsonProperty(value = "DeleteFlag")
    private boolean deleteFlag;//删除标记

    @JsonProperty(value = "SerDetail")
    private String serDetail; //服务详情

    @JsonProperty(value = "Editor")
    private String editor;//创建人

    @JsonProperty(value = "EditorContact")
    private String editorContact;//创建人电话

    /**
     * This Date is separate from createTime and updateTime and is filled only from the EditorTime
     * key; none of the three is ever set from another.
     */
    @JsonProperty(value = "EditorTime")
    private Date editorTime;//填表日期

    @JsonProperty(value = "UnitCode")
    private String unitCode;    //村代码

    @JsonProperty(value = "VillageCadresSign")
    private String villageCadresSign; //村干部意见

    @JsonProperty(value = "FirstSecrSign")
    private String firstSecrSign;  //第一书记意见

    @JsonProperty(value = "VillageRespSign")
    private String villageRespSign; //第一书记签字意见

    @JsonProperty(value = "VilLeaderSign")
    private String vilLeaderSign;   //责任领导签字意见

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
     * Uses the is prefix because the field is a primitive boolean; Jackson ties this accessor to
     * the annotated field through the implied name deleteFlag.
     */
    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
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

    public Date getEditorTime() {
        return editorTime;
    }

    public void setEditorTime(Date editorTime) {
        this.editorTime = editorTime;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getSerDetail() {
        return serDetail;
    }

    public String getVillageCadresSign() {
        return villageCadresSign;
    }

    public void setVillageCadresSign(String villageCadresSign) {
        this.villageCadresSign = villageCadresSign;
    }

    public String getFirstSecrSign() {
        return firstSecrSign;
    }

    public void setFirstSecrSign(String firstSecrSign) {
        this.firstSecrSign = firstSecrSign;
    }

    public String getVillageRespSign() {
        return villageRespSign;
    }

    public void setVillageRespSign(String villageRespSign) {
        this.villageRespSign = villageRespSign;
    }

    public String getVilLeaderSign() {
        return vilLeaderSign;
    }

    public void setVilLeaderSign(String vilLeaderSign) {
        this.vilLeaderSign = vilLeaderSign;
    }
}
