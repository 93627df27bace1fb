/*
 * Models one administrative unit as six strings, linked to its parent through parentID so that
 * units form a tree. Jackson maps each field from its capitalised key, and the six-argument
 * constructor fills all of them at once.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * 单位（basic.db 的 Unit 表；编码长度 2/4/6/9/12 依次为省、市、县、乡、村）
 */
public class Unit implements Serializable {

    @JsonProperty("ID")
    private String id;// 主键
    /**
     * The code's length gives the unit's level, as the class comment states. For example, a
     * 6-character code is a county and a 9-character code is a township.
     */
    @JsonProperty("UnitCode")
    private String unitCode;// 单位编码
    @JsonProperty("UnitName")
    private String unitName;// 单位名称
    @JsonProperty("Name")
    private String name;// 简称
    @JsonProperty("ParentID")
    private String parentID;// 上级单位ID
    @JsonProperty("Remark")
    private String remark;// 备注（单位树用作展开标记）

    public Unit() {
    }

    public Unit(String id, String unitCode, String unitName, String name, String parentID, String remark) {
        this.id = id;
        this.unitCode = unitCode;
        this.unitName = unitName;
        this.name = name;
        this.parentID = parentID;
        this.remark = remark;
    }

    /**
     * The accessors are spelled getID and setID rather than getId, unlike the other record types,
     * so callers must use this spelling.
     */
    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
