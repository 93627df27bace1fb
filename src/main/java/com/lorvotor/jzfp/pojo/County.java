/*
 * Holds one county record as a serializable bean that Jackson maps to and from JSON with
 * capitalized keys; for example, the JSON key "UnitID" fills unitId. Data gets in two ways. JSON
 * binding starts from the no-arg constructor and then fills each annotated property. Each
 * positional constructor fills a fixed subset of fields and leaves the rest null, or false for
 * deleteFlag. From then on the getters and setters give plain read and write access, and no method
 * checks, trims or converts a value.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * There is no declared serialVersionUID, so Java serialization computes one from the class shape.
 * Adding or removing a field changes it, and streams written before the change will no longer
 * deserialize.
 */
public class County implements Serializable {
    @JsonProperty("Auditor")
     private String auditor;
    @JsonProperty("AuditorContact")
     private String auditorContact;
    @JsonProperty("CountyAttribute")
     private String countyAttribute;
    /**
     * Both timestamps are java.util.Date. Their JSON form follows whatever date settings the
     * ObjectMapper in use has, since nothing here sets a format.
     */
    @JsonProperty("CreateTime")
     private Date createTime;
    /**
     * This is a primitive boolean, so it can never be null. It stays false when the JSON has no
     * "DeleteFlag" key and when the chosen constructor does not take it, as with the no-arg and
     * unitId-only constructors.
     */
    @JsonProperty("DeleteFlag")
     private boolean deleteFlag;
    @JsonProperty("Editor")
     private String editor;
    @JsonProperty("EditorContact")
     private String editorContact;
    @JsonProperty("Industry1")
     private String industry1;
    @JsonProperty("Industry2")
     private String industry2;
    @JsonProperty("Industry3")
     private String industry3;
    @JsonProperty("PlanExitTime")
     private String planExitTime;
    @JsonProperty("PoorUnit")
     private String poorUnit;
    /**
     * povertyInc is the only Double among the county figures and may be null. Unboxing it into a
     * double without a null check throws NullPointerException.
     */
    @JsonProperty("PovertyInc")
     private Double povertyInc;
    @JsonProperty("Remark")
     private String remark;
    @JsonProperty("Responsibler")
     private String responsibler;
    @JsonProperty("SubordinateArea")
     private String subordinateArea;
    /**
     * unitId is the one value the single-argument constructor sets, and every constructor except
     * the no-arg one sets it.
     */
    @JsonProperty("UnitID")
     private String unitId;
    @JsonProperty("UpdateTime")
     private Date updateTime;
    @JsonProperty("WorkUnitName")
     private String workUnitName;
    /**
     * The GDP, finance and income figures are kept as text exactly as received, so "12.5" stays
     * the string "12.5". Any arithmetic has to parse the text first and handle empty or
     * non-numeric input.
     */
    @JsonProperty("GDPTotal")
     private String gdpTotal;
    @JsonProperty("GDPGrowRate")
     private String gdpGrowRate;
    @JsonProperty("FinancialIncome")
     private String financialIncome;
    @JsonProperty("FinancialOutcome")
     private String financialOutcome;
    @JsonProperty("AveIncome")
     private String aveIncome;
    @JsonProperty("FinancialPoorOutcome")
     private String financialPoorOutcome;
    @JsonProperty("AveIncomeGrowRate")
     private String aveIncomeGrowRate;
    /**
     * No constructor sets personSum1, phone or villageSum1. They stay null unless JSON binding or
     * a setter fills them.
     */
    @JsonProperty("PersonSum1")
     private String personSum1;
    @JsonProperty("Phone")
     private String phone;
    @JsonProperty("VillageSum1")
     private String villageSum1;

    /**
     * No constructor sets any field in this village, forest and land group. They are filled only
     * through JSON or the setters.
     */
    @JsonProperty("VillagePerson")
     private String villagePerson;
    @JsonProperty("VillageHouser")
     private String villageHouser;
    @JsonProperty("ForestCoverage")
     private String forestCoverage;
    @JsonProperty("PoorForestFarm")
     private String poorForestFarm;
    @JsonProperty("ForestFarm")
     private String forestFarm;
    @JsonProperty("ToGrasslandArea")
     private String toGrasslandArea;
    @JsonProperty("RockDesertificationArea")
     private String rockDesertificationArea;
    @JsonProperty("DesertificationArea")
     private String desertificationArea;
    @JsonProperty("FarmlandArea")
     private String farmlandArea;
    @JsonProperty("LandArea")
     private String landArea;

    /**
     * The org and staff fields are set only by the 32-argument constructor, JSON binding or the
     * setters.
     */
    @JsonProperty("OrgName")
     private String orgName;
    @JsonProperty("OrgAttr")
     private String orgAttr;
    @JsonProperty("Staff1")
     private String staff1;
    @JsonProperty("Staff21")
     private String staff21;
    @JsonProperty("Staff22")
     private String staff22;
    @JsonProperty("Staff23")
     private String staff23;


    /**
     * Jackson uses this constructor when it has no creator to call. Every reference field starts
     * null and deleteFlag starts false.
     */
    public County(){

    }
    /**
     * Sets only unitId. Every other field keeps its default, null or false.
     */
    public County(String unitId){
        this.unitId = unitId;
    }

    /**
     * This 17-argument form puts the dates right after unitId and gdpTotal and the industries at
     * the end, so its order does not follow field order. Many adjacent String parameters mean
     * swapped arguments still compile but land in the wrong fields. It leaves povertyInc,
     * planExitTime, subordinateArea, the growth and finance figures, and the org, staff and land
     * fields unset.
     */
    public County(String unitId, Date updateTime, Date createTime, boolean deleteFlag, String responsibler, String workUnitName, String countyAttribute, String poorUnit, String editor, String editorContact, String auditor, String auditorContact, String remark,String gdpTotal,String industry1,String industry2,String industry3) {
        this.unitId = unitId;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.deleteFlag = deleteFlag;
        this.responsibler = responsibler;
        this.workUnitName = workUnitName;
        this.countyAttribute = countyAttribute;
        this.poorUnit = poorUnit;
        this.editor = editor;
        this.editorContact = editorContact;
        this.auditor = auditor;
        this.auditorContact = auditorContact;
        this.remark = remark;
        this.gdpTotal = gdpTotal;
        this.industry1 = industry1;
        this.industry2 = industry2;
        this.industry3 = industry3;
    }

    /**
     * This 26-argument form ends with updateTime, createTime and deleteFlag. Within the figures,
     * aveIncomeGrowRate comes before financialPoorOutcome and aveIncome, unlike the field order.
     * No constructor delegates to another, so a field added to this set must also be assigned in
     * the 32-argument form.
     */
    public County(String unitId, String responsibler, String workUnitName, String countyAttribute, Double povertyInc, String planExitTime, String subordinateArea, String gdpTotal, String industry1, String industry2, String industry3, String poorUnit, String gdpGrowRate, String financialIncome, String financialOutcome, String aveIncomeGrowRate, String financialPoorOutcome, String aveIncome, String editor, String editorContact, String auditor, String auditorContact, String remark, Date updateTime, Date createTime, boolean deleteFlag) {
        this.unitId = unitId;
        this.responsibler = responsibler;
        this.workUnitName = workUnitName;
        this.countyAttribute = countyAttribute;
        this.povertyInc = povertyInc;
        this.planExitTime = planExitTime;
        this.subordinateArea = subordinateArea;
        this.gdpTotal = gdpTotal;
        this.industry1 = industry1;
        this.industry2 = industry2;
        this.industry3 = industry3;
        this.poorUnit = poorUnit;
        this.gdpGrowRate = gdpGrowRate;
        this.financialIncome = financialIncome;
        this.financialOutcome = financialOutcome;
        this.aveIncomeGrowRate = aveIncomeGrowRate;
        this.financialPoorOutcome = financialPoorOutcome;
        this.aveIncome = aveIncome;
        this.editor = editor;
        this.editorContact = editorContact;
        this.auditor = auditor;
        this.auditorContact = auditorContact;
        this.remark = remark;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.deleteFlag = deleteFlag;
    }

    /**
     * Takes the same first 26 parameters in the same order as the constructor above, then orgName,
     * orgAttr and staff1, staff21, staff22 and staff23. It repeats all 26 assignments instead of
     * calling that constructor.
     */
    public County(String unitId, String responsibler, String workUnitName, String countyAttribute, Double povertyInc, String planExitTime, String subordinateArea, String gdpTotal, String industry1, String industry2, String industry3, String poorUnit, String gdpGrowRate, String financialIncome, String financialOutcome, String aveIncomeGrowRate, String financialPoorOutcome, String aveIncome, String editor, String editorContact, String auditor, String auditorContact, String remark, Date updateTime, Date createTime, boolean deleteFlag, String orgName, String orgAttr, String staff1, String staff21, String staff22, String staff23) {
        this.unitId = unitId;
        this.responsibler = responsibler;
        this.workUnitName = workUnitName;
        this.countyAttribute = countyAttribute;
        this.povertyInc = povertyInc;
        this.planExitTime = planExitTime;
        this.subordinateArea = subordinateArea;
        this.gdpTotal = gdpTotal;
        this.industry1 = industry1;
        this.industry2 = industry2;
        this.industry3 = industry3;
        this.poorUnit = poorUnit;
        this.gdpGrowRate = gdpGrowRate;
        this.financialIncome = financialIncome;
        this.financialOutcome = financialOutcome;
        this.aveIncomeGrowRate = aveIncomeGrowRate;
        this.financialPoorOutcome = financialPoorOutcome;
        this.aveIncome = aveIncome;
        this.editor = editor;
        this.editorContact = editorContact;
        this.auditor = auditor;
        this.auditorContact = auditorContact;
        this.remark = remark;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.deleteFlag = deleteFlag;
        this.orgName = orgName;
        this.orgAttr = orgAttr;
        this.staff1 = staff1;
        this.staff21 = staff21;
        this.staff22 = staff22;
        this.staff23 = staff23;
    }

    /**
     * Returns null until JSON binding or setPhone supplies a value, because no constructor sets
     * it.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVillageSum1() {
        return villageSum1;
    }

    public void setVillageSum1(String villageSum1) {
        this.villageSum1 = villageSum1;
    }

    public String getForestFarm() {
        return forestFarm;
    }

    public void setForestFarm(String forestFarm) {
        this.forestFarm = forestFarm;
    }

    public String getPoorForestFarm() {
        return poorForestFarm;
    }

    public void setPoorForestFarm(String poorForestFarm) {
        this.poorForestFarm = poorForestFarm;
    }

    public String getForestCoverage() {
        return forestCoverage;
    }

    public void setForestCoverage(String forestCoverage) {
        this.forestCoverage = forestCoverage;
    }

    public String getVillageHouser() {
        return villageHouser;
    }

    public void setVillageHouser(String villageHouser) {
        this.villageHouser = villageHouser;
    }

    public String getVillagePerson() {
        return villagePerson;
    }

    public void setVillagePerson(String villagePerson) {
        this.villagePerson = villagePerson;
    }

    public String getPersonSum1() {
        return personSum1;
    }

    public void setPersonSum1(String personSum1) {
        this.personSum1 = personSum1;
    }

    /**
     * landArea is text like the other area fields. Comparing or summing areas needs parsing by the
     * caller.
     */
    public String getLandArea() {
        return landArea;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getFarmlandArea() {
        return farmlandArea;
    }

    public void setFarmlandArea(String farmlandArea) {
        this.farmlandArea = farmlandArea;
    }

    public String getDesertificationArea() {
        return desertificationArea;
    }

    public void setDesertificationArea(String desertificationArea) {
        this.desertificationArea = desertificationArea;
    }

    public String getRockDesertificationArea() {
        return rockDesertificationArea;
    }

    public void setRockDesertificationArea(String rockDesertificationArea) {
        this.rockDesertificationArea = rockDesertificationArea;
    }

    public String getToGrasslandArea() {
        return toGrasslandArea;
    }

    public void setToGrasslandArea(String toGrasslandArea) {
        this.toGrasslandArea = toGrasslandArea;
    }

    /**
     * Returns null for any instance not built with the 32-argument constructor, unless JSON
     * binding or a setter filled it.
     */
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgAttr() {
        return orgAttr;
    }

    public void setOrgAttr(String orgAttr) {
        this.orgAttr = orgAttr;
    }

    public String getStaff1() {
        return staff1;
    }

    public void setStaff1(String staff1) {
        this.staff1 = staff1;
    }

    public String getStaff21() {
        return staff21;
    }

    public void setStaff21(String staff21) {
        this.staff21 = staff21;
    }

    public String getStaff22() {
        return staff22;
    }

    public void setStaff22(String staff22) {
        this.staff22 = staff22;
    }

    public String getStaff23() {
        return staff23;
    }

    public void setStaff23(String staff23) {
        this.staff23 = staff23;
    }

    /**
     * The value is returned as stored text. An empty string and null are both possible and are not
     * told apart here.
     */
    public String getAveIncome() {
        return aveIncome;
    }

    public void setAveIncome(String aveIncome) {
        this.aveIncome = aveIncome;
    }

    public String getFinancialPoorOutcome() {
        return financialPoorOutcome;
    }

    public void setFinancialPoorOutcome(String financialPoorOutcome) {
        this.financialPoorOutcome = financialPoorOutcome;
    }

    public String getGdpGrowRate() {
        return gdpGrowRate;
    }

    public void setGdpGrowRate(String gdpGrowRate) {
        this.gdpGrowRate = gdpGrowRate;
    }

    public String getFinancialIncome() {
        return financialIncome;
    }

    public void setFinancialIncome(String financialIncome) {
        this.financialIncome = financialIncome;
    }

    public String getFinancialOutcome() {
        return financialOutcome;
    }

    public void setFinancialOutcome(String financialOutcome) {
        this.financialOutcome = financialOutcome;
    }

    public String getAveIncomeGrowRate() {
        return aveIncomeGrowRate;
    }

    public void setAveIncomeGrowRate(String aveIncomeGrowRate) {
        this.aveIncomeGrowRate = aveIncomeGrowRate;
    }

    public String getIndustry1() {
        return industry1;
    }

    public void setIndustry1(String industry1) {
        this.industry1 = industry1;
    }

    public String getIndustry2() {
        return industry2;
    }

    public void setIndustry2(String industry2) {
        this.industry2 = industry2;
    }

    public String getIndustry3() {
        return industry3;
    }

    public void setIndustry3(String industry3) {
        this.industry3 = industry3;
    }

    /**
     * gdpTotal is set by every constructor that takes figures, the 17-, 26- and 32-argument forms.
     */
    public String getGdpTotal() {
        return gdpTotal;
    }

    public void setGdpTotal(String gdpTotal) {
        this.gdpTotal = gdpTotal;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Returns the stored Date object itself. Mutating it changes this bean's updateTime as well.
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
     * The getter uses the "is" prefix for a boolean. Jackson pairs it with the deleteFlag field
     * and still writes the key "DeleteFlag".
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

    public String getWorkUnitName() {
        return workUnitName;
    }

    public void setWorkUnitName(String workUnitName) {
        this.workUnitName = workUnitName;
    }

    public String getCountyAttribute() {
        return countyAttribute;
    }

    public void setCountyAttribute(String countyAttribute) {
        this.countyAttribute = countyAttribute;
    }

    public String getPoorUnit() {
        return poorUnit;
    }

    public void setPoorUnit(String poorUnit) {
        this.poorUnit = poorUnit;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getEditorContact() {
        return editorContact;
    }

    public void setEditorContact(String editorContact) {
        this.editorContact = editorContact;
    }

    public String getAuditorContact() {
        return auditorContact;
    }

    public void setAuditorContact(String auditorContact) {
        this.auditorContact = auditorContact;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubordinateArea() {
        return subordinateArea;
    }

    public void setSubordinateArea(String subordinateArea) {
        this.subordinateArea = subordinateArea;
    }

    /**
     * May return null. Callers that do arithmetic must check for null before unboxing.
     */
    public Double getPovertyInc() {
        return povertyInc;
    }

    public void setPovertyInc(Double povertyInc) {
        this.povertyInc = povertyInc;
    }

    /**
     * Unlike the Date timestamps, planExitTime is free text, and no date parsing or validation
     * happens here.
     */
    public String getPlanExitTime() {
        return planExitTime;
    }

    public void setPlanExitTime(String planExitTime) {
        this.planExitTime = planExitTime;
    }
}
