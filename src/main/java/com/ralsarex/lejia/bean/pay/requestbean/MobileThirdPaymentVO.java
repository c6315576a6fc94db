/*
 * Holds the request data for a third-party payment: one slot each for the AlipayMobileReqVO,
 * ChinaUnionPayVO, PayByCMBVO, PayByGuangfaReqVO and WeiXinAppPayReqVO types, plus a String code
 * in thirdPartyPayCodeEnum. The setters do not relate the code to the filled slot or clear the
 * other slots, so callers must keep the code and the request object in step themselves.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class MobileThirdPaymentVO extends BaseBean {
	private AlipayMobileReqVO alipayMobileReqVO;

	public AlipayMobileReqVO getAlipayMobileReqVO() {
		return alipayMobileReqVO;
	}

	public ChinaUnionPayVO getChinaUnionPayVO() {
		return chinaUnionPayVO;
	}

	public PayByCMBVO getPayByCMBVO() {
		return payByCMBVO;
	}

	public PayByGuangfaReqVO getPayByGuangfaReqVO() {
		return payByGuangfaReqVO;
	}

	public String getThirdPartyPayCodeEnum() {
		return thirdPartyPayCodeEnum;
	}

	public WeiXinAppPayReqVO getWeiXinAppPayReqVO() {
		return weiXinAppPayReqVO;
	}

	public void setAlipayMobileReqVO(AlipayMobileReqVO alipayMobileReqVO) {
		this.alipayMobileReqVO = alipayMobileReqVO;
	}

	public void setChinaUnionPayVO(ChinaUnionPayVO chinaUnionPayVO) {
		this.chinaUnionPayVO = chinaUnionPayVO;
	}

	public void setPayByCMBVO(PayByCMBVO payByCMBVO) {
		this.payByCMBVO = payByCMBVO;
	}

	public void setPayByGuangfaReqVO(PayByGuangfaReqVO payByGuangfaReqVO) {
		this.payByGuangfaReqVO = payByGuangfaReqVO;
	}

	public void setThirdPartyPayCodeEnum(String thirdPartyPayCodeEnum) {
		this.thirdPartyPayCodeEnum = thirdPartyPayCodeEnum;
	}

	public void setWeiXinAppPayReqVO(WeiXinAppPayReqVO weiXinAppPayReqVO) {
		this.weiXinAppPayReqVO = weiXinAppPayReqVO;
	}

	private ChinaUnionPayVO chinaUnionPayVO;

	private PayByCMBVO payByCMBVO;

	private PayByGuangfaReqVO payByGuangfaReqVO;

	/**
	 * Despite its name this is a plain String, so any text is accepted and no enum restricts the
	 * value.
	 */
	private String thirdPartyPayCodeEnum;

	private WeiXinAppPayReqVO weiXinAppPayReqVO;
}
