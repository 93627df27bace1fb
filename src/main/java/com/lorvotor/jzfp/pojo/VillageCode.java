/*
 * A BeanCode subtype with no extra state; lacking a no-arg constructor, every instance needs all
 * eight values.
 */
package com.lorvotor.jzfp.pojo;

/**
 * 村级代码表
 */
public class VillageCode extends BeanCode {
    public VillageCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }

}
