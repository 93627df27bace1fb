/*
 * Holds one user account as sent in JSON. Jackson maps each capitalized key to a field and builds
 * the nested Unit and Role objects from the "Unit" and "Role" keys. The constructors set growing
 * subsets of the flat fields; none of them sets unit or role, which come only from setters or
 * JSON.
 */
package com.lorvotor.jzfp.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lorvotor.jzfp.pojo.Unit;
import java.io.Serializable;

/**
 * 用户（staff.db 的 User 表；单位与角色随登录结果下发）
 */
public class User implements Serializable {

    @JsonProperty("ID")
    private String id;
    @JsonProperty("UnitID")
    private String unitID;// 单位ID
    /**
     * A primitive, so it reads false when the JSON has no "DeleteFlag" key or when the object is
     * built with the two-argument constructor.
     */
    @JsonProperty("DeleteFlag")
    private boolean deleteFlag;// 删除标识
    @JsonProperty("UserName")
    private String userName;// 用户名
    @JsonProperty("Password")
    private String password;// 密码
    @JsonProperty("UnitCode")
    private String unitCode;// 单位编码
    /**
     * Kept apart from unitID and unitCode; setting one does not change the others.
     */
    @JsonProperty("Unit")
    private Unit unit;// 单位
    @JsonProperty("Role")
    private Role role;// 角色

    public User() {
    }

    /**
     * Sets only the credentials; id, unitID and unitCode stay null and deleteFlag stays false.
     */
    public User(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public User(String id, String unitID, boolean deleteFlag, String userName, String password) {
        this.id = id;
        this.unitID = unitID;
        this.deleteFlag = deleteFlag;
        this.userName = userName;
        this.password = password;
    }

    /**
     * Same as the five-argument constructor, plus unitCode.
     */
    public User(String id, String unitID, boolean deleteFlag, String userName, String password, String unitCode) {
        this.id = id;
        this.unitID = unitID;
        this.deleteFlag = deleteFlag;
        this.userName = userName;
        this.password = password;
        this.unitCode = unitCode;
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

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }
}
