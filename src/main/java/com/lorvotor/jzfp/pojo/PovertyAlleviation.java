/*
 * Carries one support entry as a Jackson-mapped, Serializable bean: several identity, unit and
 * relation strings plus a numeric fund amount, each under its PascalCase JSON key. Instances come
 * either from the no-argument constructor plus setters, which is the route Jackson uses, or from
 * the all-fields constructor.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and any change to
 * fields or methods alters it.
 */
public class PovertyAlleviation implements Serializable {

	@JsonProperty(value = "IdNumber")
	private String idNumber;
	@JsonProperty(value = "UnitName")
	private String unitName;
	@JsonProperty(value = "Name")
	private String name;
	@JsonProperty(value = "Type")
	private String type;
	@JsonProperty(value = "OuName")
	private String ouName;
	@JsonProperty(value = "OuRelation")
	private String ouRelation;
	/**
	 * A Double wrapper, so a JSON null or a missing "AmountFund" leaves it null. The constructor
	 * takes a primitive double and autoboxes it, so objects built there always hold a number.
	 */
	@JsonProperty(value = "AmountFund")
	private Double amountFund;
	@JsonProperty(value = "InService")
	private String inService;

	public PovertyAlleviation() {
		super();
	}

	public PovertyAlleviation(String idNumber, String unitName, String name, String type, String ouName,
			String ouRelation, double amountFund, String inService) {
		super();
		this.idNumber = idNumber;
		this.unitName = unitName;
		this.name = name;
		this.type = type;
		this.ouName = ouName;
		this.ouRelation = ouRelation;
		this.amountFund = amountFund;
		this.inService = inService;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOuName() {
		return ouName;
	}

	public void setOuName(String ouName) {
		this.ouName = ouName;
	}

	public String getOuRelation() {
		return ouRelation;
	}

	public void setOuRelation(String ouRelation) {
		this.ouRelation = ouRelation;
	}

	/**
	 * May return null for beans filled by Jackson or setters, so callers doing arithmetic must
	 * check before unboxing.
	 */
	public Double getAmountFund() {
		return amountFund;
	}

	public void setAmountFund(Double amountFund) {
		this.amountFund = amountFund;
	}

	public String getInService() {
		return inService;
	}

	public void setInService(String inService) {
		this.inService = inService;
	}

}
