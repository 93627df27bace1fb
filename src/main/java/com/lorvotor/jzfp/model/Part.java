/*
 * Has no setters, so it cannot change after construction. Each constructor fills a subset of the
 * three fields and leaves the others at 0 or null; for example, Part("x") has icon 0 and name
 * null.
 */
package com.lorvotor.jzfp.model;

import java.io.Serializable;

/**
 * 栏目：图标(或类别序号)、编码、名称
 */
public class Part implements Serializable {

	private static final long serialVersionUID = 1L;

	private int icon;

	private String code;

	private String name;

	public Part(String code) {
		this.code = code;
	}

	public Part(int icon, String name) {
		this.icon = icon;
		this.name = name;
	}

	public Part(int icon, String code, String name) {
		this.icon = icon;
		this.code = code;
		this.name = name;
	}

	public int getIcon() {
		return icon;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
