/*
 * Holds the closing part of a service record: the poorId it belongs to, a signer's name, free-text
 * detail and opinion, the editor with contact and edit time, three sign-off names, and the same
 * timestamps and deleteFlag as Service. Jackson maps each field to its PascalCase key, and
 * instances come from the implicit no-argument constructor followed by setters.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * No constructor is declared, so the compiler-supplied no-argument one is the only way to create
 * an instance, and every field except deleteFlag starts as null.
 */
public class ServiceDetail implements Serializable {

	/**
	 * ServiceDetail: 扶贫详情底部需要处理的信息
	 */

	@JsonProperty("PoorId")
	private String poorId;

	@JsonProperty("SignName")
	private String signName;

	@JsonProperty("SerDetail")
	private String serDetail;

	@JsonProperty("Editor")
	private String editor;

	@JsonProperty("EditorContact")
	private String editorContact;

	/**
	 * A Date separate from updateTime and createTime. Nothing here sets any of them automatically,
	 * so callers must fill in each one.
	 */
	@JsonProperty("EditorTime")
	private Date editorTime;

	@JsonProperty("Idea")
	private String idea;

	@JsonProperty("VillageCadres")
	private String villageCadres;

	@JsonProperty("FirstSecretary")
	private String firstSecretary;

	@JsonProperty("TownshipLeader")
	private String townshipLeader;

	@JsonProperty("UpdateTime")
	private Date updateTime;

	@JsonProperty("CreateTime")
	private Date createTime;

	/**
	 * A primitive boolean defaulting to false, so a missing "DeleteFlag" in incoming JSON yields
	 * false, never null.
	 */
	@JsonProperty("DeleteFlag")
	private boolean deleteFlag = false;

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
	 * The is prefix follows the JavaBeans convention for a primitive boolean, which is how bean
	 * tools and Jackson find this property.
	 */
	public boolean isDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public String getPoorId() {
		return poorId;
	}

	public void setPoorId(String poorId) {
		this.poorId = poorId;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	/**
	 * Returned exactly as stored; no length or content rule applies to this free text.
	 */
	public String getSerDetail() {
		return serDetail;
	}

	public void setSerDetail(String serDetail) {
		this.serDetail = serDetail;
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

	public Date getEditorTime() {
		return editorTime;
	}

	public void setEditorTime(Date editorTime) {
		this.editorTime = editorTime;
	}

	public String getIdea() {
		return idea;
	}

	public void setIdea(String idea) {
		this.idea = idea;
	}

	public String getVillageCadres() {
		return villageCadres;
	}

	public void setVillageCadres(String villageCadres) {
		this.villageCadres = villageCadres;
	}

	public String getFirstSecretary() {
		return firstSecretary;
	}

	public void setFirstSecretary(String firstSecretary) {
		this.firstSecretary = firstSecretary;
	}

	/**
	 * The three sign-off names are independent strings. Nothing here requires any of them before
	 * the others or checks that they differ.
	 */
	public String getTownshipLeader() {
		return townshipLeader;
	}

	public void setTownshipLeader(String townshipLeader) {
		this.townshipLeader = townshipLeader;
	}

}
