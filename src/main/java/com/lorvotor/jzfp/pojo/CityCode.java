/*
 * Forwards its eight constructor arguments to BeanCode untouched and declares no fields or
 * methods.
 */
package com.lorvotor.jzfp.pojo;

public class CityCode extends BeanCode{
    
    public CityCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
