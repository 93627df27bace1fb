package com.lorvotor.jzfp.model;

/**
 * Plain holder with public setters. Any field may be null.
 */
public class ViewData {

	private String code;

	private String name;

	private String type;

	/**
	 * No constructor sets group, so it stays null until setGroup is called. It is a separate field
	 * from grp, which the five- and six-argument constructors set.
	 */
	private String group;

	private String dictType;

	/**
	 * selName and selValue start null under every constructor and are filled only through their
	 * setters.
	 */
	private String selName;

	private String selValue;
	
	private String grp;
	
	private String remark;

	/**
	 * 页面布局模板
	 * 
	 * @param code
	 *            编号
	 * @param name
	 *            名称
	 * @param type
	 *            插件类型
	 * @param dictType
	 *            字典类型
	 */
	public ViewData(String code, String name, String type, String dictType) {
		// grp and remark stay null with this constructor.
		this.code = code;
		this.name = name;
		this.type = type;
		this.dictType = dictType;
	}

	/**
	 * 页面布局模板
	 * 
	 * @param code
	 *            编号
	 * @param name
	 *            名称
	 * @param type
	 *            插件类型
	 * @param dictType
	 *            字典类型
	 * @param grp
	 *            模块类型
	 */
	public ViewData(String code, String name, String type, String dictType,
			String grp) {
		// remark stays null with this constructor.
		this.code = code;
		this.name = name;
		this.type = type;
		this.dictType = dictType;
		this.grp = grp;
	}
	/**
	 * 页面布局模板
	 * 
	 * @param code
	 *            编号
	 * @param name
	 *            名称
	 * @param type
	 *            插件类型
	 * @param dictType
	 *            字典类型
	 * @param grp
	 *            模块类型
	 * @param remark 备注
	 */
	public ViewData(String code, String name, String type, String dictType,
			String grp,String remark) {
		this.code = code;
		this.name = name;
		this.type = type;
		this.dictType = dictType;
		this.grp = grp;
		this.remark = remark;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getDictType() {
		return dictType;
	}

	public void setDictType(String dictType) {
		this.dictType = dictType;
	}

	public String getSelName() {
		return selName;
	}

	public void setSelName(String selName) {
		this.selName = selName;
	}

	public String getSelValue() {
		return selValue;
	}

	public void setSelValue(String selValue) {
		this.selValue = selValue;
	}

	public String getGrp() {
		return grp;
	}

	public void setGrp(String grp) {
		this.grp = grp;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
