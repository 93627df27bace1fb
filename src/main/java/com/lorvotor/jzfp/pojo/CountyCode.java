/*
 * Gives BeanCode a separate type with no state of its own. The constructor forwards all eight
 * values unchanged.
 */
package com.lorvotor.jzfp.pojo;

public class CountyCode extends BeanCode {
    public CountyCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond,String remark){
        super(id, code, name, type, grp, dictType,isCond,remark);
    }
}
