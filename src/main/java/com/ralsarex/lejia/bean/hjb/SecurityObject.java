/*
 * Carries an encrypted payload together with the key text sent alongside it; both are plain
 * strings passed through unchanged.
 */
package com.ralsarex.lejia.bean.hjb;

import java.io.Serializable;

/**
 *         数据安全传输对象
 * 
 */
public class SecurityObject implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	// 加密后的data
	private String data;
	// 传输的加密密钥
	private String encryptKey;

	public String getData() {
		return data;
	}

	public String getEncryptKey() {
		return encryptKey;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setEncryptKey(String encryptKey) {
		this.encryptKey = encryptKey;
	}
}
