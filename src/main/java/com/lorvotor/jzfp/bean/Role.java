/*
 * Holds one role as sent in JSON, with Jackson mapping the keys "ID", "Name" and "RoleGroup" to
 * fields through @JsonProperty.
 */
package com.lorvotor.jzfp.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * 角色
 */
public class Role implements Serializable {

    @JsonProperty("ID")
    private String id;
    @JsonProperty("Name")
    private String name;// 角色名称
    @JsonProperty("RoleGroup")
    private String roleGroup;// 角色组

    /**
     * Jackson needs this no-argument constructor to create the object before filling its fields.
     */
    public Role() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleGroup() {
        return roleGroup;
    }
}
