/*
 * Holds the parameter set for a WAP payment request: merchant and order identifiers, order date
 * and time, amount, goods and site details, return URL, channel and a signature field. Every value
 * is a string that its accessor passes through unchanged, so formatting, encoding and signing are
 * left to whoever fills the bean.
 */
package com.ralsarex.huijia.bean.pay;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 广发银行WAP支付参数
 */
public class PayByGuangfaForWapVO extends BaseBean {
	/**
	 * 商户平台订单号
	 */
	private String orderNum;
	/**
	 * 订单时间
	 */
	private String orderTime;

	/**
	 * 发送方式
	 */
	private String sendWay;
	/**
	 * 商品种类
	 */
	private String goodstype;
	/**
	 * mcc码
	 */
	private String mccCode;
	
	/**
	 * 网点名称
	 */
	private String netAddress;
	
	/**
	 * 二级商户名称
	 */
	private String secondMerName;
	/**
	 * 网站名称
	 */
	private String websiteName;
	/**
	 * 支付金额
	 */
	private String orderAmt;
	/**
	 * 返回URL
	 */
	private String retUrl;
	/**
	 * 签名信息
	 */
	private String signInfo;
	/**
	 * 商户号
	 */
	private String merId;
	/**
	 * 下单日期
	 */
	private String orderDate;
	/**
	 * 商品名称
	 */
	private String productName;
	/**
	 * 渠道
	 */
	private String channel;
	public String getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getSendWay() {
		return sendWay;
	}
	public void setSendWay(String sendWay) {
		this.sendWay = sendWay;
	}
	public String getGoodstype() {
		return goodstype;
	}
	public void setGoodstype(String goodstype) {
		this.goodstype = goodstype;
	}
	public String getMccCode() {
		return mccCode;
	}
	public void setMccCode(String mccCode) {
		this.mccCode = mccCode;
	}
	public String getNetAddress() {
		return netAddress;
	}
	public void setNetAddress(String netAddress) {
		this.netAddress = netAddress;
	}
	public String getSecondMerName() {
		return secondMerName;
	}
	public void setSecondMerName(String secondMerName) {
		this.secondMerName = secondMerName;
	}
	public String getWebsiteName() {
		return websiteName;
	}
	public void setWebsiteName(String websiteName) {
		this.websiteName = websiteName;
	}
	/**
	 * orderAmt is text, unlike the int amount in ChinaUnicomPayVO, so its unit and decimal places
	 * are whatever the caller writes.
	 */
	public String getOrderAmt() {
		return orderAmt;
	}
	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}
	/**
	 * retUrl is kept exactly as given, without encoding or checking.
	 */
	public String getRetUrl() {
		return retUrl;
	}
	public void setRetUrl(String retUrl) {
		this.retUrl = retUrl;
	}
	/**
	 * signInfo is only stored; this class neither computes nor verifies any signature.
	 */
	public String getSignInfo() {
		return signInfo;
	}
	public void setSignInfo(String signInfo) {
		this.signInfo = signInfo;
	}
	public String getMerId() {
		return merId;
	}
	public void setMerId(String merId) {
		this.merId = merId;
	}
	/**
	 * orderDate and orderTime are separate strings with nothing linking them, so keeping them
	 * consistent is up to the caller.
	 */
	public String getOrderDate() {
		return orderDate;
	}
	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	
	
	
}
