/*
 * Holds a single string key and value as a Serializable bean. Its package-private fields let code
 * in the same package bypass the accessors.
 */
package com.lorvotor.jzfp.pojo;

import java.io.Serializable;

public class RequirementsService implements Serializable {

	String serKey;
	String serVal;

	public String getSerKey() {
		return serKey;
	}

	public void setSerKey(String serKey) {
		this.serKey = serKey;
	}

	public String getSerVal() {
		return serVal;
	}

	public void setSerVal(String serVal) {
		this.serVal = serVal;
	}

}
