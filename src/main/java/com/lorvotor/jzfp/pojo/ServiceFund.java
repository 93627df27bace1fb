/*
 * Holds one service-fund record tied to an object ID, with each field bound to a JSON key by a
 * Jackson annotation so it can be read from or written to a request or response body. Every field
 * is reached only through its own getter and setter. No method derives, checks or combines values,
 * so counts and amounts are stored exactly as given, null included.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares no constructor, so the implicit no-argument one is the only way to build it; boxed
 * fields start as null and deleteFlag as false until a setter or Jackson fills them.
 */
public class ServiceFund implements Serializable {
    /**
     * The annotation value, not the field name, is the JSON key, so renaming the field leaves the
     * wire format unchanged, while editing the value breaks any client that sends or reads "ID".
     */
    @JsonProperty(value = "ID")
    private String id;
    @JsonProperty(value = "PoorId")
    private String poorId;//对象ID
    @JsonProperty(value = "SerFlag")
    private Integer serFlag;//是否领取服务资金
    @JsonProperty(value = "A11_1")
    private Integer A11_1;//预计领取期数
    @JsonProperty(value = "A11_2")
    private Double A11_2;//预计领取金额
    @JsonProperty(value = "A13_1")
    private Integer A13_1;//已领取期数
    @JsonProperty(value = "A13_2")
    private Double A13_2;//已领取金额
    @JsonProperty(value = "B11_1")
    private Integer B11_1;//预计被收回期数
    @JsonProperty(value = "B11_2")
    private Double B11_2;//预计被收回金额
    @JsonProperty(value = "UpdateTime")
    private Date updateTime;
    @JsonProperty(value = "CreateTime")
    private Date createTime;
    @JsonProperty(value = "DeleteFlag")
    private boolean deleteFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Integer getSerFlag() {
        return serFlag;
    }

    public void setSerFlag(Integer serFlag) {
        this.serFlag = serFlag;
    }

    public String getPoorId() {
        return poorId;
    }

    public void setPoorId(String poorId) {
        this.poorId = poorId;
    }

    public Integer getA11_1() {
        return A11_1;
    }

    public void setA11_1(Integer a11_1) {
        A11_1 = a11_1;
    }

    public Double getA11_2() {
        return A11_2;
    }

    public void setA11_2(Double a11_2) {
        A11_2 = a11_2;
    }

    public Integer getA13_1() {
        return A13_1;
    }

    public void setA13_1(Integer a13_1) {
        A13_1 = a13_1;
    }

    public Double getA13_2() {
        return A13_2;
    }

    public void setA13_2(Double a13_2) {
        A13_2 = a13_2;
    }

    public Integer getB11_1() {
        return B11_1;
    }

    public void setB11_1(Integer b11_1) {
        B11_1 = b11_1;
    }

    public Double getB11_2() {
        return B11_2;
    }

    public void setB11_2(Double b11_2) {
        B11_2 = b11_2;
    }
}
