/*
 * Describes a third-party payment request by order ID, payment-method code, phone and client
 * system type, which starts as "1" unless overwritten.
 */
package com.ralsarex.huijia.bean.pay;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 第三方支付
 */
public class ThirdPartyPayVO extends BaseBean {
	/**
	 * 支付请求来源类型，默认为1
	 */
	private String clientSystemType = "1";

	private String phone;

	public ThirdPartyPayVO() {
	}

	/**
	 * Sets the two core fields; phone stays null and clientSystemType keeps its initialized value,
	 * which is assigned before this body runs.
	 */
	public ThirdPartyPayVO(String omsOrderId, String thirdPartyPayCodeEnum) {
		this.omsOrderId = omsOrderId;
		this.thirdPartyPayCodeEnum = thirdPartyPayCodeEnum;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 订单编号
	 */
	private String omsOrderId;
	/**
	 * 第三方支付方式类型
	 */
	private String thirdPartyPayCodeEnum;

	public String getOmsOrderId() {
		return omsOrderId;
	}

	public void setOmsOrderId(String omsOrderId) {
		this.omsOrderId = omsOrderId;
	}

	/**
	 * thirdPartyPayCodeEnum is a String, not an enum type, so any value is accepted.
	 */
	public String getThirdPartyPayCodeEnum() {
		return thirdPartyPayCodeEnum;
	}

	public void setThirdPartyPayCodeEnum(String thirdPartyPayCodeEnum) {
		this.thirdPartyPayCodeEnum = thirdPartyPayCodeEnum;
	}

}
