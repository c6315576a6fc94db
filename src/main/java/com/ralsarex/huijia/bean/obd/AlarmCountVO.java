/*
 * Carries one alarm category's name, type, photo and count as plain bean fields, plus a static
 * helper that turns a count into display text.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;

public class AlarmCountVO extends BaseBean {
	private String alermName;
	private String alermType;
	private String alermPhoto;
	private int alermCount;

	public String getAlermName() {
		return alermName;
	}

	public void setAlermName(String alermName) {
		this.alermName = alermName;
	}

	public String getAlermType() {
		return alermType;
	}

	public void setAlermType(String alermType) {
		this.alermType = alermType;
	}

	public String getAlermPhoto() {
		return alermPhoto;
	}

	public void setAlermPhoto(String alermPhoto) {
		this.alermPhoto = alermPhoto;
	}

	public int getAlermCount() {
		return alermCount;
	}

	public void setAlermCount(int alermCount) {
		this.alermCount = alermCount;
	}

	/**
	 * Returns the count as decimal text only when it is above zero; zero or any negative value
	 * gives an empty string, so 3 becomes "3" while 0 shows nothing.
	 */
	public static String dealCount(int alermCount) {
		if (alermCount > 0) {
			return String.valueOf(alermCount);
		}
		return "";
	}

}
