/*
 * Extends BeanCode without new fields or methods, exposing an eight-argument constructor that
 * simply forwards to super.
 */
package com.lorvotor.jzfp.pojo;

/**
 * 新的代码表
 */
public class VillageCodeNew extends BeanCode {
    public VillageCodeNew(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
