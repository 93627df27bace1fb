/*
 * Serializable holder for one row of a business code table with eight fields, all strings except
 * the Long id, and no JSON annotations. It differs from BeanCode in carrying fund, unit-scope and
 * value-type fields instead of group, dictionary type and flag.
 */
package com.lorvotor.jzfp.pojo;

import java.io.Serializable;

/**
 * 业务代码表的公共字段（市级、县级服务代码）
 */
public class BusinessCode implements Serializable {

    /**
     * A boxed Long, so it stays null after the no-argument constructor.
     */
    private Long id;
    private String code;// 编码
    private String name;// 名称
    private String type;// 插件类型
    /**
     * fundCondition, unitScope and valType are kept as raw text, and nothing here checks their
     * values.
     */
    private String fundCondition;// 资金条件
    private String unitScope;// 单位范围
    private String valType;// 值类型
    private String remark;// 备注

    /**
     * Leaves every field null, to be filled through setters.
     */
    public BusinessCode() {
    }

    /**
     * Arguments follow the field declaration order.
     */
    public BusinessCode(Long id, String code, String name, String type, String fundCondition, String unitScope, String valType, String remark) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.type = type;
        this.fundCondition = fundCondition;
        this.unitScope = unitScope;
        this.valType = valType;
        this.remark = remark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFundCondition() {
        return fundCondition;
    }

    public void setFundCondition(String fundCondition) {
        this.fundCondition = fundCondition;
    }

    public String getUnitScope() {
        return unitScope;
    }

    public void setUnitScope(String unitScope) {
        this.unitScope = unitScope;
    }

    public String getValType() {
        return valType;
    }

    public void setValType(String valType) {
        this.valType = valType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
