/*
 * Holds the header of a service record: an id, timestamps, a deleteFlag, an Integer serFlag, a
 * poorId string, and Integer indicators A11 to B14 whose meanings are given in their comments.
 * Jackson maps each field to its PascalCase key. With no explicit constructor, the implicit
 * no-argument one creates instances and setters fill them, and deleteFlag starts as false rather
 * than null.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class Service implements Serializable {

	/**
	 * 扶贫详情抬头信息
	 */

	@JsonProperty("ID")
	private String id;

	@JsonProperty("UpdateTime")
	private Date updateTime;

	@JsonProperty("CreateTime")
	private Date createTime;

	/**
	 * A primitive boolean initialized to false, so unlike Poorer's Boolean flags it is never null,
	 * and a missing "DeleteFlag" key reads as false.
	 */
	@JsonProperty("DeleteFlag")
	private boolean deleteFlag = false;

	/**
	 * Nullable Integer; no range of values is checked here.
	 */
	@JsonProperty("SerFlag")
	private Integer serFlag;

	@JsonProperty("PoorId")
	private String poorId;

	/**
	 * The A and B indicators are Integer wrappers, so each can be null when unanswered, and no
	 * allowed values are enforced here.
	 */
	@JsonProperty("A11")
	private Integer A11;// 收入是否达到农村常住居民人均纯收入水平

	@JsonProperty("A12")
	private Integer A12; // “八有” 落实率是否达到100%

	@JsonProperty("A13")
	private Integer A13; // 是否存在因懒致贫问题

	@JsonProperty("B11")
	private Integer B11; // 是否“够吃、够穿、够烧和喝上安全水”

	@JsonProperty("B12")
	private Integer B12; // 是否存在应该入学读书而辍学的问题

	@JsonProperty("B13")
	private Integer B13; // 因学致本是否达到20%

	@JsonProperty("B14")
	private Integer B14; // 是否存在基本医疗保障参保问题

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
	 * Uses the is prefix because the field is a primitive boolean, which is how JavaBeans tools
	 * find the property.
	 */
	public boolean isDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public Integer getSerFlag() {
		return serFlag;
	}

	public void setSerFlag(Integer serFlag) {
		this.serFlag = serFlag;
	}

	public String getPoorId() {
		return poorId;
	}

	public void setPoorId(String poorId) {
		this.poorId = poorId;
	}

	public Integer getA11() {
		return A11;
	}

	/**
	 * The field is capitalized and the parameter is lowercase, so the assignment needs no this.
	 * Renaming the parameter to A11 would turn this line into a self-assignment that leaves the
	 * field unchanged; the same applies to the setters below.
	 */
	public void setA11(Integer a11) {
		A11 = a11;
	}

	public Integer getA12() {
		return A12;
	}

	public void setA12(Integer a12) {
		A12 = a12;
	}

	public Integer getA13() {
		return A13;
	}

	public void setA13(Integer a13) {
		A13 = a13;
	}

	public Integer getB11() {
		return B11;
	}

	public void setB11(Integer b11) {
		B11 = b11;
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

	public Integer getB14() {
		return B14;
	}

	public void setB14(Integer b14) {
		B14 = b14;
	}

}
