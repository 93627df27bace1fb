/*
 * Holds the envelope the server returns: a success flag, a message, and data and extra kept as raw
 * strings. A caller must parse data further because it carries JSON or number text.
 */
package com.lorvotor.jzfp.model;

/**
 * 服务器返回数据 {"success":..,"message":..,"data":..,"extra":..}
 */
public class GetData {

	private boolean success;

	private String message;

	/**
	 * JSON文本或数字文本
	 */
	private String data;

	private String extra;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
