/*
 * Holds one county-level service record as a plain data carrier: a unit ID string, six Integer
 * fields A11, A12 and B11 to B14, an Integer service flag, a delete flag, and creation and update
 * times. Jackson maps each private field to the capitalised JSON key in its annotation. The
 * getters and setters each read or replace one field, with no checks or derived values.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 县级服务
 */
public class CountyService implements Serializable {
    /**
     * No constructor is declared, so Java supplies the no-argument one. Every field starts null
     * except deleteFlag.
     */
    @JsonProperty("UnitID")
    private String unitId;
    /**
     * The numeric fields are Integer wrappers and may hold null; unboxing a null one into an int
     * throws NullPointerException.
     */
    @JsonProperty("A11")
    private Integer A11;
    @JsonProperty("A12")
    private Integer A12;
    @JsonProperty("B11")
    private Integer B11;
    @JsonProperty("B12")
    private Integer B12;
    @JsonProperty("B13")
    private Integer B13;
    @JsonProperty("B14")
    private Integer B14;
    @JsonProperty("SerFlag")
    private Integer serFlag;
    /**
     * deleteFlag is a primitive boolean, so it reads false until set, including when the JSON has
     * no DeleteFlag key.
     */
    @JsonProperty("DeleteFlag")
    private boolean deleteFlag;
    @JsonProperty("CreateTime")
    private Date createTime;
    @JsonProperty("UpdateTime")
    private Date updateTime;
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
    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public Integer getA11() {
        return A11;
    }

    public void setA11(Integer a11) {
        A11 = a11;
    }

    public Integer getA12() {
        return A12;
    }

    public void setA12(Integer a12) {
        A12 = a12;
    }

    public Integer getB11() {
        return B11;
    }

    public void setB11(Integer b11) {
        B11 = b11;
    }

    public Integer getB12() {
        return B12;
    }

    public void setB12(Integer b12) {
        B12 = b12;
    }

    public Integer getB13() {
        return B13;
    }

    public void setB13(Integer b13) {
        B13 = b13;
    }

    public Integer getB14() {
        return B14;
    }

    public void setB14(Integer b14) {
        B14 = b14;
    }
}
