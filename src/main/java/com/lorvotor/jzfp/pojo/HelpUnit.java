/*
 * Represents a helping unit assigned to an assisted area unit, holding its name, affiliation,
 * manager, phone, address, aid content and timestamps. Jackson maps each field from the
 * capitalised key in its annotation and builds instances through the empty constructor. The layout
 * mirrors HelpTeam field for field.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Date;

/**
 * 帮扶单位
 */
public class HelpUnit implements Serializable {

    @JsonProperty("ID")
    private String id;
    @JsonProperty("UnitID")
    private String unitID;// 帮扶范围单位ID
    @JsonProperty("UnitCode")
    private String unitCode;// 帮扶范围
    @JsonProperty("Name")
    private String name;// 名称
    /**
     * Serialised under MRelation, not Relation, so whatever produces or reads the JSON must use
     * that key.
     */
    @JsonProperty("MRelation")
    private String relation;// 隶属关系
    @JsonProperty("Manager")
    private String manager;// 负责人姓名
    @JsonProperty("Phone")
    private String phone;// 联系电话
    @JsonProperty("Remark")
    private String remark;// 备注
    /**
     * Java callers cannot read or set these two fields; they move only through the JSON mapping.
     */
    @JsonProperty("Address")
    private String address;// 单位地址
    @JsonProperty("HelpContent")
    private String helpContent;// 帮扶内容
    /**
     * Both Date values are stored and returned by reference, so a caller that mutates a returned
     * Date also changes this object.
     */
    @JsonProperty("CreateTime")
    private Date createTime;// 创建时间
    @JsonProperty("UpdateTime")
    private Date updateTime;// 修改时间

    public HelpUnit() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
