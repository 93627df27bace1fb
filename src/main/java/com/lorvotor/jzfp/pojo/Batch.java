/*
 * Holds one plan-batch record linked to a poor-population entry and a plan table. It carries
 * creation and update times, plan numbering, and a long set of funding amounts in three groups. By
 * key prefix, FundGet1 covers government and financing sources, FundGet2 assistance and donations,
 * and FundGet3 registered households. Each private field binds to a fixed capitalized JSON key
 * through its annotation, and its getter and setter read or replace that field directly with no
 * checks. Amounts are Double wrappers, so an absent key leaves null rather than zero, and nothing
 * here computes one field from another, such as a total from its parts.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable allows Java serialization as well; the String, Date and Double field types are all
 * serializable, so the whole object can be written out.
 */
public class Batch implements Serializable{

    /**
     *     计划批次ID
     */
    @JsonProperty("BatchId")
    private String batchId;

    /**
     *     贫困人口ID
     */
    @JsonProperty("PoorId")
    private String poorId;

    /**
     *     更新时间
     */
    @JsonProperty("UpdateTime")
    private Date updateTime;

    /**
     *     计划表ID
     */
    @JsonProperty("CodeID")
    private String codeId;

    /**
     *     创建时间
     */
    @JsonProperty("CreateTime")
    private Date createTime;

    /**
     *     其它：关联计划编号
     */
    @JsonProperty("NumPlan")
    private String numPlan;

    /**
     *     对应计划开始编号
     */
    @JsonProperty("NumStart")
    private String numStart;

    /**
     *     对应计划结束编号
     */
    @JsonProperty("NumEnd")
    private String numEnd;

    /**
     *     资金：计划总投资
     */
    @JsonProperty("FundPlan1")
    private Double fundPlan1;

    /**
     *     资金：计划中央
     */
    @JsonProperty("FundPlan2")
    private Double fundPlan2;

    /**
     *     资金：已落实中央财政专项扶贫资金
     */
    @JsonProperty("FundGet1_1")
    private Double fundGet1_1;

    /**
     *     资金：计划省级
     */
    @JsonProperty("FundPlan3")
    private Double fundPlan3;

    /**
     *     资金：已落实省级财政专项扶贫资金
     */
    @JsonProperty("FundGet1_2")
    private Double fundGet1_2;

    /**
     *     资金：省级统筹整合资金
     */
    @JsonProperty("FundGet1_3")
    private Double fundGet1_3;

    /**
     *     资金：市级财政专项扶贫资金
     */
    @JsonProperty("FundGet1_5")
    private Double fundGet1_5;

    /**
     *     资金：市级统筹整合资金
     */
    @JsonProperty("FundGet1_4")
    private Double fundGet1_4;

    /**
     *     资金：县级财政专项扶贫资金
     */
    @JsonProperty("FundGet1_6")
    private Double fundGet1_6;

    /**
     *     资金：县级统筹整合资金
     */
    @JsonProperty("FundGet1_7")
    private Double fundGet1_7;

    /**
     *     资金：整合资产金
     */
    @JsonProperty("FundGet1_8")
    private Double fundGet1_8;

    /**
     *     资金：行业财政说。。。。
     */
    @JsonProperty("FundGet1_9")
    private Double fundGet1_9;

    /**
     *     资金：地方自筹资金
     */
    @JsonProperty("FundGet1_10")
    private Double fundGet1_10;

    /**
     *     资金：企业自筹资金
     */
    @JsonProperty("FundGet1_12")
    private Double fundGet1_12;

    /**
     *     资金：金融机构贷款
     */
    @JsonProperty("FundGet1_11")
    private Double fundGet1_11;

    /**
     *     驻贫点扶贫干部帮扶资金
     */
    @JsonProperty("FundGet2_1")
    private Double fundGet2_1;

    /**
     *     驻贫点企业帮扶资金
     */
    @JsonProperty("FundGet2_2")
    private Double fundGet2_2;

    /**
     *     驻贫点中央单位帮扶资金
     */
    @JsonProperty("FundGet2_3")
    private Double fundGet2_3;

    /**
     *     驻贫点本地单位(部门)
     */
    @JsonProperty("FundGet2_4")
    private Double fundGet2_4;

    /**
     *     社会各界扶贫资金
     */
    @JsonProperty("FundGet2_5")
    private Double fundGet2_5;

    /**
     * 基金收益折股量化
     */
    @JsonProperty("FundGet2_6")
    private Double fundGet2_6;

    /**
     *     其他
     */
    @JsonProperty("FundGet2_7")
    private Double fundGet2_7;

    /**
     *     社会捐款（根据贫困村投票数量排序一）
     */
    @JsonProperty("FundGet2_8")
    private Double fundGet2_8;

    /**
     *     社会捐款（根据贫困村投票数量排序二）
     */
    @JsonProperty("FundGet2_9")
    private Double fundGet2_9;

    /**
     *     社会捐款（根据贫困村投票数量排序三）
     */
    @JsonProperty("FundGet2_10")
    private Double fundGet2_10;

    /**
     *     社会捐款（根据贫困村投票数量排序四）
     */
    @JsonProperty("FundGet2_11")
    private Double fundGet2_11;

    /**
     *     社会捐款（根据贫困村投票数量排序五）
     */
    @JsonProperty("FundGet2_12")
    private Double fundGet2_12;

    /**
     *     资金：建档立卡户自筹资金
     */
    @JsonProperty("FundGet3_1")
    private Double fundGet3_1;

    /**
     *     建档立卡户通过建档立卡贷款资金
     */
    @JsonProperty("FundGet3_2")
    private Double fundGet3_2;

    /**
     *     建档立卡户就业创业贷款
     */
    @JsonProperty("FundGet3_3")
    private Double fundGet3_3;

    /**
     *     建档立卡户易地扶贫搬迁贷款
     */
    @JsonProperty("FundGet3_4")
    private Double fundGet3_4;

    /**
     *     建档立卡户贫困生源地助学贷款
     */
    @JsonProperty("FundGet3_5")
    private Double fundGet3_5;

    /**
     *     建档立卡户老少边穷革命萃取贷款
     */
    @JsonProperty("FundGet3_6")
    private Double fundGet3_6;

    /**
     *     建档立卡户规模化养殖贷款
     */
    @JsonProperty("FundGet3_7")
    private Double fundGet3_7;

    /**
     *     建档立卡户发展生产贷款
     */
    @JsonProperty("FundGet3_8")
    private Double fundGet3_8;

    /**
     *     建档立卡户扶贫小额信用贷款
     */
    @JsonProperty("FundGet3_9")
    private Double fundGet3_9;

    /**
     *     建档立卡户大病救治及慢性病控制医疗保障贷款
     */
    @JsonProperty("FundGet3_10")
    private Double fundGet3_10;

    /**
     *     建档立卡户住房维修改造贷款
     */
    @JsonProperty("FundGet3_11")
    private Double fundGet3_11;

    /**
     *     建档立卡户其他贷款
     */
    @JsonProperty("FundGet3_12")
    private Double fundGet3_12;

    /**
     * Returns the value bound from the JSON key "BatchId"; because the annotation sits on the
     * field, Jackson uses that key for this getter and setter too, not "batchId".
     */
    public String getBatchId() {
        return batchId;
    }

    /**
     * Stores the id as given; null and empty strings are accepted, since no check is made.
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * The key is spelled "PoorId" here while BatchPlan uses "PoorID", so a key written for one
     * class may not bind in the other.
     */
    public String getPoorId() {
        return poorId;
    }

    public void setPoorId(String poorId) {
        this.poorId = poorId;
    }

    /**
     * Returns the stored Date reference, not a copy, so mutating the returned Date also changes
     * this record.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Keeps the caller's Date reference; nothing checks that the update time is not earlier than
     * createTime.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Bound to "CodeID" with a capital D, unlike "BatchId" above; the key spelling in a payload
     * must match exactly.
     */
    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    /**
     * Shares the stored Date object in the same way as getUpdateTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Plan numbers are strings, so no numeric parsing or format check happens on read or write.
     */
    public String getNumPlan() {
        return numPlan;
    }

    public void setNumPlan(String numPlan) {
        this.numPlan = numPlan;
    }

    /**
     * Start and end numbers are text; comparing them as strings orders "10" before "9", so parse
     * them before any range test.
     */
    public String getNumStart() {
        return numStart;
    }

    public void setNumStart(String numStart) {
        this.numStart = numStart;
    }

    /**
     * No rule here requires numEnd to follow numStart; the two are stored independently.
     */
    public String getNumEnd() {
        return numEnd;
    }

    public void setNumEnd(String numEnd) {
        this.numEnd = numEnd;
    }

    /**
     * The planned total is stored on its own and is never recomputed from the plan or received
     * amounts below.
     */
    public Double getFundPlan1() {
        return fundPlan1;
    }

    /**
     * Accepts null, zero or negative values alike; a missing JSON key simply leaves the field
     * null.
     */
    public void setFundPlan1(Double fundPlan1) {
        this.fundPlan1 = fundPlan1;
    }

    /**
     * Central plan amount, whose received counterpart is fundGet1_1; with a plan of 100.0 and 60.0
     * received, no shortfall of 40.0 is computed here.
     */
    public Double getFundPlan2() {
        return fundPlan2;
    }

    public void setFundPlan2(Double fundPlan2) {
        this.fundPlan2 = fundPlan2;
    }

    /**
     * Returns the wrapper, possibly null; unboxing a null in arithmetic such as a + b throws
     * NullPointerException, so test for null first.
     */
    public Double getFundGet1_1() {
        return fundGet1_1;
    }

    public void setFundGet1_1(Double fundGet1_1) {
        this.fundGet1_1 = fundGet1_1;
    }

    /**
     * Provincial plan amount, paired with the received fundGet1_2 in the same way as fundPlan2 and
     * fundGet1_1.
     */
    public Double getFundPlan3() {
        return fundPlan3;
    }

    public void setFundPlan3(Double fundPlan3) {
        this.fundPlan3 = fundPlan3;
    }

    public Double getFundGet1_2() {
        return fundGet1_2;
    }

    public void setFundGet1_2(Double fundGet1_2) {
        this.fundGet1_2 = fundGet1_2;
    }

    public Double getFundGet1_3() {
        return fundGet1_3;
    }

    public void setFundGet1_3(Double fundGet1_3) {
        this.fundGet1_3 = fundGet1_3;
    }

    /**
     * FundGet1_5 is declared before FundGet1_4; binding goes by annotated key, so declaration
     * order does not change which value lands where.
     */
    public Double getFundGet1_5() {
        return fundGet1_5;
    }

    public void setFundGet1_5(Double fundGet1_5) {
        this.fundGet1_5 = fundGet1_5;
    }

    public Double getFundGet1_4() {
        return fundGet1_4;
    }

    public void setFundGet1_4(Double fundGet1_4) {
        this.fundGet1_4 = fundGet1_4;
    }

    public Double getFundGet1_6() {
        return fundGet1_6;
    }

    public void setFundGet1_6(Double fundGet1_6) {
        this.fundGet1_6 = fundGet1_6;
    }

    public Double getFundGet1_7() {
        return fundGet1_7;
    }

    public void setFundGet1_7(Double fundGet1_7) {
        this.fundGet1_7 = fundGet1_7;
    }

    public Double getFundGet1_8() {
        return fundGet1_8;
    }

    public void setFundGet1_8(Double fundGet1_8) {
        this.fundGet1_8 = fundGet1_8;
    }

    public Double getFundGet1_9() {
        return fundGet1_9;
    }

    public void setFundGet1_9(Double fundGet1_9) {
        this.fundGet1_9 = fundGet1_9;
    }

    public Double getFundGet1_10() {
        return fundGet1_10;
    }

    public void setFundGet1_10(Double fundGet1_10) {
        this.fundGet1_10 = fundGet1_10;
    }

    /**
     * As with 1_5 and 1_4, FundGet1_12 precedes 1_11 in declaration only; each key still maps to
     * its own field.
     */
    public Double getFundGet1_12() {
        return fundGet1_12;
    }

    public void setFundGet1_12(Double fundGet1_12) {
        this.fundGet1_12 = fundGet1_12;
    }

    public Double getFundGet1_11() {
        return fundGet1_11;
    }

    public void setFundGet1_11(Double fundGet1_11) {
        this.fundGet1_11 = fundGet1_11;
    }

    /**
     * The second group, FundGet2_1 to FundGet2_12, follows the same pattern: one nullable Double
     * per key with plain get and set.
     */
    public Double getFundGet2_1() {
        return fundGet2_1;
    }

    public void setFundGet2_1(Double fundGet2_1) {
        this.fundGet2_1 = fundGet2_1;
    }

    public Double getFundGet2_2() {
        return fundGet2_2;
    }

    public void setFundGet2_2(Double fundGet2_2) {
        this.fundGet2_2 = fundGet2_2;
    }

    public Double getFundGet2_3() {
        return fundGet2_3;
    }

    public void setFundGet2_3(Double fundGet2_3) {
        this.fundGet2_3 = fundGet2_3;
    }

    public Double getFundGet2_4() {
        return fundGet2_4;
    }

    public void setFundGet2_4(Double fundGet2_4) {
        this.fundGet2_4 = fundGet2_4;
    }

    public Double getFundGet2_5() {
        return fundGet2_5;
    }

    public void setFundGet2_5(Double fundGet2_5) {
        this.fundGet2_5 = fundGet2_5;
    }

    public Double getFundGet2_6() {
        return fundGet2_6;
    }

    public void setFundGet2_6(Double fundGet2_6) {
        this.fundGet2_6 = fundGet2_6;
    }

    public Double getFundGet2_7() {
        return fundGet2_7;
    }

    public void setFundGet2_7(Double fundGet2_7) {
        this.fundGet2_7 = fundGet2_7;
    }

    /**
     * FundGet2_8 to FundGet2_12 are five ranked donation slots; the rank lives only in the suffix,
     * and nothing here sorts values or shifts them between slots.
     */
    public Double getFundGet2_8() {
        return fundGet2_8;
    }

    public void setFundGet2_8(Double fundGet2_8) {
        this.fundGet2_8 = fundGet2_8;
    }

    public Double getFundGet2_9() {
        return fundGet2_9;
    }

    public void setFundGet2_9(Double fundGet2_9) {
        this.fundGet2_9 = fundGet2_9;
    }

    public Double getFundGet2_10() {
        return fundGet2_10;
    }

    public void setFundGet2_10(Double fundGet2_10) {
        this.fundGet2_10 = fundGet2_10;
    }

    public Double getFundGet2_11() {
        return fundGet2_11;
    }

    public void setFundGet2_11(Double fundGet2_11) {
        this.fundGet2_11 = fundGet2_11;
    }

    public Double getFundGet2_12() {
        return fundGet2_12;
    }

    public void setFundGet2_12(Double fundGet2_12) {
        this.fundGet2_12 = fundGet2_12;
    }

    /**
     * The third group, FundGet3_1 to FundGet3_12, records household self-raised funds and loans by
     * kind, each an independent nullable amount.
     */
    public Double getFundGet3_1() {
        return fundGet3_1;
    }

    public void setFundGet3_1(Double fundGet3_1) {
        this.fundGet3_1 = fundGet3_1;
    }

    public Double getFundGet3_2() {
        return fundGet3_2;
    }

    public void setFundGet3_2(Double fundGet3_2) {
        this.fundGet3_2 = fundGet3_2;
    }

    public Double getFundGet3_3() {
        return fundGet3_3;
    }

    public void setFundGet3_3(Double fundGet3_3) {
        this.fundGet3_3 = fundGet3_3;
    }

    public Double getFundGet3_4() {
        return fundGet3_4;
    }

    public void setFundGet3_4(Double fundGet3_4) {
        this.fundGet3_4 = fundGet3_4;
    }

    public Double getFundGet3_5() {
        return fundGet3_5;
    }

    public void setFundGet3_5(Double fundGet3_5) {
        this.fundGet3_5 = fundGet3_5;
    }

    public Double getFundGet3_6() {
        return fundGet3_6;
    }

    public void setFundGet3_6(Double fundGet3_6) {
        this.fundGet3_6 = fundGet3_6;
    }

    public Double getFundGet3_7() {
        return fundGet3_7;
    }

    public void setFundGet3_7(Double fundGet3_7) {
        this.fundGet3_7 = fundGet3_7;
    }

    public Double getFundGet3_8() {
        return fundGet3_8;
    }

    public void setFundGet3_8(Double fundGet3_8) {
        this.fundGet3_8 = fundGet3_8;
    }

    public Double getFundGet3_9() {
        return fundGet3_9;
    }

    public void setFundGet3_9(Double fundGet3_9) {
        this.fundGet3_9 = fundGet3_9;
    }

    /**
     * Each loan kind is its own field, so adding a kind needs a new field, key, getter and setter;
     * no map or array holds them.
     */
    public Double getFundGet3_10() {
        return fundGet3_10;
    }

    public void setFundGet3_10(Double fundGet3_10) {
        this.fundGet3_10 = fundGet3_10;
    }

    public Double getFundGet3_11() {
        return fundGet3_11;
    }

    public void setFundGet3_11(Double fundGet3_11) {
        this.fundGet3_11 = fundGet3_11;
    }

    public Double getFundGet3_12() {
        return fundGet3_12;
    }

    /**
     * Like every setter here, this one overwrites the field without validation.
     */
    public void setFundGet3_12(Double fundGet3_12) {
        this.fundGet3_12 = fundGet3_12;
    }
}
