/*
 * Extends BusinessCode with two constructors: an empty one, which needs BusinessCode's no-argument
 * constructor, and one forwarding eight values.
 */
package com.lorvotor.jzfp.pojo;

public class CityServiceCode extends BusinessCode {


    public CityServiceCode() {

    }

    public CityServiceCode(Long id, String code, String name, String type, String fundCondition, String unitScope, String valType, String remark) {
        super(id, code, name, type, fundCondition, unitScope, valType, remark);
    }
}
