/*
 * Response holder with one slot per payment channel, each filled through its own setter. Six slots
 * are objects from several packages, including AlipayMobileResVO from com.alipay.sdk.pay, and
 * three are bare strings. Nothing here requires any particular number of slots to be set, so
 * readers should null-check each one before use.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;
import com.alipay.sdk.pay.AlipayMobileResVO;
import com.ralsarex.lejia.bean.pay.responsebean.CMBPay;
import com.ralsarex.lejia.bean.pay.responsebean.PayByGuangfaForWapVO;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;

public class TPayBean extends BaseBean {

	private AlipayMobileResVO alipayMobileResVO;
	private TBestpayWapOutputDTO bestpayWapOutputDTO;
	private CMBPay cmbPay;
	/**
	 * Like cuccPayOrder and upmpPaySeq, a channel result kept as one string rather than a
	 * structured object.
	 */
	private String cmccStandardPayOrder;
	private String cuccPayOrder;
	/**
	 * Typed PayByGuangfaForWapVO from pay.responsebean, not TGuangfaForWapVO from this package.
	 */
	private PayByGuangfaForWapVO guangfaForWapVO;
	private TUnionPayWapReqVO unionPayWapReqVO;
	private String upmpPaySeq;
	/**
	 * Imported from com.ralsarex.huijia.bean.pay, outside the lejia packages that the other
	 * project types come from.
	 */
	private WeiXinAppResponseVO weiXinAppResponseVO;

	/**
	 * Getters return the stored references unchanged, so any slot may be null.
	 */
	public AlipayMobileResVO getAlipayMobileResVO() {
		return alipayMobileResVO;
	}

	public TBestpayWapOutputDTO getBestpayWapOutputDTO() {
		return bestpayWapOutputDTO;
	}

	public CMBPay getCmbPay() {
		return cmbPay;
	}

	public String getCmccStandardPayOrder() {
		return cmccStandardPayOrder;
	}

	public String getCuccPayOrder() {
		return cuccPayOrder;
	}

	public PayByGuangfaForWapVO getGuangfaForWapVO() {
		return guangfaForWapVO;
	}

	public TUnionPayWapReqVO getUnionPayWapReqVO() {
		return unionPayWapReqVO;
	}

	public String getUpmpPaySeq() {
		return upmpPaySeq;
	}

	public WeiXinAppResponseVO getWeiXinAppResponseVO() {
		return weiXinAppResponseVO;
	}

	public void setAlipayMobileResVO(AlipayMobileResVO alipayMobileResVO) {
		this.alipayMobileResVO = alipayMobileResVO;
	}

	public void setBestpayWapOutputDTO(
			TBestpayWapOutputDTO bestpayWapOutputDTO) {
		this.bestpayWapOutputDTO = bestpayWapOutputDTO;
	}

	public void setCmbPay(CMBPay cmbPay) {
		this.cmbPay = cmbPay;
	}

	public void setCmccStandardPayOrder(String cmccStandardPayOrder) {
		this.cmccStandardPayOrder = cmccStandardPayOrder;
	}

	public void setCuccPayOrder(String cuccPayOrder) {
		this.cuccPayOrder = cuccPayOrder;
	}

	public void setGuangfaForWapVO(PayByGuangfaForWapVO guangfaForWapVO) {
		this.guangfaForWapVO = guangfaForWapVO;
	}

	public void setUnionPayWapReqVO(TUnionPayWapReqVO unionPayWapReqVO) {
		this.unionPayWapReqVO = unionPayWapReqVO;
	}

	public void setUpmpPaySeq(String upmpPaySeq) {
		this.upmpPaySeq = upmpPaySeq;
	}

	public void setWeiXinAppResponseVO(WeiXinAppResponseVO weiXinAppResponseVO) {
		this.weiXinAppResponseVO = weiXinAppResponseVO;
	}

}
