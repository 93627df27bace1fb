/*
 * Holds one JSON record as a flat bean: an identifier string, two timestamps, and seventy-six
 * nullable Double amounts, each bound to a capitalised JSON key through Jackson's @JsonProperty.
 * Data flows in through Jackson deserialization or the setters and out through the getters or
 * Jackson serialization; no method computes, checks or combines values. The only state is the
 * private fields, each read and written by exactly one getter and one setter pair. Callers need no
 * call order, and any field never set stays null.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Serializable works because every field type (String, Date, Double) is itself
 * Serializable. A freshly constructed instance has every field null until a setter or Jackson
 * fills it.
 */
public class PoorFund01IndeedCounty implements Serializable {
    /**
     * Jackson ties this annotated field to getIndID and setIndID through their shared name
     * "indID", so the rename to "IndID" covers reading and writing. Without it, the JSON key would
     * default to "indID". Under Jackson's default case-sensitive matching, an incoming "indID" key
     * is then an unknown property.
     */
    @JsonProperty("IndID")
    private String indID;

    /**
     * Kept as a mutable java.util.Date. How it is read from or written to JSON (epoch number or
     * formatted text) depends on the ObjectMapper's date settings, not on this class.
     */
    @JsonProperty("UpdateTime")
    private Date updateTime;

    /**
     * No code here sets or compares the two timestamps. A creation time later than the update time
     * is accepted unchanged.
     */
    @JsonProperty("CreateTime")
    private Date createTime;

    /**
     * The AllocAA keys run from 1 to 12, but the fields are declared out of numeric order. For
     * example, AllocAA4 comes before AllocAA3, and AllocAB10 sits among them. Search by name
     * rather than by position.
     */
    @JsonProperty("AllocAA10")
    private Double allocAA10;

    /**
     * Each amount is a boxed Double, so a key missing from the JSON leaves null, while an explicit
     * 0 gives 0.0. Code must tell these apart before unboxing.
     */
    @JsonProperty("AllocAA11")
    private Double allocAA11;

    @JsonProperty("AllocAA12")
    private Double allocAA12;

    @JsonProperty("AllocAA1")
    private Double allocAA1;

    @JsonProperty("AllocAA2")
    private Double allocAA2;

    @JsonProperty("AllocAA4")
    private Double allocAA4;

    @JsonProperty("AllocAA3")
    private Double allocAA3;

    @JsonProperty("AllocAA5")
    private Double allocAA5;

    @JsonProperty("AllocAA6")
    private Double allocAA6;

    /**
     * This is the first of twelve AllocAB fields, numbered 1 to 12. They are interleaved with the
     * AllocAA and AllocB fields rather than grouped together.
     */
    @JsonProperty("AllocAB10")
    private Double allocAB10;

    @JsonProperty("AllocAA8")
    private Double allocAA8;

    @JsonProperty("AllocAA7")
    private Double allocAA7;

    @JsonProperty("AllocAA9")
    private Double allocAA9;

    @JsonProperty("AllocAB11")
    private Double allocAB11;

    @JsonProperty("AllocAB1")
    private Double allocAB1;

    @JsonProperty("AllocAB12")
    private Double allocAB12;

    @JsonProperty("AllocAB2")
    private Double allocAB2;

    @JsonProperty("AllocAB3")
    private Double allocAB3;

    @JsonProperty("AllocAB5")
    private Double allocAB5;

    @JsonProperty("AllocAB6")
    private Double allocAB6;

    @JsonProperty("AllocAB4")
    private Double allocAB4;

    @JsonProperty("AllocAB7")
    private Double allocAB7;

    /**
     * The Get fields are plain data properties; the key "Get12" is literal. Because the Java field
     * is named get12, its accessor is getGet12, and the bean property name Jackson derives from it
     * is "get12", which matches the field.
     */
    @JsonProperty("Get12")
    private Double get12;

    @JsonProperty("AllocAB8")
    private Double allocAB8;

    @JsonProperty("Get11")
    private Double get11;

    @JsonProperty("Get10")
    private Double get10;

    /**
     * This starts the twelve AllocB fields, numbered 1 to 12. AllocAB9 appears between AllocB10
     * and AllocB11, so the groups overlap in declaration order.
     */
    @JsonProperty("AllocB9")
    private Double allocB9;

    @JsonProperty("AllocB8")
    private Double allocB8;

    @JsonProperty("AllocB6")
    private Double allocB6;

    @JsonProperty("AllocB5")
    private Double allocB5;

    @JsonProperty("AllocB2")
    private Double allocB2;

    @JsonProperty("AllocB12")
    private Double allocB12;

    @JsonProperty("AllocB10")
    private Double allocB10;

    @JsonProperty("AllocAB9")
    private Double allocAB9;

    @JsonProperty("AllocB11")
    private Double allocB11;

    @JsonProperty("AllocB1")
    private Double allocB1;

    @JsonProperty("AllocB3")
    private Double allocB3;

    @JsonProperty("AllocB4")
    private Double allocB4;

    @JsonProperty("AllocB7")
    private Double allocB7;

    /**
     * Get1 to Get9 are declared here in order. Get10 to Get12 are declared earlier, among the
     * AllocAB fields.
     */
    @JsonProperty("Get1")
    private Double get1;

    @JsonProperty("Get2")
    private Double get2;

    @JsonProperty("Get3")
    private Double get3;

    @JsonProperty("Get4")
    private Double get4;

    @JsonProperty("Get5")
    private Double get5;

    @JsonProperty("Get6")
    private Double get6;

    @JsonProperty("Get7")
    private Double get7;

    @JsonProperty("Get8")
    private Double get8;

    @JsonProperty("Get9")
    private Double get9;

    /**
     * These four Last fields are single values with no month-style number suffix. Like the others,
     * they are unchecked Doubles that may be null, negative, NaN or infinite.
     */
    @JsonProperty("LastCity")
    private Double lastCity;

    @JsonProperty("LastNation")
    private Double lastNation;

    @JsonProperty("LastCounty")
    private Double lastCounty;

    @JsonProperty("LastProvince")
    private Double lastProvince;

    /**
     * The OutComeA group holds twelve keys, 1 to 12. The JSON keys keep the capital C of
     * "OutCome", and because Jackson matching is exact by default, "Outcome" would not bind here.
     */
    @JsonProperty("OutComeA11")
    private Double outComeA11;

    @JsonProperty("OutComeA10")
    private Double outComeA10;

    @JsonProperty("OutComeA12")
    private Double outComeA12;

    @JsonProperty("OutComeA2")
    private Double outComeA2;

    @JsonProperty("OutComeA1")
    private Double outComeA1;

    @JsonProperty("OutComeA3")
    private Double outComeA3;

    @JsonProperty("OutComeA4")
    private Double outComeA4;

    @JsonProperty("OutComeA5")
    private Double outComeA5;

    @JsonProperty("OutComeA6")
    private Double outComeA6;

    @JsonProperty("OutComeA7")
    private Double outComeA7;

    @JsonProperty("OutComeA8")
    private Double outComeA8;

    @JsonProperty("OutComeA9")
    private Double outComeA9;

    /**
     * The OutComeB group mirrors OutComeA with its own twelve keys. The two groups share no
     * storage, and neither derives from the other.
     */
    @JsonProperty("OutComeB10")
    private Double outComeB10;

    @JsonProperty("OutComeB11")
    private Double outComeB11;

    @JsonProperty("OutComeB12")
    private Double outComeB12;

    @JsonProperty("OutComeB2")
    private Double outComeB2;

    @JsonProperty("OutComeB1")
    private Double outComeB1;

    @JsonProperty("OutComeB3")
    private Double outComeB3;

    @JsonProperty("OutComeB4")
    private Double outComeB4;

    @JsonProperty("OutComeB5")
    private Double outComeB5;

    @JsonProperty("OutComeB6")
    private Double outComeB6;

    @JsonProperty("OutComeB7")
    private Double outComeB7;

    @JsonProperty("OutComeB8")
    private Double outComeB8;

    @JsonProperty("OutComeB9")
    private Double outComeB9;

    /**
     * Returns the stored identifier as is, including null when none was set. No format or length
     * is enforced anywhere in this class.
     */
    public String getIndID() {
        return indID;
    }

    /**
     * Accepts any string, null included, and overwrites the previous value without validation.
     */
    public void setIndID(String indID) {
        this.indID = indID;
    }

    /**
     * Returns the same Date instance that was stored, with no copy. Calling setTime on the result
     * changes this object's update time as well.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores the caller's Date reference itself. Later changes the caller makes to that Date
     * therefore show through getUpdateTime.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored creation Date reference, which is shared with callers in the same way as
     * updateTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the reference without copying or checking it against updateTime. For example, a
     * creation time of 10:00 and an update time of 09:00 are both kept.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns a boxed value that may be null. Writing "double d = getAllocAA10();" throws
     * NullPointerException when the key was absent from the JSON.
     */
    public Double getAllocAA10() {
        return allocAA10;
    }

    /**
     * Passing null clears the amount. Passing a primitive double autoboxes it, so setAllocAA10(5)
     * stores 5.0.
     */
    public void setAllocAA10(Double allocAA10) {
        this.allocAA10 = allocAA10;
    }

    public Double getAllocAA11() {
        return allocAA11;
    }

    public void setAllocAA11(Double allocAA11) {
        this.allocAA11 = allocAA11;
    }

    public Double getAllocAA12() {
        return allocAA12;
    }

    public void setAllocAA12(Double allocAA12) {
        this.allocAA12 = allocAA12;
    }

    public Double getAllocAA1() {
        return allocAA1;
    }

    public void setAllocAA1(Double allocAA1) {
        this.allocAA1 = allocAA1;
    }

    public Double getAllocAA2() {
        return allocAA2;
    }

    public void setAllocAA2(Double allocAA2) {
        this.allocAA2 = allocAA2;
    }

    public Double getAllocAA4() {
        return allocAA4;
    }

    public void setAllocAA4(Double allocAA4) {
        this.allocAA4 = allocAA4;
    }

    public Double getAllocAA3() {
        return allocAA3;
    }

    public void setAllocAA3(Double allocAA3) {
        this.allocAA3 = allocAA3;
    }

    public Double getAllocAA5() {
        return allocAA5;
    }

    public void setAllocAA5(Double allocAA5) {
        this.allocAA5 = allocAA5;
    }

    public Double getAllocAA6() {
        return allocAA6;
    }

    public void setAllocAA6(Double allocAA6) {
        this.allocAA6 = allocAA6;
    }

    /**
     * Like every accessor in this class, this getter is a direct field read. Its position between
     * getAllocAA6 and getAllocAA8 follows the field declaration order, not the number.
     */
    public Double getAllocAB10() {
        return allocAB10;
    }

    public void setAllocAB10(Double allocAB10) {
        this.allocAB10 = allocAB10;
    }

    public Double getAllocAA8() {
        return allocAA8;
    }

    public void setAllocAA8(Double allocAA8) {
        this.allocAA8 = allocAA8;
    }

    public Double getAllocAA7() {
        return allocAA7;
    }

    public void setAllocAA7(Double allocAA7) {
        this.allocAA7 = allocAA7;
    }

    public Double getAllocAA9() {
        return allocAA9;
    }

    public void setAllocAA9(Double allocAA9) {
        this.allocAA9 = allocAA9;
    }

    public Double getAllocAB11() {
        return allocAB11;
    }

    public void setAllocAB11(Double allocAB11) {
        this.allocAB11 = allocAB11;
    }

    public Double getAllocAB1() {
        return allocAB1;
    }

    public void setAllocAB1(Double allocAB1) {
        this.allocAB1 = allocAB1;
    }

    public Double getAllocAB12() {
        return allocAB12;
    }

    public void setAllocAB12(Double allocAB12) {
        this.allocAB12 = allocAB12;
    }

    public Double getAllocAB2() {
        return allocAB2;
    }

    public void setAllocAB2(Double allocAB2) {
        this.allocAB2 = allocAB2;
    }

    public Double getAllocAB3() {
        return allocAB3;
    }

    public void setAllocAB3(Double allocAB3) {
        this.allocAB3 = allocAB3;
    }

    public Double getAllocAB5() {
        return allocAB5;
    }

    public void setAllocAB5(Double allocAB5) {
        this.allocAB5 = allocAB5;
    }

    public Double getAllocAB6() {
        return allocAB6;
    }

    public void setAllocAB6(Double allocAB6) {
        this.allocAB6 = allocAB6;
    }

    public Double getAllocAB4() {
        return allocAB4;
    }

    public void setAllocAB4(Double allocAB4) {
        this.allocAB4 = allocAB4;
    }

    public Double getAllocAB7() {
        return allocAB7;
    }

    public void setAllocAB7(Double allocAB7) {
        this.allocAB7 = allocAB7;
    }

    public Double getGet12() {
        return get12;
    }

    public void setGet12(Double get12) {
        this.get12 = get12;
    }

    public Double getAllocAB8() {
        return allocAB8;
    }

    public void setAllocAB8(Double allocAB8) {
        this.allocAB8 = allocAB8;
    }

    public Double getGet11() {
        return get11;
    }

    public void setGet11(Double get11) {
        this.get11 = get11;
    }

    public Double getGet10() {
        return get10;
    }

    public void setGet10(Double get10) {
        this.get10 = get10;
    }

    /**
     * The AllocB accessors follow the same shuffled numbering as their fields, running 9, 8, 6, 5,
     * 2, 12, 10, then AB9, 11, 1, 3, 4, 7.
     */
    public Double getAllocB9() {
        return allocB9;
    }

    public void setAllocB9(Double allocB9) {
        this.allocB9 = allocB9;
    }

    public Double getAllocB8() {
        return allocB8;
    }

    public void setAllocB8(Double allocB8) {
        this.allocB8 = allocB8;
    }

    public Double getAllocB6() {
        return allocB6;
    }

    public void setAllocB6(Double allocB6) {
        this.allocB6 = allocB6;
    }

    public Double getAllocB5() {
        return allocB5;
    }

    public void setAllocB5(Double allocB5) {
        this.allocB5 = allocB5;
    }

    public Double getAllocB2() {
        return allocB2;
    }

    public void setAllocB2(Double allocB2) {
        this.allocB2 = allocB2;
    }

    public Double getAllocB12() {
        return allocB12;
    }

    public void setAllocB12(Double allocB12) {
        this.allocB12 = allocB12;
    }

    public Double getAllocB10() {
        return allocB10;
    }

    public void setAllocB10(Double allocB10) {
        this.allocB10 = allocB10;
    }

    public Double getAllocAB9() {
        return allocAB9;
    }

    public void setAllocAB9(Double allocAB9) {
        this.allocAB9 = allocAB9;
    }

    public Double getAllocB11() {
        return allocB11;
    }

    public void setAllocB11(Double allocB11) {
        this.allocB11 = allocB11;
    }

    public Double getAllocB1() {
        return allocB1;
    }

    public void setAllocB1(Double allocB1) {
        this.allocB1 = allocB1;
    }

    public Double getAllocB3() {
        return allocB3;
    }

    public void setAllocB3(Double allocB3) {
        this.allocB3 = allocB3;
    }

    public Double getAllocB4() {
        return allocB4;
    }

    public void setAllocB4(Double allocB4) {
        this.allocB4 = allocB4;
    }

    public Double getAllocB7() {
        return allocB7;
    }

    public void setAllocB7(Double allocB7) {
        this.allocB7 = allocB7;
    }

    /**
     * Accessors for Get1 to Get9 follow here in numeric order, each returning the raw boxed value,
     * null included.
     */
    public Double getGet1() {
        return get1;
    }

    public void setGet1(Double get1) {
        this.get1 = get1;
    }

    public Double getGet2() {
        return get2;
    }

    public void setGet2(Double get2) {
        this.get2 = get2;
    }

    public Double getGet3() {
        return get3;
    }

    public void setGet3(Double get3) {
        this.get3 = get3;
    }

    public Double getGet4() {
        return get4;
    }

    public void setGet4(Double get4) {
        this.get4 = get4;
    }

    public Double getGet5() {
        return get5;
    }

    public void setGet5(Double get5) {
        this.get5 = get5;
    }

    public Double getGet6() {
        return get6;
    }

    public void setGet6(Double get6) {
        this.get6 = get6;
    }

    public Double getGet7() {
        return get7;
    }

    public void setGet7(Double get7) {
        this.get7 = get7;
    }

    public Double getGet8() {
        return get8;
    }

    public void setGet8(Double get8) {
        this.get8 = get8;
    }

    public Double getGet9() {
        return get9;
    }

    public void setGet9(Double get9) {
        this.get9 = get9;
    }

    /**
     * Returns whatever was last stored. No relation to the other Last values, or to any sum of the
     * numbered fields, is computed or enforced.
     */
    public Double getLastCity() {
        return lastCity;
    }

    public void setLastCity(Double lastCity) {
        this.lastCity = lastCity;
    }

    /**
     * Independent of lastCity and the other Last fields; setting one never changes another.
     */
    public Double getLastNation() {
        return lastNation;
    }

    public void setLastNation(Double lastNation) {
        this.lastNation = lastNation;
    }

    public Double getLastCounty() {
        return lastCounty;
    }

    public void setLastCounty(Double lastCounty) {
        this.lastCounty = lastCounty;
    }

    public Double getLastProvince() {
        return lastProvince;
    }

    public void setLastProvince(Double lastProvince) {
        this.lastProvince = lastProvince;
    }

    /**
     * The OutComeA accessors start at 11, then run 10, 12, 2, 1 and 3 to 9, matching the field
     * order.
     */
    public Double getOutComeA11() {
        return outComeA11;
    }

    public void setOutComeA11(Double outComeA11) {
        this.outComeA11 = outComeA11;
    }

    public Double getOutComeA10() {
        return outComeA10;
    }

    public void setOutComeA10(Double outComeA10) {
        this.outComeA10 = outComeA10;
    }

    public Double getOutComeA12() {
        return outComeA12;
    }

    public void setOutComeA12(Double outComeA12) {
        this.outComeA12 = outComeA12;
    }

    public Double getOutComeA2() {
        return outComeA2;
    }

    public void setOutComeA2(Double outComeA2) {
        this.outComeA2 = outComeA2;
    }

    public Double getOutComeA1() {
        return outComeA1;
    }

    public void setOutComeA1(Double outComeA1) {
        this.outComeA1 = outComeA1;
    }

    public Double getOutComeA3() {
        return outComeA3;
    }

    public void setOutComeA3(Double outComeA3) {
        this.outComeA3 = outComeA3;
    }

    public Double getOutComeA4() {
        return outComeA4;
    }

    public void setOutComeA4(Double outComeA4) {
        this.outComeA4 = outComeA4;
    }

    public Double getOutComeA5() {
        return outComeA5;
    }

    public void setOutComeA5(Double outComeA5) {
        this.outComeA5 = outComeA5;
    }

    public Double getOutComeA6() {
        return outComeA6;
    }

    public void setOutComeA6(Double outComeA6) {
        this.outComeA6 = outComeA6;
    }

    public Double getOutComeA7() {
        return outComeA7;
    }

    public void setOutComeA7(Double outComeA7) {
        this.outComeA7 = outComeA7;
    }

    public Double getOutComeA8() {
        return outComeA8;
    }

    public void setOutComeA8(Double outComeA8) {
        this.outComeA8 = outComeA8;
    }

    public Double getOutComeA9() {
        return outComeA9;
    }

    public void setOutComeA9(Double outComeA9) {
        this.outComeA9 = outComeA9;
    }

    /**
     * The OutComeB accessors run 10, 11, 12, 2, 1 and then 3 to 9. Any consumer that loops over
     * the numbers must call each accessor by name, because the class has no indexed access.
     */
    public Double getOutComeB10() {
        return outComeB10;
    }

    public void setOutComeB10(Double outComeB10) {
        this.outComeB10 = outComeB10;
    }

    public Double getOutComeB11() {
        return outComeB11;
    }

    public void setOutComeB11(Double outComeB11) {
        this.outComeB11 = outComeB11;
    }

    public Double getOutComeB12() {
        return outComeB12;
    }

    public void setOutComeB12(Double outComeB12) {
        this.outComeB12 = outComeB12;
    }

    public Double getOutComeB2() {
        return outComeB2;
    }

    public void setOutComeB2(Double outComeB2) {
        this.outComeB2 = outComeB2;
    }

    public Double getOutComeB1() {
        return outComeB1;
    }

    public void setOutComeB1(Double outComeB1) {
        this.outComeB1 = outComeB1;
    }

    public Double getOutComeB3() {
        return outComeB3;
    }

    public void setOutComeB3(Double outComeB3) {
        this.outComeB3 = outComeB3;
    }

    public Double getOutComeB4() {
        return outComeB4;
    }

    public void setOutComeB4(Double outComeB4) {
        this.outComeB4 = outComeB4;
    }

    public Double getOutComeB5() {
        return outComeB5;
    }

    public void setOutComeB5(Double outComeB5) {
        this.outComeB5 = outComeB5;
    }

    public Double getOutComeB6() {
        return outComeB6;
    }

    public void setOutComeB6(Double outComeB6) {
        this.outComeB6 = outComeB6;
    }

    public Double getOutComeB7() {
        return outComeB7;
    }

    public void setOutComeB7(Double outComeB7) {
        this.outComeB7 = outComeB7;
    }

    public Double getOutComeB8() {
        return outComeB8;
    }

    public void setOutComeB8(Double outComeB8) {
        this.outComeB8 = outComeB8;
    }

    /**
     * Returns the last numbered OutComeB amount as stored, null when never set.
     */
    public Double getOutComeB9() {
        return outComeB9;
    }

    /**
     * This final setter, like all the others, only assigns the field. No listener, total or
     * timestamp is touched, so updateTime must be set separately if a change should be recorded.
     */
    public void setOutComeB9(Double outComeB9) {
        this.outComeB9 = outComeB9;
    }
}
