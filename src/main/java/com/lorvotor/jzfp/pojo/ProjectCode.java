/*
 * Passes all eight constructor values unchanged to BeanCode and adds no fields or behavior.
 */
package com.lorvotor.jzfp.pojo;

public class ProjectCode extends BeanCode {
    public ProjectCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
