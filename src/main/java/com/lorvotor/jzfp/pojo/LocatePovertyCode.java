/*
 * Adds no members to BeanCode; its sole constructor forwards all eight arguments to super
 * unchanged.
 */
package com.lorvotor.jzfp.pojo;

public class LocatePovertyCode extends BeanCode
{
    public LocatePovertyCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark)
    {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
