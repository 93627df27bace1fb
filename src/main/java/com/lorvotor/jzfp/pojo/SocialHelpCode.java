/*
 * Adds no state or behaviour; its one constructor passes all eight values unchanged to BeanCode.
 */
package com.lorvotor.jzfp.pojo;

public class SocialHelpCode extends BeanCode {

    public SocialHelpCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
