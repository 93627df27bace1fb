/*
 * Holds one record with an id, two timestamps, a delete flag, a SerFlag code, a UnitCode and seven
 * Integer counters, A11 to A13 and B11 to B14, all bound to JSON keys through @JsonProperty.
 * Getters and setters only read and write their field.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 村级服务
 */
public class VillageService implements Serializable {
    @JsonProperty("ID")
    private String id;
    @JsonProperty("UpdateTime")
    private Date updateTime;
    @JsonProperty("CreateTime")
    private Date createTime;
    /**
     * Primitive boolean, so DeleteFlag defaults to false when absent, while every Integer field
     * defaults to null.
     */
    @JsonProperty("DeleteFlag")
    private boolean deleteFlag;

    /**
     * SerFlag is an Integer, not a boolean, so it can hold null or any whole number; nothing here
     * limits its range.
     */
    @JsonProperty("SerFlag")
    private Integer serFlag;
    /**
     * Keyed UnitCode, unlike the UnitID key used by VillageBatch and VillageDevelopment; the two
     * JSON names are not interchangeable.
     */
    @JsonProperty("UnitCode")
    private String unitCode;
    @JsonProperty("A11")
    private Integer A11;
    @JsonProperty("A12")
    private Integer A12;
    @JsonProperty("A13")
    private Integer A13;



    /**
     * This B11 is Integer, whereas VillageDevelopment declares B11 as Double: the same JSON key
     * name maps to different types in the two classes.
     */
    @JsonProperty("B11")
    private Integer B11;
    @JsonProperty("B12")
    private Integer B12;
    @JsonProperty("B13")
    private Integer B13;
    @JsonProperty("B14")
    private Integer B14;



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

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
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

    public Integer getA13() {
        return A13;
    }

    public void setA13(Integer a13) {
        A13 = a13;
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

    /**
     * Like the other setters, accepts null and stores it without any check.
     */
    public void setB14(Integer b14) {
        B14 = b14;
    }



}
