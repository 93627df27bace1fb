/*
 * Holds one project record as a serializable bean that Jackson binds to JSON with capitalized
 * keys; for example, "PlanTotalFund" fills planTotalFund. No constructor is declared, so Java
 * supplies a public no-arg one. JSON binding or the setters are therefore the only way to fill
 * fields, and every reference field starts null and deleteFlag false. The getters and setters only
 * read and write fields, with no validation, defaulting or cross-field checks.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * There is no declared serialVersionUID, so the serialization id is computed from the class shape
 * and changes whenever fields change.
 */
public class CountyProject  implements Serializable {
    @JsonProperty("Brief")
    private String brief;
    @JsonProperty("CodeID")
    private String codeID;
    @JsonProperty("CreateTime")
    private Date createTime;// 创建时间
    /**
     * Nothing here requires dateBegin to come before dateEnd. Either one may also be null.
     */
    @JsonProperty("DateBegin")
    private Date dateBegin;
    @JsonProperty("DateEnd")
    private Date dateEnd;
    /**
     * deadline is a nullable Integer, so a missing "Deadline" key gives null rather than 0.
     */
    @JsonProperty("Deadline")
    private Integer deadline;
    @JsonProperty("DeleteFlag")
    private boolean deleteFlag; // 删除标志
    @JsonProperty("Department")
    private String department;
    /**
     * The twelve FundInvest values are independent nullable Doubles. Nothing sums them or compares
     * them with planTotalFund or fundSource, so any total has to be computed by the caller with
     * null checks.
     */
    @JsonProperty("FundInvest1")
    private Double fundInvest1;
    @JsonProperty("FundInvest10")
    private Double fundInvest10;
    @JsonProperty("FundInvest11")
    private Double fundInvest11;
    @JsonProperty("FundInvest12")
    private Double fundInvest12;
    @JsonProperty("FundInvest2")
    private Double fundInvest2;
    @JsonProperty("FundInvest3")
    private Double fundInvest3;
    @JsonProperty("FundInvest4")
    private Double fundInvest4;
    @JsonProperty("FundInvest5")
    private Double fundInvest5;
    @JsonProperty("FundInvest6")
    private Double fundInvest6;
    @JsonProperty("FundInvest7")
    private Double fundInvest7;
    @JsonProperty("FundInvest8")
    private Double fundInvest8;
    @JsonProperty("FundInvest9")
    private Double fundInvest9;
    /**
     * fundSource holds a single Double, not a list or a breakdown.
     */
    @JsonProperty("FundSource")
    private Double fundSource;
    @JsonProperty("Name")
    private String name;
    /**
     * The three counts are nullable Integers, and no ordering or relation among numStart, numPlan
     * and numEnd is enforced.
     */
    @JsonProperty("NumEnd")
    private Integer numEnd;
    @JsonProperty("NumPlan")
    private Integer numPlan;
    @JsonProperty("NumStart")
    private Integer numStart;
    @JsonProperty("PlanTotalFund")
    private Double planTotalFund;
    @JsonProperty("ProjectID")
    private String projectID;
    @JsonProperty("Status")
    private String status;
    /**
     * Uses the same JSON key "UnitID" as County's unitId, although the Java field here is spelled
     * unitID.
     */
    @JsonProperty("UnitID")
    private String unitID;
    @JsonProperty("UpdateTime")
    private Date updateTime; // 更新时间

    /**
     * Returns the stored Date object itself, so changes made through the returned reference affect
     * this record.
     */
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
     * A primitive boolean, so it reads false unless a "DeleteFlag" value or setDeleteFlag set it
     * true.
     */
    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null when no total was supplied. Unboxing it into a double throws
     * NullPointerException.
     */
    public Double getPlanTotalFund() {
        return planTotalFund;
    }

    public void setPlanTotalFund(Double planTotalFund) {
        this.planTotalFund = planTotalFund;
    }

    public Integer getDeadline() {
        return deadline;
    }

    public void setDeadline(Integer deadline) {
        this.deadline = deadline;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public Double getFundSource() {
        return fundSource;
    }

    public void setFundSource(Double fundSource) {
        this.fundSource = fundSource;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Double getFundInvest2() {
        return fundInvest2;
    }

    public void setFundInvest2(Double fundInvest2) {
        this.fundInvest2 = fundInvest2;
    }

    /**
     * Each FundInvest getter returns its own stored value. The getters appear out of numeric
     * order, which does not affect behaviour.
     */
    public Double getFundInvest1() {
        return fundInvest1;
    }

    public void setFundInvest1(Double fundInvest1) {
        this.fundInvest1 = fundInvest1;
    }

    public Double getFundInvest3() {
        return fundInvest3;
    }

    public void setFundInvest3(Double fundInvest3) {
        this.fundInvest3 = fundInvest3;
    }

    public Double getFundInvest5() {
        return fundInvest5;
    }

    public void setFundInvest5(Double fundInvest5) {
        this.fundInvest5 = fundInvest5;
    }

    public Double getFundInvest4() {
        return fundInvest4;
    }

    public void setFundInvest4(Double fundInvest4) {
        this.fundInvest4 = fundInvest4;
    }

    public Double getFundInvest6() {
        return fundInvest6;
    }

    public void setFundInvest6(Double fundInvest6) {
        this.fundInvest6 = fundInvest6;
    }

    public Double getFundInvest7() {
        return fundInvest7;
    }

    public void setFundInvest7(Double fundInvest7) {
        this.fundInvest7 = fundInvest7;
    }

    public Double getFundInvest8() {
        return fundInvest8;
    }

    public void setFundInvest8(Double fundInvest8) {
        this.fundInvest8 = fundInvest8;
    }

    public Double getFundInvest9() {
        return fundInvest9;
    }

    public void setFundInvest9(Double fundInvest9) {
        this.fundInvest9 = fundInvest9;
    }

    public Double getFundInvest10() {
        return fundInvest10;
    }

    public void setFundInvest10(Double fundInvest10) {
        this.fundInvest10 = fundInvest10;
    }

    public Double getFundInvest11() {
        return fundInvest11;
    }

    public void setFundInvest11(Double fundInvest11) {
        this.fundInvest11 = fundInvest11;
    }

    public Double getFundInvest12() {
        return fundInvest12;
    }

    public void setFundInvest12(Double fundInvest12) {
        this.fundInvest12 = fundInvest12;
    }

    public String getCodeID() {
        return codeID;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public Integer getNumEnd() {
        return numEnd;
    }

    public void setNumEnd(Integer numEnd) {
        this.numEnd = numEnd;
    }

    public Integer getNumPlan() {
        return numPlan;
    }

    public void setNumPlan(Integer numPlan) {
        this.numPlan = numPlan;
    }

    public Integer getNumStart() {
        return numStart;
    }

    public void setNumStart(Integer numStart) {
        this.numStart = numStart;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    /**
     * The accessor names follow the unitID spelling, so callers use getUnitID here rather than
     * County's getUnitId.
     */
    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }
}
