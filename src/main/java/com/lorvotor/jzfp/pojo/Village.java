/*
 * Carries one village-level record keyed by unitId: contacts and sign-off names, plan flags,
 * income figures, two head counts, and numbered groups of farming-area, person and poor-person
 * figures. Each field is bound to a JSON key by a Jackson annotation and reached only through its
 * own getter and setter. There is no constructor beyond the implicit one, so Jackson and callers
 * start from an empty object. No method derives, totals or checks a value, so the numbered figures
 * carry no relation to one another here.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares no constructor, so the implicit no-argument one is used; every boxed field starts null
 * and deleteFlag false.
 */
public class Village implements Serializable {

    /**
     * Capitalised JSON keys differ from the camel-case field names, so the annotation, not the
     * field name, fixes the wire key; renaming a field is harmless, but editing an annotation
     * value is not.
     */
    @JsonProperty(value = "UnitID")
    private String unitId;//部门ID
    /**
     * Timestamps are java.util.Date, whose JSON form follows the ObjectMapper's date settings.
     */
    @JsonProperty(value = "UpdateTime")
    private Date updateTime;
    @JsonProperty(value = "CreateTime")
    private Date createTime;
    @JsonProperty(value = "DeleteFlag")
    private boolean deleteFlag;
    @JsonProperty(value = "Responsibler")
    private String responsibler;//部门负责人
    @JsonProperty(value = "Phone")
    private String phone;//联系电话
    /**
     * Several flag-like values here and below, such as isPlanPoverty and deepPovertyVillage, are
     * String, so any text is accepted and callers decide what counts as yes or no.
     */
    @JsonProperty(value = "VillageAttribute")
    private String villageAttribute;//村集体属性
    @JsonProperty(value = "UnitCode")
    private String unitCode;//部门编号
    /**
     * Integer, so only whole numbers are held and an absent key leaves null; callers doing
     * arithmetic must handle null before unboxing, or a NullPointerException follows.
     */
    @JsonProperty(value = "VillageAmount")
    private Integer villageAmount;//年经营收益
    @JsonProperty(value = "CattleAmount")
    private Integer cattleAmount;//年分红收益
    @JsonProperty(value = "PoorUnit")
    private String poorUnit;//对口扶贫单位
    @JsonProperty(value = "WorkUnit")
    private String workUnit;//第一书记所在工作单位 WorkUnit
    @JsonProperty(value = "Editor")
    private String editor;//整理人
    @JsonProperty(value = "VilLeaderSign")
    private String vilLeaderSign;//村委负责人签字
    /**
     * The sign-off fields are plain String values with no link to the person-name fields, so a
     * signature entry and a responsibler entry are set independently.
     */
    @JsonProperty(value = "VilSecretarySign")
    private String vilSecretarySign;//村支部书记签字
    @JsonProperty(value = "FirstSecrSign")
    private String firstSecrSign;//第一书记签字
    @JsonProperty(value = "MainLeadersSign")
    private String mainLeadersSign;//帮扶单位主要领导人签字
    @JsonProperty(value = "Remark")
    private String remark;//备注
    @JsonProperty(value = "IsPlanPoverty")
    private String isPlanPoverty;//是否计划脱贫出列 IsPlanPoverty
    @JsonProperty(value = "AnnualPrePoverty")
    private String annualPrePoverty;//年度预计脱贫情况 AnnualPrePoverty
    @JsonProperty(value = "Area")
    private String area;//所属地区 Area
    @JsonProperty(value = "DeepPovertyVillage")
    private String deepPovertyVillage;//是否深度贫困村 DeepPovertyVillage

    /**
     * Name and phone pairs such as villageSecretary and villSecContact are separate Strings;
     * setting one does not touch the other, and no phone format is checked.
     */
    @JsonProperty(value = "VillageSecretary")
    private String villageSecretary;//村支书记
    @JsonProperty(value = "VillSecContact")
    private String villSecContact;//村支书记电话
    @JsonProperty(value = "VillageLeader")
    private String villageLeader;//村负责人
    @JsonProperty(value = "VillLeaderContact")
    private String villLeaderContact;//村负责人电话
    /**
     * Counts here are Integer and may be null, unlike deleteFlag, so zero and absent are different
     * states.
     */
    @JsonProperty(value = "CPCMember")
    private Integer CPCMember;//党员数
    @JsonProperty(value = "VillNumberStu")
    private Integer villNumberStu;//村干部个数
    //    农作耕种面积
    @JsonProperty(value = "FarmingArea1")
    private Double farmingArea1;
    /**
     * The seven farming-area values are Double, so fractional areas such as 2.5 are kept; each is
     * independent, and any total over them must be computed by the caller, skipping or zeroing
     * nulls.
     */
    @JsonProperty(value = "FarmingArea2")
    private Double farmingArea2;
    @JsonProperty(value = "FarmingArea3")
    private Double farmingArea3;
    @JsonProperty(value = "FarmingArea4")
    private Double farmingArea4;
    @JsonProperty(value = "FarmingArea5")
    private Double farmingArea5;
    @JsonProperty(value = "FarmingArea6")
    private Double farmingArea6;
    @JsonProperty(value = "FarmingArea7")
    private Double farmingArea7;
    //    户数、人数统计
    @JsonProperty(value = "PersonNum")
    private Integer personNum;
    /**
     * The numbered person counts sit beside personNum with no sum or check linking them; for
     * example, personNum 10 with personNum1 12 is stored unchanged.
     */
    @JsonProperty(value = "PersonNum1")
    private Integer personNum1;
    @JsonProperty(value = "PersonNum2")
    private Integer personNum2;
    @JsonProperty(value = "PersonNum3")
    private Integer personNum3;
    @JsonProperty(value = "PersonNum4")
    private Integer personNum4;
    @JsonProperty(value = "PersonNum5")
    private Integer personNum5;
    @JsonProperty(value = "PersonNum6")
    private Integer personNum6;
    @JsonProperty(value = "PersonNum7")
    private Integer personNum7;
    /**
     * poorNum and its two numbered variants follow the same rule: separate Integer values, null
     * when absent, never reconciled here.
     */
    @JsonProperty(value = "PoorNum")
    private Integer poorNum;
    @JsonProperty(value = "PoorNum1")
    private Integer poorNum1;
    @JsonProperty(value = "PoorNum2")
    private Integer poorNum2;

    /**
     * The getters and setters below are ordered differently from the fields, but each pair touches
     * only its own field.
     */
    public String getDeepPovertyVillage() {
        return deepPovertyVillage;
    }

    public void setDeepPovertyVillage(String deepPovertyVillage) {
        this.deepPovertyVillage = deepPovertyVillage;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAnnualPrePoverty() {
        return annualPrePoverty;
    }

    public void setAnnualPrePoverty(String annualPrePoverty) {
        this.annualPrePoverty = annualPrePoverty;
    }

    /**
     * With the getIs prefix on a String field, bean tools derive the property name isPlanPoverty;
     * renaming the getter would change that name.
     */
    public String getIsPlanPoverty() {
        return isPlanPoverty;
    }

    public void setIsPlanPoverty(String isPlanPoverty) {
        this.isPlanPoverty = isPlanPoverty;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes made through the returned object show
     * in this record; setUpdateTime and setCreateTime likewise keep the caller's object.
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
     * Primitive boolean read through the is-prefix convention; a JSON body without "DeleteFlag"
     * leaves it false.
     */
    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getResponsibler() {
        return responsibler;
    }

    public void setResponsibler(String responsibler) {
        this.responsibler = responsibler;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVillageAttribute() {
        return villageAttribute;
    }

    public void setVillageAttribute(String villageAttribute) {
        this.villageAttribute = villageAttribute;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    /**
     * Returns null when no value was set, so assigning the result to an int throws
     * NullPointerException on unboxing.
     */
    public Integer getVillageAmount() {
        return villageAmount;
    }

    public void setVillageAmount(Integer villageAmount) {
        this.villageAmount = villageAmount;
    }

    public Integer getCattleAmount() {
        return cattleAmount;
    }

    public void setCattleAmount(Integer cattleAmount) {
        this.cattleAmount = cattleAmount;
    }

    public String getPoorUnit() {
        return poorUnit;
    }

    public void setPoorUnit(String poorUnit) {
        this.poorUnit = poorUnit;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getVilLeaderSign() {
        return vilLeaderSign;
    }

    public void setVilLeaderSign(String vilLeaderSign) {
        this.vilLeaderSign = vilLeaderSign;
    }

    public String getVilSecretarySign() {
        return vilSecretarySign;
    }

    public void setVilSecretarySign(String vilSecretarySign) {
        this.vilSecretarySign = vilSecretarySign;
    }

    public String getFirstSecrSign() {
        return firstSecrSign;
    }

    public void setFirstSecrSign(String firstSecrSign) {
        this.firstSecrSign = firstSecrSign;
    }

    public String getMainLeadersSign() {
        return mainLeadersSign;
    }

    public void setMainLeadersSign(String mainLeadersSign) {
        this.mainLeadersSign = mainLeadersSign;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPoorNum() {
        return poorNum;
    }

    public void setPoorNum(Integer poorNum) {
        this.poorNum = poorNum;
    }

    /**
     * The farming-area accessors run from 7 down to 1, with 2 before 3; the order has no effect,
     * since each reads or writes only its own field.
     */
    public Double getFarmingArea7() {
        return farmingArea7;
    }

    public void setFarmingArea7(Double farmingArea7) {
        this.farmingArea7 = farmingArea7;
    }

    public Double getFarmingArea6() {
        return farmingArea6;
    }

    public void setFarmingArea6(Double farmingArea6) {
        this.farmingArea6 = farmingArea6;
    }

    public Double getFarmingArea5() {
        return farmingArea5;
    }

    public void setFarmingArea5(Double farmingArea5) {
        this.farmingArea5 = farmingArea5;
    }

    public Double getFarmingArea4() {
        return farmingArea4;
    }

    public void setFarmingArea4(Double farmingArea4) {
        this.farmingArea4 = farmingArea4;
    }

    public Double getFarmingArea2() {
        return farmingArea2;
    }

    public void setFarmingArea2(Double farmingArea2) {
        this.farmingArea2 = farmingArea2;
    }

    public Double getFarmingArea3() {
        return farmingArea3;
    }

    public void setFarmingArea3(Double farmingArea3) {
        this.farmingArea3 = farmingArea3;
    }

    public Double getFarmingArea1() {
        return farmingArea1;
    }

    public void setFarmingArea1(Double farmingArea1) {
        this.farmingArea1 = farmingArea1;
    }

    /**
     * Person-count accessors run from 7 down to personNum; as with the area group, nothing here
     * sums them.
     */
    public Integer getPersonNum7() {
        return personNum7;
    }

    public void setPersonNum7(Integer personNum7) {
        this.personNum7 = personNum7;
    }

    public Integer getPersonNum6() {
        return personNum6;
    }

    public void setPersonNum6(Integer personNum6) {
        this.personNum6 = personNum6;
    }

    public Integer getPersonNum5() {
        return personNum5;
    }

    public void setPersonNum5(Integer personNum5) {
        this.personNum5 = personNum5;
    }

    public Integer getPersonNum4() {
        return personNum4;
    }

    public void setPersonNum4(Integer personNum4) {
        this.personNum4 = personNum4;
    }

    public Integer getPersonNum3() {
        return personNum3;
    }

    public void setPersonNum3(Integer personNum3) {
        this.personNum3 = personNum3;
    }

    public Integer getPersonNum2() {
        return personNum2;
    }

    public void setPersonNum2(Integer personNum2) {
        this.personNum2 = personNum2;
    }

    public Integer getPersonNum1() {
        return personNum1;
    }

    public void setPersonNum1(Integer personNum1) {
        this.personNum1 = personNum1;
    }

    public Integer getPersonNum() {
        return personNum;
    }

    public void setPersonNum(Integer personNum) {
        this.personNum = personNum;
    }

    public Integer getPoorNum2() {
        return poorNum2;
    }

    public void setPoorNum2(Integer poorNum2) {
        this.poorNum2 = poorNum2;
    }

    public Integer getPoorNum1() {
        return poorNum1;
    }

    public void setPoorNum1(Integer poorNum1) {
        this.poorNum1 = poorNum1;
    }

    public String getVillageSecretary() {
        return villageSecretary;
    }

    public void setVillageSecretary(String villageSecretary) {
        this.villageSecretary = villageSecretary;
    }

    public String getVillSecContact() {
        return villSecContact;
    }

    public void setVillSecContact(String villSecContact) {
        this.villSecContact = villSecContact;
    }

    public String getVillageLeader() {
        return villageLeader;
    }

    public void setVillageLeader(String villageLeader) {
        this.villageLeader = villageLeader;
    }

    public String getVillLeaderContact() {
        return villLeaderContact;
    }

    public void setVillLeaderContact(String villLeaderContact) {
        this.villLeaderContact = villLeaderContact;
    }

    /**
     * Like the other counts, returns null rather than 0 when unset, so zero and absent stay
     * distinguishable.
     */
    public Integer getCPCMember() {
        return CPCMember;
    }

    public void setCPCMember(Integer CPCMember) {
        this.CPCMember = CPCMember;
    }

    public Integer getVillNumberStu() {
        return villNumberStu;
    }

    /**
     * Accepts any Integer, including negatives or null; no range is enforced.
     */
    public void setVillNumberStu(Integer villNumberStu) {
        this.villNumberStu = villNumberStu;
    }
}
