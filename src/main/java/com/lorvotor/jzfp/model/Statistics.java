/*
 * A serializable item that holds a title, a classity value and an optional dictType. All fields
 * can be changed after construction through setters.
 */
package com.lorvotor.jzfp.model;

import java.io.Serializable;

/**
 * 汇总树类,一个item包括title、分类、目录等信息
 */
public class Statistics implements Serializable{
	
	private String title;

	private String classity;

	private String dictType;

	/**
	 * This constructor leaves dictType null, so anything that reads getDictType must allow for
	 * null.
	 */
	public Statistics(String title, String classity) {
		this.title = title;
		this.classity = classity;
	}

	public Statistics(String title, String classity, String dictType) {
		this.title = title;
		this.classity = classity;
		this.dictType = dictType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getClassity() {
		return classity;
	}

	public void setClassity(String classity) {
		this.classity = classity;
	}

	public String getDictType() {
		return dictType;
	}

	public void setDictType(String dictType) {
		this.dictType = dictType;
	}

}
