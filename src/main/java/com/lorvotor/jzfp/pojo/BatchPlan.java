/*
 * Holds one yearly help-plan entry linked to a plan table and a poor-population entry. It carries
 * a year span, an industry name with a brief and a quantity, a planned income with its unit, and
 * help details. Each field binds to a fixed JSON key by annotation and is read or replaced through
 * plain accessors, with no validation and no derived values.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable like Batch, and every field type here is serializable, so instances can also be
 * written with Java serialization.
 */
public class BatchPlan implements Serializable {

    /**
     *     计划表ID
     */
	@JsonProperty("CodeID")
	private String codeId;

    /**
     *     计划ID
     */
	@JsonProperty("PlanID")
	private String planId;

    /**
     *     贫困人口ID
     */
	@JsonProperty("PoorID")
	private String poorId;

    /**
     *     UpdateTime
     */
	@JsonProperty("UpdateTime")
	private Date updateTime;

    /**
     *     CreateTime
     */
	@JsonProperty("CreateTime")
	private Date createTime;

	/**
	 *     DeleteFlag
	 */
	@JsonProperty("DeleteFlag")
	private boolean deleteFlag;

	/**
	 *    年度帮扶规划开始
	 */
	@JsonProperty("YearBuild")
	private Integer yearBuild;

	/**
	 *     年度帮扶规划结束
	 */

	@JsonProperty("YearEnd")
	private Integer yearEnd ;

	/**
	 * 产业名称
	 */
	@JsonProperty("Name")
	private String name;

	/**
	 * 简述
	 */
	@JsonProperty("Brief")
	private String brief;

	/**
	 *    数量
	 */
	@JsonProperty("Num")
	private String num;

	/**
	 * 计划收入：(收入范围)
	 */
	@JsonProperty("PlanInCome")
	private Double planInCome;

	/**
	 * 	收入单位
	 */
	@JsonProperty("Unit")
	private String unit;

	@JsonProperty("HelpDetail")
	private String helpDetail; //帮扶内容

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getPoorId() {
		return poorId;
	}

	public void setPoorId(String poorId) {
		this.poorId = poorId;
	}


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
	 * The flag is a primitive boolean, so a payload without "DeleteFlag" deserializes as false,
	 * and absence cannot be told apart from an explicit false.
	 */
	public boolean isDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	/**
	 * Nothing ties yearBuild to yearEnd; a start later than the end, or a null in either, is
	 * stored as given.
	 */
	public Integer getYearBuild() {
		return yearBuild;
	}

	public void setYearBuild(Integer yearBuild) {
		this.yearBuild = yearBuild;
	}

	public Integer getYearEnd() {
		return yearEnd;
	}

	public void setYearEnd(Integer yearEnd) {
		this.yearEnd = yearEnd;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	/**
	 * The quantity is text, so "3" and "3.0" both stay as written and no numeric check is made.
	 */
	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * The income amount and its unit from getUnit are separate fields; read them together, since
	 * the number alone carries no unit.
	 */
	public Double getPlanInCome() {
		return planInCome;
	}

	public void setPlanInCome(Double planInCome) {
		this.planInCome = planInCome;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getHelpDetail() {
		return helpDetail;
	}

	public void setHelpDetail(String helpDetail) {
		this.helpDetail = helpDetail;
	}
}
