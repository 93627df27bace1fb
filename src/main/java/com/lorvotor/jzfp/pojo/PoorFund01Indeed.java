/*
 * Carries one record of four string identifiers, two timestamps, a flag and 52 Double amounts, as
 * a plain data holder that Jackson reads from and writes to JSON. Each private field has a
 * @JsonProperty name in capitalized form, so JSON keys such as "IndID" or "PayCity7" map onto
 * camelCase Java fields. The public getter and setter pairs expose those fields to the rest of the
 * program. The amounts are four Plan values plus, for each of the same four levels (Nation,
 * Province, County, City), twelve numbered Pay slots. No method computes or checks anything, so
 * the state is only what setters or the deserializer put in.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable is implemented with no custom logic, so Java serialization writes every field; all
 * field types used here (String, Date, Double, Boolean) are themselves serializable.
 */
public class PoorFund01Indeed implements Serializable {
	
	/**
	 * The annotation string is the key this property uses both when parsing incoming JSON and when
	 * writing outgoing JSON, so editing it changes the wire format for every client of this type.
	 */
	@JsonProperty("IndID")
	private String indID;	//建档立卡贫困村扶贫资金使用情况ID
	@JsonProperty("UpdateTime")
	private Date updateTime;

	/**
	 * Only setCreateTime or deserialization fills this in; nothing here sets it automatically or
	 * orders it against updateTime, so either timestamp may be null.
	 */
	@JsonProperty("CreateTime")
	private Date createTime;

	/**
	 * Free text; the setter stores it as given with no trimming or checking, and a key absent from
	 * the JSON leaves it null.
	 */
	@JsonProperty("Department")
	private String department;
	
	/**
	 * Kept as a String rather than a number, so leading zeros in a code survive a JSON round trip
	 * unchanged.
	 */
	@JsonProperty("CodeID")
	private String codeID;	//建档立卡贫困村编码
	
	/**
	 * Amounts use the Double wrapper, not the primitive: a key missing from the JSON or sent as
	 * null stays null here, so any code that sums or compares these values must null-check before
	 * unboxing or it throws NullPointerException.
	 */
	@JsonProperty("PlanNation")
	private Double planNation;
	
	@JsonProperty("PlanProvince")
	private Double planProvince;
	
	@JsonProperty("UnitID")
	private String unitID;

	@JsonProperty("PlanCounty")
	private Double planCounty;	
	
	/**
	 * The Boolean wrapper gives three states: true, false, and null when the JSON omitted the key.
	 * Treating null as false is left to callers.
	 */
	@JsonProperty("UnitLocal")
	private Boolean unitLocal;
	
	@JsonProperty("PlanCity")
	private Double planCity;

	/**
	 * The Pay fields form a fixed grid: for each index n from 1 to 12 there are PayNation,
	 * PayProvince, PayCounty and PayCity entries with that suffix, one per level matching the four
	 * Plan fields. Adding another index means a new field, annotation, getter and setter for each
	 * of the four levels.
	 */
	@JsonProperty("PayNation1")
	private Double payNation1;
	
	@JsonProperty("PayProvince1")
	private Double payProvince1;
	
	@JsonProperty("PayCounty1")
	private Double payCounty1;
	
	@JsonProperty("PayCity1")
	private Double payCity1;
	
	@JsonProperty("PayNation2")
	private Double payNation2;
	
	@JsonProperty("PayProvince2")
	private Double payProvince2;
	
	@JsonProperty("PayCounty2")
	private Double payCounty2;
	
	@JsonProperty("PayCity2")
	private Double payCity2;
	
	@JsonProperty("PayNation3")
	private Double payNation3;
	
	@JsonProperty("PayProvince3")
	private Double payProvince3;
	
	@JsonProperty("PayCounty3")
	private Double payCounty3;
	
	@JsonProperty("PayCity3")
	private Double payCity3;
	
	@JsonProperty("PayNation4")
	private Double payNation4;
	
	@JsonProperty("PayProvince4")
	private Double payProvince4;
	
	@JsonProperty("PayCounty4")
	private Double payCounty4;
	
	@JsonProperty("PayCity4")
	private Double payCity4;
	
	@JsonProperty("PayNation5")
	private Double payNation5;
	
	@JsonProperty("PayProvince5")
	private Double payProvince5;
	
	@JsonProperty("PayCounty5")
	private Double payCounty5;
	
	@JsonProperty("PayCity5")
	private Double payCity5;
	
	@JsonProperty("PayNation6")
	private Double payNation6;
	
	@JsonProperty("PayProvince6")
	private Double payProvince6;
	
	@JsonProperty("PayCounty6")
	private Double payCounty6;
	
	@JsonProperty("PayCity6")
	private Double payCity6;
	
	@JsonProperty("PayNation7")
	private Double payNation7;
	
	@JsonProperty("PayProvince7")
	private Double payProvince7;
	
	@JsonProperty("PayCounty7")
	private Double payCounty7;
	
	@JsonProperty("PayCity7")
	private Double payCity7;
	
	@JsonProperty("PayNation8")
	private Double payNation8;
	
	@JsonProperty("PayProvince8")
	private Double payProvince8;
	
	@JsonProperty("PayCounty8")
	private Double payCounty8;
	
	@JsonProperty("PayCity8")
	private Double payCity8;
	
	@JsonProperty("PayNation9")
	private Double payNation9;
	
	@JsonProperty("PayProvince9")
	private Double payProvince9;
	
	@JsonProperty("PayCounty9")
	private Double payCounty9;
	
	@JsonProperty("PayCity9")
	private Double payCity9;
	
	@JsonProperty("PayNation10")
	private Double payNation10;
	
	@JsonProperty("PayProvince10")
	private Double payProvince10;
	
	@JsonProperty("PayCounty10")
	private Double payCounty10;
	
	@JsonProperty("PayCity10")
	private Double payCity10;
	
	@JsonProperty("PayNation11")
	private Double payNation11;
	
	@JsonProperty("PayProvince11")
	private Double payProvince11;
	
	@JsonProperty("PayCounty11")
	private Double payCounty11;
	
	@JsonProperty("PayCity11")
	private Double payCity11;
	
	@JsonProperty("PayNation12")
	private Double payNation12;
	
	@JsonProperty("PayProvince12")
	private Double payProvince12;
	
	@JsonProperty("PayCounty12")
	private Double payCounty12;
	
	/**
	 * This is the last slot of the grid. No field here totals the Pay slots or compares them with
	 * the Plan amounts, so any such sum is built by callers from the 48 getters.
	 */
	@JsonProperty("PayCity12")
	private Double payCity12;

	/**
	 * Accessors follow JavaBeans naming, which is how Jackson and other bean tools find each
	 * property. Each getter returns the stored reference and each setter overwrites it with no
	 * checks.
	 */
	public String getIndID() {
		return indID;
	}

	public void setIndID(String indID) {
		this.indID = indID;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Stores the caller's Date instance itself, not a copy, so later changes to that Date object
	 * also change this record; getUpdateTime likewise hands out the stored instance.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getCodeID() {
		return codeID;
	}

	public void setCodeID(String codeID) {
		this.codeID = codeID;
	}

	/**
	 * Returns null, not 0.0, when no plan amount was ever set or deserialized.
	 */
	public Double getPlanNation() {
		return planNation;
	}

	public void setPlanNation(Double planNation) {
		this.planNation = planNation;
	}

	public Double getPlanProvince() {
		return planProvince;
	}

	public void setPlanProvince(Double planProvince) {
		this.planProvince = planProvince;
	}

	public String getUnitID() {
		return unitID;
	}

	public void setUnitID(String unitID) {
		this.unitID = unitID;
	}

	/**
	 * From here the accessor pairs are in neither numeric nor level order; that order has no
	 * effect on Jackson or bean tools, so find a slot by its name rather than its position.
	 */
	public Double getPayCity10() {
		return payCity10;
	}

	public void setPayCity10(Double payCity10) {
		this.payCity10 = payCity10;
	}

	public Double getPayCity11() {
		return payCity11;
	}

	public void setPayCity11(Double payCity11) {
		this.payCity11 = payCity11;
	}

	public Double getPayCity1() {
		return payCity1;
	}

	public void setPayCity1(Double payCity1) {
		this.payCity1 = payCity1;
	}

	public Double getPayCity12() {
		return payCity12;
	}

	public void setPayCity12(Double payCity12) {
		this.payCity12 = payCity12;
	}

	public Double getPayCity3() {
		return payCity3;
	}

	public void setPayCity3(Double payCity3) {
		this.payCity3 = payCity3;
	}

	public Double getPayCity4() {
		return payCity4;
	}

	public void setPayCity4(Double payCity4) {
		this.payCity4 = payCity4;
	}

	public Double getPayCity7() {
		return payCity7;
	}

	public void setPayCity7(Double payCity7) {
		this.payCity7 = payCity7;
	}

	public Double getPayCounty10() {
		return payCounty10;
	}

	public void setPayCounty10(Double payCounty10) {
		this.payCounty10 = payCounty10;
	}

	public Double getPayCounty1() {
		return payCounty1;
	}

	public void setPayCounty1(Double payCounty1) {
		this.payCounty1 = payCounty1;
	}

	public Double getPayCity2() {
		return payCity2;
	}

	public void setPayCity2(Double payCity2) {
		this.payCity2 = payCity2;
	}

	public Double getPayCity5() {
		return payCity5;
	}

	public void setPayCity5(Double payCity5) {
		this.payCity5 = payCity5;
	}

	public Double getPayCity6() {
		return payCity6;
	}

	public void setPayCity6(Double payCity6) {
		this.payCity6 = payCity6;
	}

	public Double getPayCity8() {
		return payCity8;
	}

	public void setPayCity8(Double payCity8) {
		this.payCity8 = payCity8;
	}

	public Double getPayCity9() {
		return payCity9;
	}

	public void setPayCity9(Double payCity9) {
		this.payCity9 = payCity9;
	}

	public Double getPayCounty11() {
		return payCounty11;
	}

	public void setPayCounty11(Double payCounty11) {
		this.payCounty11 = payCounty11;
	}

	public Double getPayCounty12() {
		return payCounty12;
	}

	public void setPayCounty12(Double payCounty12) {
		this.payCounty12 = payCounty12;
	}

	public Double getPayCounty2() {
		return payCounty2;
	}

	public void setPayCounty2(Double payCounty2) {
		this.payCounty2 = payCounty2;
	}

	public Double getPayCounty4() {
		return payCounty4;
	}

	public void setPayCounty4(Double payCounty4) {
		this.payCounty4 = payCounty4;
	}

	public Double getPayCounty3() {
		return payCounty3;
	}

	public void setPayCounty3(Double payCounty3) {
		this.payCounty3 = payCounty3;
	}

	public Double getPayCounty5() {
		return payCounty5;
	}

	public void setPayCounty5(Double payCounty5) {
		this.payCounty5 = payCounty5;
	}

	public Double getPayCounty6() {
		return payCounty6;
	}

	public void setPayCounty6(Double payCounty6) {
		this.payCounty6 = payCounty6;
	}

	public Double getPayCounty8() {
		return payCounty8;
	}

	public void setPayCounty8(Double payCounty8) {
		this.payCounty8 = payCounty8;
	}

	public Double getPayCounty7() {
		return payCounty7;
	}

	public void setPayCounty7(Double payCounty7) {
		this.payCounty7 = payCounty7;
	}

	public Double getPayCounty9() {
		return payCounty9;
	}

	public void setPayCounty9(Double payCounty9) {
		this.payCounty9 = payCounty9;
	}

	public Double getPayNation10() {
		return payNation10;
	}

	public void setPayNation10(Double payNation10) {
		this.payNation10 = payNation10;
	}

	public Double getPayNation11() {
		return payNation11;
	}

	public void setPayNation11(Double payNation11) {
		this.payNation11 = payNation11;
	}

	public Double getPayNation12() {
		return payNation12;
	}

	public void setPayNation12(Double payNation12) {
		this.payNation12 = payNation12;
	}

	public Double getPayNation2() {
		return payNation2;
	}

	public void setPayNation2(Double payNation2) {
		this.payNation2 = payNation2;
	}

	public Double getPayNation1() {
		return payNation1;
	}

	public void setPayNation1(Double payNation1) {
		this.payNation1 = payNation1;
	}

	public Double getPayNation3() {
		return payNation3;
	}

	public void setPayNation3(Double payNation3) {
		this.payNation3 = payNation3;
	}

	public Double getPayNation4() {
		return payNation4;
	}

	public void setPayNation4(Double payNation4) {
		this.payNation4 = payNation4;
	}

	public Double getPayNation5() {
		return payNation5;
	}

	public void setPayNation5(Double payNation5) {
		this.payNation5 = payNation5;
	}

	public Double getPayNation6() {
		return payNation6;
	}

	public void setPayNation6(Double payNation6) {
		this.payNation6 = payNation6;
	}

	public Double getPayNation7() {
		return payNation7;
	}

	public void setPayNation7(Double payNation7) {
		this.payNation7 = payNation7;
	}

	public Double getPayNation8() {
		return payNation8;
	}

	public void setPayNation8(Double payNation8) {
		this.payNation8 = payNation8;
	}

	public Double getPayNation9() {
		return payNation9;
	}

	public void setPayNation9(Double payNation9) {
		this.payNation9 = payNation9;
	}

	public Double getPayProvince10() {
		return payProvince10;
	}

	public void setPayProvince10(Double payProvince10) {
		this.payProvince10 = payProvince10;
	}

	public Double getPayProvince11() {
		return payProvince11;
	}

	public void setPayProvince11(Double payProvince11) {
		this.payProvince11 = payProvince11;
	}

	public Double getPayProvince1() {
		return payProvince1;
	}

	public void setPayProvince1(Double payProvince1) {
		this.payProvince1 = payProvince1;
	}

	public Double getPayProvince12() {
		return payProvince12;
	}

	public void setPayProvince12(Double payProvince12) {
		this.payProvince12 = payProvince12;
	}

	public Double getPayProvince2() {
		return payProvince2;
	}

	public void setPayProvince2(Double payProvince2) {
		this.payProvince2 = payProvince2;
	}

	public Double getPayProvince3() {
		return payProvince3;
	}

	public void setPayProvince3(Double payProvince3) {
		this.payProvince3 = payProvince3;
	}

	public Double getPayProvince4() {
		return payProvince4;
	}

	public void setPayProvince4(Double payProvince4) {
		this.payProvince4 = payProvince4;
	}

	public Double getPayProvince5() {
		return payProvince5;
	}

	public void setPayProvince5(Double payProvince5) {
		this.payProvince5 = payProvince5;
	}

	public Double getPayProvince6() {
		return payProvince6;
	}

	public void setPayProvince6(Double payProvince6) {
		this.payProvince6 = payProvince6;
	}

	public Double getPayProvince7() {
		return payProvince7;
	}

	public void setPayProvince7(Double payProvince7) {
		this.payProvince7 = payProvince7;
	}

	public Double getPayProvince8() {
		return payProvince8;
	}

	public void setPayProvince8(Double payProvince8) {
		this.payProvince8 = payProvince8;
	}

	public Double getPayProvince9() {
		return payProvince9;
	}

	public void setPayProvince9(Double payProvince9) {
		this.payProvince9 = payProvince9;
	}

	/**
	 * The planCity and planCounty accessors sit at the end even though their fields are declared
	 * earlier; they behave the same as every other pair.
	 */
	public Double getPlanCity() {
		return planCity;
	}

	public void setPlanCity(Double planCity) {
		this.planCity = planCity;
	}

	public Double getPlanCounty() {
		return planCounty;
	}

	public void setPlanCounty(Double planCounty) {
		this.planCounty = planCounty;
	}

	/**
	 * Named getUnitLocal rather than isUnitLocal because the JavaBeans is- form applies to
	 * primitive boolean; with the Boolean wrapper the get- form is what bean tools and Jackson
	 * recognize, and it may return null.
	 */
	public Boolean getUnitLocal() {
		return unitLocal;
	}

	/**
	 * Accepts null, which puts the flag back into the unset state rather than setting it to false.
	 */
	public void setUnitLocal(Boolean unitLocal) {
		this.unitLocal = unitLocal;
	}

}
