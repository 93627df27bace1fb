/*
 * Holds one line of industry income data: category name and code, unit, monthly quantity, monthly
 * amount and total. All of these are String and bound to JSON keys spelled like the fields.
 * Instances come from the empty, id-only or all-fields constructor, then setters; no method
 * computes or checks a value.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Trace implements Serializable {
    @JsonProperty(value = "id")
    private String id;
    @JsonProperty(value = "itemname")
    private String itemname;//产业类别名称
    @JsonProperty(value = "code")
    private String code;//产业代码
    @JsonProperty(value = "unit")
    private String unit;//数量单位
    /**
     * Quantities and amounts are text, so a value such as "3" must be parsed before summing;
     * nothing here checks it.
     */
    @JsonProperty(value = "nummonth")
    private String nummonth;//月总数量
    @JsonProperty(value = "fundmonth")
    private String fundmonth;//月总金额
    @JsonProperty(value = "fundsum")
    private String fundsum;//总收益

    /**
     * Needed for Jackson, which builds the object empty before filling fields; the other
     * constructors would otherwise remove the implicit one.
     */
    public Trace() {
    }

    /**
     * Sets only id; the six other fields stay null until set.
     */
    public Trace(String id) {
        this.id = id;
    }

    public Trace(String id, String itemname, String code, String unit, String nummonth, String fundmonth, String fundsum) {
        this.id = id;
        this.itemname = itemname;
        this.code = code;
        this.unit = unit;
        this.nummonth = nummonth;
        this.fundmonth = fundmonth;
        this.fundsum = fundsum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNummonth() {
        return nummonth;
    }

    public void setNummonth(String nummonth) {
        this.nummonth = nummonth;
    }

    public String getFundmonth() {
        return fundmonth;
    }

    public void setFundmonth(String fundmonth) {
        this.fundmonth = fundmonth;
    }

    public String getFundsum() {
        return fundsum;
    }

    public void setFundsum(String fundsum) {
        this.fundsum = fundsum;
    }
}
