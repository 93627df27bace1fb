/*
 * Holds one batch record as a mutable bean: identifiers, two timestamps, three count values kept
 * as text and 39 nullable Double amounts. Jackson maps each field to a capitalised JSON key
 * through @JsonProperty, so the key spelling, not the Java name, is what appears in JSON. Every
 * field has a plain getter and setter with no validation, defaulting or derived value, so whatever
 * is set or parsed comes back unchanged. All field types are Serializable, so the whole object can
 * go through Java serialization.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 村级扶贫项目批次
 */
public class VillageBatch implements Serializable {
    /**
     * Under Jackson's default settings keys match case-sensitively, so a payload sending "batchId"
     * or "BATCHID" leaves this field null rather than filling it.
     */
    @JsonProperty("BatchID")
    private String batchId;
    /**
     * Kept as a String, so a value such as "007" keeps its leading zeros, which a numeric type
     * would drop.
     */
    @JsonProperty("UnitID")
    private String unitId;
    /**
     * java.util.Date stores only an instant with no time zone of its own; Jackson's date handling
     * decides how the text under "UpdateTime" becomes that instant.
     */
    @JsonProperty("UpdateTime")
    private Date updateTime;
    /**
     * Free-form String; nothing in this class ties it to another object or checks its format.
     */
    @JsonProperty("CodeID")
    private String codeId;
    /**
     * Nothing here sets CreateTime or UpdateTime automatically; both stay null until a setter or
     * the JSON supplies them, and no order between the two is enforced.
     */
    @JsonProperty("CreateTime")
    private Date createTime;
    /**
     * NumPlan, NumStart and NumEnd are kept as text, not numbers; comparing "10" with "9" as
     * Strings puts "10" first, so parse them before ordering or arithmetic.
     */
    @JsonProperty("NumPlan")
    private String numPlan;
    @JsonProperty("NumStart")
    private String numStart;
    @JsonProperty("NumEnd")
    private String numEnd;


    /**
     * The three FundPlan values are independent Doubles; no total is derived from them, and each
     * is null until set.
     */
    @JsonProperty("FundPlan1")
    private Double fundPlan1;
    @JsonProperty("FundPlan2")
    private Double fundPlan2;
    @JsonProperty("FundPlan3")
    private Double fundPlan3;


    /**
     * FundGet1_1 to FundGet1_12 form the first of three twelve-slot groups; the digit before the
     * underscore is the group and the number after it the slot, so FundGet2_7 is slot 7 of group
     * 2.
     */
    @JsonProperty("FundGet1_1")
    private Double fundGet1_1;
    /**
     * Each slot is a boxed Double: a missing or null JSON value leaves it null, and unboxing such
     * a value, as in getFundGet1_1() + getFundGet1_2(), throws NullPointerException.
     */
    @JsonProperty("FundGet1_2")
    private Double fundGet1_2;
    @JsonProperty("FundGet1_3")
    private Double fundGet1_3;
    @JsonProperty("FundGet1_4")
    private Double fundGet1_4;
    @JsonProperty("FundGet1_5")
    private Double fundGet1_5;
    @JsonProperty("FundGet1_6")
    private Double fundGet1_6;
    @JsonProperty("FundGet1_7")
    private Double fundGet1_7;
    @JsonProperty("FundGet1_8")
    private Double fundGet1_8;
    @JsonProperty("FundGet1_9")
    private Double fundGet1_9;
    @JsonProperty("FundGet1_10")
    private Double fundGet1_10;
    @JsonProperty("FundGet1_11")
    private Double fundGet1_11;
    @JsonProperty("FundGet1_12")
    private Double fundGet1_12;


    /**
     * Second group of twelve, laid out exactly like the first; no code here relates its values to
     * FundPlan2 or to the other groups.
     */
    @JsonProperty("FundGet2_1")
    private Double fundGet2_1;
    @JsonProperty("FundGet2_2")
    private Double fundGet2_2;
    @JsonProperty("FundGet2_3")
    private Double fundGet2_3;
    @JsonProperty("FundGet2_4")
    private Double fundGet2_4;
    @JsonProperty("FundGet2_5")
    private Double fundGet2_5;
    @JsonProperty("FundGet2_6")
    private Double fundGet2_6;
    @JsonProperty("FundGet2_7")
    private Double fundGet2_7;
    @JsonProperty("FundGet2_8")
    private Double fundGet2_8;
    @JsonProperty("FundGet2_9")
    private Double fundGet2_9;
    @JsonProperty("FundGet2_10")
    private Double fundGet2_10;
    @JsonProperty("FundGet2_11")
    private Double fundGet2_11;
    @JsonProperty("FundGet2_12")
    private Double fundGet2_12;


    /**
     * Third group of twelve; together with the two groups above it brings the class to 36 FundGet
     * fields, each set separately.
     */
    @JsonProperty("FundGet3_1")
    private Double fundGet3_1;
    @JsonProperty("FundGet3_2")
    private Double fundGet3_2;
    @JsonProperty("FundGet3_3")
    private Double fundGet3_3;
    @JsonProperty("FundGet3_4")
    private Double fundGet3_4;
    @JsonProperty("FundGet3_5")
    private Double fundGet3_5;
    @JsonProperty("FundGet3_6")
    private Double fundGet3_6;
    @JsonProperty("FundGet3_7")
    private Double fundGet3_7;
    @JsonProperty("FundGet3_8")
    private Double fundGet3_8;
    @JsonProperty("FundGet3_9")
    private Double fundGet3_9;
    @JsonProperty("FundGet3_10")
    private Double fundGet3_10;
    @JsonProperty("FundGet3_11")
    private Double fundGet3_11;
    @JsonProperty("FundGet3_12")
    private Double fundGet3_12;

    /**
     * Accessors only read and write; because each accessor name matches its field, Jackson merges
     * getter, setter and field into one property and writes getBatchId's value under "BatchID".
     */
    public String getBatchId() {
        return batchId;
    }

    /**
     * Accepts null and any string, so a blank or repeated id is stored exactly as given;
     * uniqueness is not checked here.
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getNumPlan() {
        return numPlan;
    }

    public void setNumPlan(String numPlan) {
        this.numPlan = numPlan;
    }

    public String getNumStart() {
        return numStart;
    }

    public void setNumStart(String numStart) {
        this.numStart = numStart;
    }

    public String getNumEnd() {
        return numEnd;
    }

    public void setNumEnd(String numEnd) {
        this.numEnd = numEnd;
    }

    /**
     * Method order has no bearing on key mapping; each accessor is linked to its field by name
     * alone.
     */
    public Double getFundPlan1() {
        return fundPlan1;
    }

    public void setFundPlan1(Double fundPlan1) {
        this.fundPlan1 = fundPlan1;
    }

    public Double getFundPlan2() {
        return fundPlan2;
    }

    public void setFundPlan2(Double fundPlan2) {
        this.fundPlan2 = fundPlan2;
    }


    /**
     * A null return means the slot was never set or arrived as JSON null; a caller adding slots
     * has to handle that case before unboxing.
     */
    public Double getFundGet1_1() {
        return fundGet1_1;
    }

    public void setFundGet1_1(Double fundGet1_1) {
        this.fundGet1_1 = fundGet1_1;
    }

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
     * The pairs for slots 4 and 5, and for 11 and 12 further down, appear out of numeric order;
     * each still reads and writes only its own field.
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
     * Group-2 accessors follow the same pass-through pattern; any Double set here, negative or NaN
     * included, is stored as given.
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
     * Group-3 accessors mirror the first two groups; setFundGet3_n(null) returns a slot to its
     * initial null state.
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
     * Adding a slot needs the annotated field plus a getter and setter whose names match that
     * field, so that Jackson joins all three into one property.
     */
    public void setFundGet3_12(Double fundGet3_12) {
        this.fundGet3_12 = fundGet3_12;
    }
}
