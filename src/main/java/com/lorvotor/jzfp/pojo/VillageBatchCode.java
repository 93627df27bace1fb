/*
 * Adds nothing to BeanCode; its only constructor hands all eight arguments unchanged to the
 * superclass constructor.
 */
package com.lorvotor.jzfp.pojo;

/**
 * 村级扶贫项批次的小类
 */
public class VillageBatchCode extends BeanCode {
    public VillageBatchCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
