/*
 * Holds one record, identified by the ID string, for JSON exchange, with each field's
 * @JsonProperty key used by Jackson in place of the Java name. The A11, A13 and B11 entries come
 * in pairs: the _1 field is an Integer and the _2 field a Double. Apart from deleteFlag, every
 * field is a reference type, so a key missing from the JSON leaves its field null. There is no
 * logic beyond getters and setters.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class VillageServiceFund implements Serializable {
    @JsonProperty(value = "ID")
    private String id;       //ID

    /**
     * Each pair is an Integer followed by a Double; both are boxed, so either can be null
     * independently of the other.
     */
    @JsonProperty(value = "A11_1")
    private Integer A11_1; //A1.结构性贫困地区扶贫专项资金群众通知率
    @JsonProperty(value = "A11_2")
    private Double A11_2; //A1.结构性贫困地区扶贫专项资金金额群众通知率

    @JsonProperty(value = "A13_1")
    private Integer A13_1;   //A3.开发式扶贫帮扶资金（帮扶单位专项扶持资金+第一书记帮扶资金）群众通知率
    @JsonProperty(value = "A13_2")
    private Double A13_2;   //A3.开发式扶贫帮扶资金（帮扶单位专项扶持资金+第一书记帮扶资金）金额群众通知率

    @JsonProperty(value = "B11_1")
    private Integer B11_1;  //B1.公开栏(群众通知)资金是否公示
    @JsonProperty(value = "B11_2")
    private Double B11_2;   //B1.公开栏(群众通知)资金金额是否公示

    /**
     * This Integer stays null when SerFlag is absent; no default is applied here.
     */
    @JsonProperty(value = "SerFlag")
    private Integer serFlag; //群众服务宣传公开栏服务标识

    @JsonProperty(value = "UnitCode")
    private String unitCode; // 单位代码

    @JsonProperty(value = "UpdateTime")
    private Date updateTime;//修改时间

    @JsonProperty(value = "CreateTime")
    private Date createTime;//创建时间

    /**
     * Primitive, so it reads as false whenever the DeleteFlag key is missing.
     */
    @JsonProperty(value = "DeleteFlag")
    private boolean deleteFlag;//删除标记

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

    public Integer getA11_1() {
        return A11_1;
    }

    /**
     * The parameter is lower-cased so it does not shadow the capitalised field, which is why the
     * assignment needs no this prefix.
     */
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
