/*
 * Subclass of BeanCode that adds nothing; its one constructor forwards all eight arguments
 * unchanged to the parent.
 */
package com.lorvotor.jzfp.pojo;

public class OutPovertyCode extends BeanCode{


    public OutPovertyCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
