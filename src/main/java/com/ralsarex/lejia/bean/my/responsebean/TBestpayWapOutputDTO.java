/*
 * Holder for the parameters of a WAP payment, stored in TPayBean.bestpayWapOutputDTO. Every field,
 * amounts and dates included, is a String passed through unchanged. Nothing here parses, formats
 * or validates the fields, and nothing computes or checks mac.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * @Description:翼支付wap
 */
public class TBestpayWapOutputDTO extends BaseBean {

	/**
	 * One of three amount strings, with orderAmount and productAmount. No sum or relation between
	 * them is enforced, and any arithmetic needs parsing first.
	 */
	private String attachAmount;
	/**
	 * Holds a URL separate from merchantUrl; both are stored as given.
	 */
	private String backMerchantUrl;
	private String busiCode;
	private String curType;
	private String encodeType;
	/**
	 * Carried as received; changing another field here does not update it.
	 */
	private String mac;
	private String merchantId;
	private String merchantUrl;
	private String orderAmount;
	/**
	 * Date kept as text; no format is checked.
	 */
	private String orderDate;
	/**
	 * Separate from orderSeq; neither identifier is derived from the other here.
	 */
	private String orderReqTranSeq;
	private String orderSeq;
	private String productAmount;
	private String productDesc;

	/**
	 * Like every getter here, returns the field as stored, which may be null.
	 */
	public String getAttachAmount() {
		return attachAmount;
	}

	public String getBackMerchantUrl() {
		return backMerchantUrl;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public String getCurType() {
		return curType;
	}

	public String getEncodeType() {
		return encodeType;
	}

	public String getMac() {
		return mac;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getMerchantUrl() {
		return merchantUrl;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getOrderReqTranSeq() {
		return orderReqTranSeq;
	}

	public String getOrderSeq() {
		return orderSeq;
	}

	public String getProductAmount() {
		return productAmount;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setAttachAmount(String attachAmount) {
		this.attachAmount = attachAmount;
	}

	public void setBackMerchantUrl(String backMerchantUrl) {
		this.backMerchantUrl = backMerchantUrl;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public void setCurType(String curType) {
		this.curType = curType;
	}

	public void setEncodeType(String encodeType) {
		this.encodeType = encodeType;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantUrl(String merchantUrl) {
		this.merchantUrl = merchantUrl;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderReqTranSeq(String orderReqTranSeq) {
		this.orderReqTranSeq = orderReqTranSeq;
	}

	public void setOrderSeq(String orderSeq) {
		this.orderSeq = orderSeq;
	}

	public void setProductAmount(String productAmount) {
		this.productAmount = productAmount;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

}
