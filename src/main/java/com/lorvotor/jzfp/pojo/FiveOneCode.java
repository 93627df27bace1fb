/*
 * BeanCode subtype whose only member forwards its eight constructor arguments, in order, to the
 * superclass.
 */
package com.lorvotor.jzfp.pojo;

/**
 * @Description: 代码
 */
public class FiveOneCode extends BeanCode {
    public FiveOneCode(Long id, String code, String name, String type, String grp,
                      String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
