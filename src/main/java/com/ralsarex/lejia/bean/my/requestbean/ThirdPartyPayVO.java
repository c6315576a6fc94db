/*
 * Request holder that names an order, the client system type and a pay code, all as strings, plus
 * an optional phone.
 */
package com.ralsarex.lejia.bean.my.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class ThirdPartyPayVO extends BaseBean {

	private String clientSystemType;
	private String omsOrderId;
	/**
	 * The explicit null matches the default; phone stays null unless it is set.
	 */
	private String phone = null;
	/**
	 * A plain String, so no enum check happens when it is set.
	 */
	private String thirdPartyPayCodeEnum;

	public String getClientSystemType() {
		return clientSystemType;
	}

	public String getOmsOrderId() {
		return omsOrderId;
	}

	public String getPhone() {
		return phone;
	}

	public String getThirdPartyPayCodeEnum() {
		return thirdPartyPayCodeEnum;
	}

	public void setClientSystemType(String clientSystemType) {
		this.clientSystemType = clientSystemType;
	}

	public void setOmsOrderId(String omsOrderId) {
		this.omsOrderId = omsOrderId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setThirdPartyPayCodeEnum(String thirdPartyPayCodeEnum) {
		this.thirdPartyPayCodeEnum = thirdPartyPayCodeEnum;
	}

}
