package com.lorvotor.jzfp.pojo;

/**
 * Gives BeanCode a second distinct type. Its single constructor passes every argument straight to
 * the parent.
 */
public class CountyCodeNew extends BeanCode {

    public CountyCodeNew(Long id, String code, String name, String type, String grp, String dictType, boolean isCond,String remark){
        super(id, code, name, type, grp, dictType,isCond,remark);
    }
}
