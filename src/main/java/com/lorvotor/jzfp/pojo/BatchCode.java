/*
 * Same as BeanCode; no no-argument constructor exists, so all eight values are required.
 */
package com.lorvotor.jzfp.pojo;

public class BatchCode extends BeanCode{

    public BatchCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
