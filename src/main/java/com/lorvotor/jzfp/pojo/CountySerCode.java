/*
 * Gives BusinessCode its own type with no added state. The no-arg constructor allows reflective
 * creation, and the other forwards eight values unchanged.
 */
package com.lorvotor.jzfp.pojo;

public class CountySerCode extends BusinessCode {

    /**
     * The implicit super() call needs BusinessCode to have an accessible no-arg constructor. Every
     * inherited field keeps whatever that constructor sets.
     */
    public CountySerCode() { }

    public CountySerCode(Long id, String code, String name, String type, String fundCondition, String unitScope, String valType, String remark){
        super(id, code, name, type, fundCondition, unitScope, valType,remark);
    }

}
