/*
 * Serializable holder for one row of a code table, with no JSON annotations. One constructor
 * covers a short form without id, flag and remark; the other is a full form.
 */
package com.lorvotor.jzfp.pojo;

import java.io.Serializable;

/**
 * 代码表的公共字段：页面的一行（编码即记录类的字段名）
 */
public class BeanCode implements Serializable {

    /**
     * A boxed Long, so it can be null; the five-argument constructor leaves it null.
     */
    private Long id;
    private String code;// 编码
    private String name;// 名称
    private String type;// 插件类型
    private String grp;// 分组
    private String dictType;// 字典类型
    /**
     * A primitive boolean that defaults to false when a constructor does not set it. Its bean
     * accessors are isCond and setCond.
     */
    private boolean isCond;// 排序
    private String remark;// 备注

    public BeanCode() {
    }

    /**
     * Leaves id and remark null and isCond false.
     */
    public BeanCode(String code, String name, String type, String grp, String dictType) {
        this.code = code;
        this.name = name;
        this.type = type;
        this.grp = grp;
        this.dictType = dictType;
    }

    /**
     * Sets every field, in declaration order.
     */
    public BeanCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.type = type;
        this.grp = grp;
        this.dictType = dictType;
        this.isCond = isCond;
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

    public String getGrp() {
        return grp;
    }

    public void setGrp(String grp) {
        this.grp = grp;
    }

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    /**
     * Named isCond rather than getCond, the bean form for a boolean, so bean tools see a property
     * named cond.
     */
    public boolean isCond() {
        return isCond;
    }

    public void setCond(boolean isCond) {
        this.isCond = isCond;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
