/*
 * Adds nothing to BeanCode: its one constructor passes all eight arguments up unchanged.
 */
package com.lorvotor.jzfp.pojo;

public class AreaPairPovertyCode extends BeanCode{


    public AreaPairPovertyCode(Long id, String code, String name, String type, String grp, String dictType, boolean isCond, String remark) {
        super(id, code, name, type, grp, dictType, isCond, remark);
    }
}
