/*
 * Carries a village record bound from JSON: a nested Village object, creation and update times, a
 * delete flag, and poor household and population figures. Each field maps to a fixed key and is
 * read or replaced through plain accessors with no checks.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class ComVillage implements Serializable{

	/**
	 * Jackson fills this from the nested "Village" JSON object; a missing key leaves it null.
	 */
	@JsonProperty("Village")
	private Village village;

	@JsonProperty("UpdateTime")
	private Date updateTime;

	@JsonProperty("CreateTime")
	private Date createTime;

	@JsonProperty("DeleteFlag")
	private boolean deleteFlag;

	@JsonProperty("PoorHouseholds")
	private String poorHouseholds;

	@JsonProperty("PoorPopulation")
	private String poorPopulation;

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
	 * The flag is a primitive boolean, so a record whose JSON omits "DeleteFlag" reads as false,
	 * not unknown.
	 */
	public boolean isDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
	public Village getVillage() {
		return village;
	}
	public void setVillage(Village village) {
		this.village = village;
	}

	/**
	 * Household and population figures are strings, so any text is kept as given and nothing here
	 * sums or compares them.
	 */
	public String getPoorHouseholds() {
		return poorHouseholds;
	}

	public void setPoorHouseholds(String poorHouseholds) {
		this.poorHouseholds = poorHouseholds;
	}

	public String getPoorPopulation() {
		return poorPopulation;
	}

	public void setPoorPopulation(String poorPopulation) {
		this.poorPopulation = poorPopulation;
	}
}
