/*
 * Carries an oil card's number and type as strings through plain getters and setters; both start
 * null and neither is checked or parsed.
 */
package com.ralsarex.lejia.bean.my.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class OilRequestVO extends BaseBean {

	private String oilCardNum;
	private String oilCardType;

	public String getOilCardNum() {
		return oilCardNum;
	}

	public String getOilCardType() {
		return oilCardType;
	}

	public void setOilCardNum(String oilCardNum) {
		this.oilCardNum = oilCardNum;
	}

	public void setOilCardType(String oilCardType) {
		this.oilCardType = oilCardType;
	}

}
