/*
 * Holds one poverty-exit approval record for a unit: the exit status, the people responsible, the
 * approving unit and date, and six rounds of checking. Each round has a checking unit, a check
 * date and a signer. Every field, dates and flags included, is a String bound to a capitalized
 * JSON key through @JsonProperty, so values pass through unparsed and unvalidated. Instances come
 * either from the no-argument constructor plus setters, which is what Jackson uses, or from the
 * 29-argument constructor that sets every field at once.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unlike MoveInfo, the timestamps and the delete flag here are Strings. A caller comparing or
 * sorting by date must parse them itself, and the delete flag may hold any text, null included.
 */
public class OutPoverty implements Serializable {
    //单位id
    @JsonProperty("UnitID")
    private String unitID;
    //是否脱贫
    @JsonProperty("IsOut")
    private String isOut;
    //建档立卡联系人
    @JsonProperty("Editor")
    private String editor;
    //村干部
    @JsonProperty("VilSecretary")
    private String vilSecretary;
    //第一书记
    @JsonProperty("FirstSecretary")
    private String firstSecretary;
    //行业主管部门负责人
    @JsonProperty("MainLeaders")
    private String mainLeaders;
    //批准单位
    @JsonProperty("RatifyUnit")
    private String ratifyUnit;
    //批准日期
    @JsonProperty("RatifyTime")
    private String ratifyTime;
    //第一次检查单位
    @JsonProperty("CheckUnit1")
    private String checkUnit1;
    //第一次审核日期
    @JsonProperty("CheckTime1")
    private String checkTime1;
    //第一次责任人签字
    @JsonProperty("ResponsiblerSign1")
    private String responsiblerSign1;
    //第二次检查单位
    @JsonProperty("CheckUnit2")
    private String checkUnit2;
    //第二次责任人签字
    @JsonProperty("ResponsiblerSign2")
    private String responsiblerSign2;
    //第二次审核日期
    @JsonProperty("CheckTime2")
    private String checkTime2;
    //第三次检查单位
    @JsonProperty("CheckUnit3")
    private String checkUnit3;
    //第三次审核日期
    @JsonProperty("CheckTime3")
    private String checkTime3;
    //第三次责任人签字
    @JsonProperty("ResponsiblerSign3")
    private String responsiblerSign3;
    //第四次检查单位
    @JsonProperty("CheckUnit4")
    private String checkUnit4;
    //第四次责任人签字
    @JsonProperty("ResponsiblerSign4")
    private String responsiblerSign4;
    //第四次审核日期
    @JsonProperty("CheckTime4")
    private String checkTime4;
    //第五次检查单位
    @JsonProperty("CheckUnit5")
    private String checkUnit5;
    //第五次审核日期
    @JsonProperty("CheckTime5")
    private String checkTime5;
    //第五次责任人签字
    @JsonProperty("ResponsiblerSign5")
    private String responsiblerSign5;
    //第六次检查单位
    @JsonProperty("CheckUnit6")
    private String checkUnit6;
    //第六次审核日期
    @JsonProperty("CheckTime6")
    private String checkTime6;
    //第六次责任人签字
    @JsonProperty("ResponsiblerSign6")
    private String responsiblerSign6;
    //更新时间
    @JsonProperty("UpdateTime")
    private String updateTime;
    //创建时间
    @JsonProperty("CreateTime")
    private String createTime;
    //删除标记
    @JsonProperty("DeleteFlag")
    private String deleteFlag;
    public OutPoverty(){}

    /**
     * All 29 parameters are Strings matched purely by position, so swapping two of them still
     * compiles. The order is unitID, isOut, editor, vilSecretary, firstSecretary, mainLeaders,
     * ratifyUnit and ratifyTime. Then come unit, time and signer for each of rounds one to six,
     * and finally updateTime, createTime and deleteFlag.
     */
    public OutPoverty(String unitID, String isOut, String editor, String vilSecretary, String firstSecretary, String mainLeaders, String ratifyUnit, String ratifyTime, String checkUnit1, String checkTime1, String responsiblerSign1, String checkUnit2, String checkTime2, String responsiblerSign2, String checkUnit3, String checkTime3, String responsiblerSign3, String checkUnit4, String checkTime4, String responsiblerSign4, String checkUnit5, String checkTime5, String responsiblerSign5, String checkUnit6, String checkTime6, String responsiblerSign6, String updateTime, String createTime, String deleteFlag) {
        this.unitID = unitID;
        this.isOut = isOut;
        this.editor = editor;
        this.vilSecretary = vilSecretary;
        this.firstSecretary = firstSecretary;
        this.mainLeaders = mainLeaders;
        this.ratifyUnit = ratifyUnit;
        this.ratifyTime = ratifyTime;
        this.checkUnit1 = checkUnit1;
        this.checkTime1 = checkTime1;
        this.responsiblerSign1 = responsiblerSign1;
        // Rounds two and four declare the signer field before the date. The constructor still
        // takes unit, time, signer for every round, so follow the parameter list, not the field
        // order, when passing arguments.
        this.checkUnit2 = checkUnit2;
        this.checkTime2 = checkTime2;
        this.responsiblerSign2 = responsiblerSign2;
        this.checkUnit3 = checkUnit3;
        this.checkTime3 = checkTime3;
        this.responsiblerSign3 = responsiblerSign3;
        this.checkUnit4 = checkUnit4;
        this.checkTime4 = checkTime4;
        this.responsiblerSign4 = responsiblerSign4;
        this.checkUnit5 = checkUnit5;
        this.checkTime5 = checkTime5;
        this.responsiblerSign5 = responsiblerSign5;
        this.checkUnit6 = checkUnit6;
        this.checkTime6 = checkTime6;
        this.responsiblerSign6 = responsiblerSign6;
        // The three trailing arguments are updateTime, createTime and deleteFlag, in that order.
        // Because all are Strings, passing createTime first would silently swap the two
        // timestamps.
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.deleteFlag = deleteFlag;
    }

    /**
     * Returns the raw flag text as stored, with no mapping to true or false. Callers must decide
     * which strings count as deleted.
     */
    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    /**
     * Returns the exit status as raw text. The name getIsOut gives the implicit property name
     * isOut, which matches the field, so Jackson merges the two under the single key IsOut.
     */
    public String getIsOut() {
        return isOut;
    }

    public void setIsOut(String isOut) {
        this.isOut = isOut;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getVilSecretary() {
        return vilSecretary;
    }

    public void setVilSecretary(String vilSecretary) {
        this.vilSecretary = vilSecretary;
    }

    public String getFirstSecretary() {
        return firstSecretary;
    }

    public void setFirstSecretary(String firstSecretary) {
        this.firstSecretary = firstSecretary;
    }

    public String getMainLeaders() {
        return mainLeaders;
    }

    public void setMainLeaders(String mainLeaders) {
        this.mainLeaders = mainLeaders;
    }

    public String getRatifyUnit() {
        return ratifyUnit;
    }

    public void setRatifyUnit(String ratifyUnit) {
        this.ratifyUnit = ratifyUnit;
    }

    /**
     * The approval date is held as free text with no format enforced, so whatever date form the
     * source sent comes back unchanged.
     */
    public String getRatifyTime() {
        return ratifyTime;
    }

    public void setRatifyTime(String ratifyTime) {
        this.ratifyTime = ratifyTime;
    }

    public String getCheckUnit1() {
        return checkUnit1;
    }

    public void setCheckUnit1(String checkUnit1) {
        this.checkUnit1 = checkUnit1;
    }

    /**
     * Each round's three getters read independent fields, and nothing ties a round's date to its
     * unit or signer. A round can therefore be partly filled, for example a unit with no date.
     */
    public String getCheckTime1() {
        return checkTime1;
    }

    public void setCheckTime1(String checkTime1) {
        this.checkTime1 = checkTime1;
    }

    public String getResponsiblerSign1() {
        return responsiblerSign1;
    }

    public void setResponsiblerSign1(String responsiblerSign1) {
        this.responsiblerSign1 = responsiblerSign1;
    }

    public String getCheckUnit2() {
        return checkUnit2;
    }

    public void setCheckUnit2(String checkUnit2) {
        this.checkUnit2 = checkUnit2;
    }

    public String getCheckTime2() {
        return checkTime2;
    }

    public void setCheckTime2(String checkTime2) {
        this.checkTime2 = checkTime2;
    }

    public String getResponsiblerSign2() {
        return responsiblerSign2;
    }

    public void setResponsiblerSign2(String responsiblerSign2) {
        this.responsiblerSign2 = responsiblerSign2;
    }

    public String getCheckUnit3() {
        return checkUnit3;
    }

    public void setCheckUnit3(String checkUnit3) {
        this.checkUnit3 = checkUnit3;
    }

    public String getCheckTime3() {
        return checkTime3;
    }

    public void setCheckTime3(String checkTime3) {
        this.checkTime3 = checkTime3;
    }

    public String getResponsiblerSign3() {
        return responsiblerSign3;
    }

    public void setResponsiblerSign3(String responsiblerSign3) {
        this.responsiblerSign3 = responsiblerSign3;
    }

    public String getCheckUnit4() {
        return checkUnit4;
    }

    public void setCheckUnit4(String checkUnit4) {
        this.checkUnit4 = checkUnit4;
    }

    public String getCheckTime4() {
        return checkTime4;
    }

    public void setCheckTime4(String checkTime4) {
        this.checkTime4 = checkTime4;
    }

    public String getResponsiblerSign4() {
        return responsiblerSign4;
    }

    public void setResponsiblerSign4(String responsiblerSign4) {
        this.responsiblerSign4 = responsiblerSign4;
    }

    public String getCheckUnit5() {
        return checkUnit5;
    }

    public void setCheckUnit5(String checkUnit5) {
        this.checkUnit5 = checkUnit5;
    }

    public String getCheckTime5() {
        return checkTime5;
    }

    public void setCheckTime5(String checkTime5) {
        this.checkTime5 = checkTime5;
    }

    public String getResponsiblerSign5() {
        return responsiblerSign5;
    }

    public void setResponsiblerSign5(String responsiblerSign5) {
        this.responsiblerSign5 = responsiblerSign5;
    }

    public String getCheckUnit6() {
        return checkUnit6;
    }

    public void setCheckUnit6(String checkUnit6) {
        this.checkUnit6 = checkUnit6;
    }

    public String getCheckTime6() {
        return checkTime6;
    }

    public void setCheckTime6(String checkTime6) {
        this.checkTime6 = checkTime6;
    }

    /**
     * Round six is the last one. Rounds are not kept in a collection, so adding another means a
     * new field triple, JSON keys, accessors and constructor parameters.
     */
    public String getResponsiblerSign6() {
        return responsiblerSign6;
    }

    public void setResponsiblerSign6(String responsiblerSign6) {
        this.responsiblerSign6 = responsiblerSign6;
    }

    /**
     * Returns the update time exactly as the stored String. Jackson writes it back under the
     * UpdateTime key without any date formatting.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
