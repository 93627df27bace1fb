/*
 * Models one aid person as a flat record whose kind is carried in the role string rather than in
 * separate types. Jackson fills each field from the capitalised key in its annotation through the
 * empty constructor. Callers read and change most values through getters and setters.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Date;

/**
 * 帮扶力量人员（联系领导、第一书记、驻村农技员、帮扶责任人）
 */
public class Helper implements Serializable {

    @JsonProperty("ID")
    private String id;
    /**
     * Free text that nothing here limits to a fixed set of roles, so filtering by role depends on
     * exact string matches.
     */
    @JsonProperty("Role")
    private String role;// 角色
    @JsonProperty("UnitID")
    private String unitID;// 帮扶范围单位ID
    /**
     * unitName holds the helper's own organisation, which is separate from unitID, the assisted
     * scope.
     */
    @JsonProperty("UnitName")
    private String unitName;// 所属单位名称
    @JsonProperty("Name")
    private String name;// 姓名
    @JsonProperty("Sex")
    private String sex;// 性别
    /**
     * cardType can be read but not set from Java. cardNum, position, startTime and helpContent
     * have no accessors at all and move only through JSON.
     */
    @JsonProperty("CardType")
    private String cardType;// 证件类型
    @JsonProperty("CardNum")
    private String cardNum;// 证件号码
    @JsonProperty("Phone")
    private String phone;// 联系电话
    @JsonProperty("Position")
    private String position;// 职务
    @JsonProperty("Remark")
    private String remark;// 备注
    /**
     * A Date, unlike the string times in EWCollPoverty, so Jackson parses it on input.
     */
    @JsonProperty("StartTime")
    private Date startTime;// 派驻时间
    @JsonProperty("HelpContent")
    private String helpContent;// 帮扶内容
    @JsonProperty("CreateTime")
    private Date createTime;// 创建时间
    @JsonProperty("UpdateTime")
    private Date updateTime;// 修改时间

    public Helper() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardType() {
        return cardType;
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
