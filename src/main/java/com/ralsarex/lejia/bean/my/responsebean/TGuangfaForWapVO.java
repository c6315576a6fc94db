/*
 * Holder for the parameters of a WAP payment: merchant and sub-merchant identity, order number,
 * amount, date and time, product and delivery details, return address and signature data. Each
 * field is a String stored and returned unchanged, with no parsing or checks. TPayBean's
 * guangfaForWapVO field is typed PayByGuangfaForWapVO from another package, not this class.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class TGuangfaForWapVO extends BaseBean {

	/**
	 * Stored as text; no fixed set of values is checked here.
	 */
	private String channel;
	private String goodstype;
	/**
	 * Code string; nothing here checks it against goodstype or any list.
	 */
	private String mccCode;
	private String merId;
	private String netAddress;
	/**
	 * Amount as text. Arithmetic requires parsing, and no format is enforced.
	 */
	private String orderAmt;
	/**
	 * Date and time sit in two separate strings; nothing here joins or checks them together.
	 */
	private String orderDate;
	private String orderNum;
	private String orderTime;
	private String productName;
	/**
	 * Stored unchanged; no URL check is done.
	 */
	private String retUrl;
	private String secondMerName;
	private String sendWay;
	/**
	 * Kept as given; setting other fields does not recompute or clear it.
	 */
	private String signInfo;
	private String websiteName;

	/**
	 * 渠道类型
	 * 
	 * @return channel
	 */
	public String getChannel() {
		return channel;
	}

	/**
	 * 商品类别代码
	 * 
	 * @return goodstype
	 */
	public String getGoodstype() {
		return goodstype;
	}

	/**
	 * 商城所属MCC码
	 * 
	 * @return mccCode
	 */
	public String getMccCode() {
		return mccCode;
	}

	/**
	 * 商户号
	 * 
	 * @return merId
	 */
	public String getMerId() {
		return merId;
	}

	/**
	 * 商户网站地址
	 * 
	 * @return netAddress
	 */
	public String getNetAddress() {
		return netAddress;
	}

	/**
	 * 订单金额
	 * 
	 * @return orderAmt
	 */
	public String getOrderAmt() {
		return orderAmt;
	}

	/**
	 * 交易日期
	 * 
	 * @return orderDate
	 */
	public String getOrderDate() {
		return orderDate;
	}

	/**
	 * 订单号
	 * 
	 * @return orderNum
	 */
	public String getOrderNum() {
		return orderNum;
	}

	/**
	 * 交易时间
	 * 
	 * @return orderTime
	 */
	public String getOrderTime() {
		return orderTime;
	}

	/**
	 * 产品名称
	 * 
	 * @return productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * 交易返回地址
	 * 
	 * @return retUrl
	 */
	public String getRetUrl() {
		return retUrl;
	}

	/**
	 * 二级商户名称
	 * 
	 * @return secondMerName
	 */
	public String getSecondMerName() {
		return secondMerName;
	}

	/**
	 * 送货方式
	 * 
	 * @return sendWay
	 */
	public String getSendWay() {
		return sendWay;
	}

	/**
	 * 签名数据
	 * 
	 * @return signInfo
	 */
	public String getSignInfo() {
		return signInfo;
	}

	/**
	 * 商户网站名称
	 * 
	 * @return websiteName
	 */
	public String getWebsiteName() {
		return websiteName;
	}

	/**
	 * Like every setter below, stores the argument as is, null included.
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setGoodstype(String goodstype) {
		this.goodstype = goodstype;
	}

	public void setMccCode(String mccCode) {
		this.mccCode = mccCode;
	}

	public void setMerId(String merId) {
		this.merId = merId;
	}

	public void setNetAddress(String netAddress) {
		this.netAddress = netAddress;
	}

	public void setOrderAmt(String orderAmt) {
		this.orderAmt = orderAmt;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRetUrl(String retUrl) {
		this.retUrl = retUrl;
	}

	public void setSecondMerName(String secondMerName) {
		this.secondMerName = secondMerName;
	}

	public void setSendWay(String sendWay) {
		this.sendWay = sendWay;
	}

	public void setSignInfo(String signInfo) {
		this.signInfo = signInfo;
	}

	public void setWebsiteName(String websiteName) {
		this.websiteName = websiteName;
	}
}
