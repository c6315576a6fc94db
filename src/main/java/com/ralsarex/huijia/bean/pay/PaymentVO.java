/*
 * Bundles per-channel payment parameters for one order: a PayByGuangfaForWapVO,
 * WeiXinAppResponseVO, BestpayWapOutputDTO, UnionPayWapReqVO, AlipayMobileResVO and CMBPay object,
 * plus string serial numbers. Each field has its own getter and setter and none is required, so a
 * reader must take the field that matches the chosen channel and treat the others as possibly
 * null.
 */
package com.ralsarex.huijia.bean.pay;

import com.alipay.sdk.pay.AlipayMobileResVO;
import com.ralsarex.huijia.bean.BaseBean;
import com.ralsarex.lejia.bean.pay.responsebean.CMBPay;

public class PaymentVO extends BaseBean {
	/**
	 * 广发银行支付参数
	 */
	private PayByGuangfaForWapVO guangfaForWapVO;
	/**
	 * 微信支付参数
	 */
	private WeiXinAppResponseVO weiXinAppResponseVO;
	/**
	 * 翼支付参数
	 */
	private BestpayWapOutputDTO bestpayWapOutputDTO;
	/**
	 * 中国移动标准支付流水
	 */
	private String cmccStandardPayOrder;
	/**
	 * 联通支付参数
	 */
	private String cuccPayOrder;
	/**
	 * 银联支付参数
	 */
	private UnionPayWapReqVO unionPayWapReqVO;
	/**
	 * 支付宝支付参数
	 */
	private AlipayMobileResVO alipayMobileResVO;
	/**
	 * 银联支付流水号
	 */
	private String upmpPaySeq;
	/**
	 * 招行支付的参数
	 */
	private CMBPay cmbPay;

	/**
	 * The two carrier serial numbers are kept as bare strings rather than as parameter objects.
	 */
	public String getCmccStandardPayOrder() {
		return cmccStandardPayOrder;
	}

	public void setCmccStandardPayOrder(String cmccStandardPayOrder) {
		this.cmccStandardPayOrder = cmccStandardPayOrder;
	}

	public String getCuccPayOrder() {
		return cuccPayOrder;
	}

	public void setCuccPayOrder(String cuccPayOrder) {
		this.cuccPayOrder = cuccPayOrder;
	}
	public BestpayWapOutputDTO getBestpayWapOutputDTO() {
		return bestpayWapOutputDTO;
	}

	public void setBestpayWapOutputDTO(BestpayWapOutputDTO bestpayWapOutputDTO) {
		this.bestpayWapOutputDTO = bestpayWapOutputDTO;
	}

	public WeiXinAppResponseVO getWeiXinAppResponseVO() {
		return weiXinAppResponseVO;
	}

	public void setWeiXinAppResponseVO(WeiXinAppResponseVO weiXinAppResponseVO) {
		this.weiXinAppResponseVO = weiXinAppResponseVO;
	}

	public PayByGuangfaForWapVO getGuangfaForWapVO() {
		return guangfaForWapVO;
	}

	public void setGuangfaForWapVO(PayByGuangfaForWapVO guangfaForWapVO) {
		this.guangfaForWapVO = guangfaForWapVO;
	}

	public UnionPayWapReqVO getUnionPayWapReqVO() {
		return unionPayWapReqVO;
	}

	public void setUnionPayWapReqVO(UnionPayWapReqVO unionPayWapReqVO) {
		this.unionPayWapReqVO = unionPayWapReqVO;
	}

	public AlipayMobileResVO getAlipayMobileResVO() {
		return alipayMobileResVO;
	}

	public void setAlipayMobileResVO(AlipayMobileResVO alipayMobileResVO) {
		this.alipayMobileResVO = alipayMobileResVO;
	}

	/**
	 * upmpPaySeq is separate from unionPayWapReqVO; setting one does not fill the other.
	 */
	public String getUpmpPaySeq() {
		return upmpPaySeq;
	}

	public void setUpmpPaySeq(String upmpPaySeq) {
		this.upmpPaySeq = upmpPaySeq;
	}

	public CMBPay getCmbPay() {
		return cmbPay;
	}

	public void setCmbPay(CMBPay cmbPay) {
		this.cmbPay = cmbPay;
	}
}
