/*
 * Holds one record of numbered fields keyed B10 to B48, plus a unit id, two timestamps and a
 * delete flag, as a mutable bean with no logic. Jackson reads and writes each field under its
 * @JsonProperty name, which repeats the Java field name exactly. Five B fields are Double, B16 is
 * a String and the rest are Integer. Every accessor only returns or assigns its own field.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 村级发展
 */
public class VillageDevelopment implements Serializable {

    /**
     * No field besides UnitID carries an identifier, so records can be told apart only by this
     * value and the timestamps.
     */
    @JsonProperty("UnitID")
    private String unitId;
    @JsonProperty("UpdateTime")
    private Date updateTime;

    @JsonProperty("CreateTime")
    private Date createTime;
    /**
     * Primitive boolean, so it is false when DeleteFlag is absent and can never be null, unlike
     * every other value field in this class.
     */
    @JsonProperty("DeleteFlag")
    private boolean deleteFlag;


    /**
     * B10 and B11 are Double while B12 and B13 are Integer; an Integer field holds no fractional
     * part, so a value like 1.5 cannot be kept there as sent.
     */
    @JsonProperty("B10")
    private Double B10;
    @JsonProperty("B11")
    private Double B11;
    @JsonProperty("B12")
    private Integer B12;
    @JsonProperty("B13")
    private Integer B13;
    /**
     * The numbering skips B14: no field or accessor exists for it between B13 and B15.
     */
    @JsonProperty("B15")
    private Double B15;
    /**
     * B16 is the only String among the B fields, so its content is kept as text and not checked
     * for being a number.
     */
    @JsonProperty("B16")
    private String B16;
    @JsonProperty("B17")
    private Integer B17;
    @JsonProperty("B18")
    private Double B18;
    @JsonProperty("B19")
    private Integer B19;
    @JsonProperty("B20")
    private Integer B20;
    @JsonProperty("B21")
    private Integer B21;
    @JsonProperty("B22")
    private Integer B22;
    @JsonProperty("B23")
    private Integer B23;
    @JsonProperty("B24")
    private Integer B24;
    @JsonProperty("B25")
    private Integer B25;
    @JsonProperty("B26")
    private Integer B26;
    @JsonProperty("B27")
    private Integer B27;
    @JsonProperty("B28")
    private Integer B28;
    @JsonProperty("B29")
    private Integer B29;
    @JsonProperty("B30")
    private Integer B30;
    /**
     * B31 is Double between Integer neighbours; Integer and Double do not convert into each other
     * by assignment, so check each declared type before copying values across fields.
     */
    @JsonProperty("B31")
    private Double B31;
    @JsonProperty("B32")
    private Integer B32;
    @JsonProperty("B33")
    private Integer B33;
    @JsonProperty("B34")
    private Integer B34;
    @JsonProperty("B35")
    private Integer B35;
    @JsonProperty("B36")
    private Integer B36;
    @JsonProperty("B37")
    private Integer B37;
    @JsonProperty("B38")
    private Integer B38;
    @JsonProperty("B39")
    private Integer B39;
    @JsonProperty("B40")
    private Integer B40;
    @JsonProperty("B41")
    private Integer B41;
    @JsonProperty("B42")
    private Integer B42;
    @JsonProperty("B43")
    private Integer B43;
    /**
     * The suffixed keys B43a, B44a, B45a and B45b are separate fields with their own JSON keys,
     * not parts of B43, B44 or B45.
     */
    @JsonProperty("B43a")
    private Integer B43a;
    @JsonProperty("B44")
    private Integer B44;
    @JsonProperty("B44a")
    private Integer B44a;
    @JsonProperty("B45")
    private Integer B45;
    @JsonProperty("B45a")
    private Integer B45a;
    @JsonProperty("B45b")
    private Integer B45b;
    @JsonProperty("B46")
    private Integer B46;
    @JsonProperty("B47")
    private Integer B47;
    @JsonProperty("B48")
    private Integer B48;

    /**
     * Accessors appear in a different order than the fields; each still touches only the field
     * whose name it carries.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Named isDeleteFlag because the field is a primitive boolean; the JavaBeans is-prefix lets
     * bean tools find it as the deleteFlag property.
     */
    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }


    public Double getB11() {
        return B11;
    }

    /**
     * Parameter b11 differs from field B11 only in case, so the assignment needs no this.
     * qualifier; Java treats the two names as distinct identifiers.
     */
    public void setB11(Double b11) {
        B11 = b11;
    }

    public Double getB15() {
        return B15;
    }

    public void setB15(Double b15) {
        B15 = b15;
    }

    public Integer getB17() {
        return B17;
    }

    public void setB17(Integer b17) {
        B17 = b17;
    }

    /**
     * Returns the raw String; null and an empty string stay distinct here.
     */
    public String getB16() {
        return B16;
    }

    public void setB16(String b16) {
        B16 = b16;
    }

    public Double getB18() {
        return B18;
    }

    public void setB18(Double b18) {
        B18 = b18;
    }

    public Integer getB21() {
        return B21;
    }

    public void setB21(Integer b21) {
        B21 = b21;
    }

    public Integer getB24() {
        return B24;
    }

    public void setB24(Integer b24) {
        B24 = b24;
    }

    public Integer getB22() {
        return B22;
    }

    public void setB22(Integer b22) {
        B22 = b22;
    }

    public Integer getB26() {
        return B26;
    }

    public void setB26(Integer b26) {
        B26 = b26;
    }

    public Integer getB28() {
        return B28;
    }

    public void setB28(Integer b28) {
        B28 = b28;
    }

    public Integer getB29() {
        return B29;
    }

    public void setB29(Integer b29) {
        B29 = b29;
    }

    public Integer getB30() {
        return B30;
    }

    public void setB30(Integer b30) {
        B30 = b30;
    }

    /**
     * Unboxing a null B31 into a double throws NullPointerException, and the same holds for the
     * Integer getters in this class.
     */
    public Double getB31() {
        return B31;
    }

    public void setB31(Double b31) {
        B31 = b31;
    }

    public Integer getB32() {
        return B32;
    }

    public void setB32(Integer b32) {
        B32 = b32;
    }

    public Integer getB34() {
        return B34;
    }

    public void setB34(Integer b34) {
        B34 = b34;
    }

    public Integer getB33() {
        return B33;
    }

    public void setB33(Integer b33) {
        B33 = b33;
    }

    public Integer getB35() {
        return B35;
    }

    public void setB35(Integer b35) {
        B35 = b35;
    }

    public Integer getB36() {
        return B36;
    }

    public void setB36(Integer b36) {
        B36 = b36;
    }

    public Integer getB38() {
        return B38;
    }

    public void setB38(Integer b38) {
        B38 = b38;
    }

    /**
     * The B44a accessors sit next to B44 but read and write only B44a; setting one never changes
     * the other.
     */
    public Integer getB44a() {
        return B44a;
    }

    public void setB44a(Integer b44a) {
        B44a = b44a;
    }

    public Integer getB44() {
        return B44;
    }

    public void setB44(Integer b44) {
        B44 = b44;
    }

    public Integer getB43a() {
        return B43a;
    }

    public void setB43a(Integer b43a) {
        B43a = b43a;
    }

    public Integer getB43() {
        return B43;
    }

    public void setB43(Integer b43) {
        B43 = b43;
    }

    public Integer getB42() {
        return B42;
    }

    public void setB42(Integer b42) {
        B42 = b42;
    }

    public Integer getB41() {
        return B41;
    }

    public void setB41(Integer b41) {
        B41 = b41;
    }

    public Integer getB39() {
        return B39;
    }

    public void setB39(Integer b39) {
        B39 = b39;
    }

    public Integer getB40() {
        return B40;
    }

    public void setB40(Integer b40) {
        B40 = b40;
    }

    public Double getB10() {
        return B10;
    }

    /**
     * Stores any Double, including negative or NaN, with no range check.
     */
    public void setB10(Double b10) {
        B10 = b10;
    }

    public Integer getB12() {
        return B12;
    }

    public void setB12(Integer b12) {
        B12 = b12;
    }

    public Integer getB13() {
        return B13;
    }

    public void setB13(Integer b13) {
        B13 = b13;
    }

    public Integer getB19() {
        return B19;
    }

    public void setB19(Integer b19) {
        B19 = b19;
    }

    public Integer getB20() {
        return B20;
    }

    public void setB20(Integer b20) {
        B20 = b20;
    }

    public Integer getB23() {
        return B23;
    }

    public void setB23(Integer b23) {
        B23 = b23;
    }

    public Integer getB25() {
        return B25;
    }

    public void setB25(Integer b25) {
        B25 = b25;
    }

    public Integer getB27() {
        return B27;
    }

    public void setB27(Integer b27) {
        B27 = b27;
    }

    public Integer getB37() {
        return B37;
    }

    public void setB37(Integer b37) {
        B37 = b37;
    }

    /**
     * B45, B45a and B45b are three independent Integers; no method here sums or compares them.
     */
    public Integer getB45() {
        return B45;
    }

    public void setB45(Integer b45) {
        B45 = b45;
    }

    public Integer getB45a() {
        return B45a;
    }

    public void setB45a(Integer b45a) {
        B45a = b45a;
    }

    public Integer getB45b() {
        return B45b;
    }

    public void setB45b(Integer b45b) {
        B45b = b45b;
    }

    public Integer getB46() {
        return B46;
    }

    public void setB46(Integer b46) {
        B46 = b46;
    }

    public Integer getB47() {
        return B47;
    }

    public void setB47(Integer b47) {
        B47 = b47;
    }

    public Integer getB48() {
        return B48;
    }

    /**
     * Like every setter here it simply overwrites the previous value, so calling it twice keeps
     * only the second.
     */
    public void setB48(Integer b48) {
        B48 = b48;
    }


}
