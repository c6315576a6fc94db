/*
 * Collects the data for placing an order: invoice and contact choices, payment type and password,
 * balance use, delivery time and method, the ordered commodities, coupon IDs and a source String.
 * Every field starts null except appType, which starts at 1. The class only stores values; it does
 * not check that required ones are present or that codes are in range.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 创建订单请求VO
 */

public class CreateOrderRequestVO extends BaseBean {

	private String invoiceType;// 发票类型 1：普通发票 2：增值税普通发票
	private String contactId;// 联系人 id
	private String invoiceId;// 发票 Id必选
	/**
	 * Each new request starts with appType 1, and no method of this class changes it.
	 */
	private int appType = 1;
	private String payType;// 支付方式 1：在线支付；2：货到付款
	/**
	 * Null until set; the caller's list reference is stored as is, so later changes to that list
	 * show up in the request.
	 */
	private ArrayList<BalanceVO> balance;// 余额使用信息
	private String deliveryTime;// 送货时间
	private String deliveryTimeType;// 送货类型（1：工作日送货；2：周末和节假日送货；3：不分周末和节假日送货）
	private String deliveryType;// 送货方式（1：货车配送；2：快递）
	/**
	 * Either contactId or this object identifies the contact; nothing in the class enforces that
	 * one of them is supplied.
	 */
	private ContactOrderVO contactOrderVO;// 联系人对象（如果传递了联系人 id，则此值无需传递）
	/**
	 * Pairs with invoiceId the same way contactOrderVO pairs with contactId, and is likewise not
	 * checked here.
	 */
	private InvoiceOrderVO invoiceOrderVO;// 发票对象（如果传递了发票 id，则此值无需传递）
	private OrderCommodityVO[] orderCommodityVOs;// 商品列表
	private String payPassword;//	支付密码
	/**
	 * A list, so several coupon IDs can go in one request; it is null until setConponId is called.
	 */
	private ArrayList<String> conponId;//优惠券id
	private String source;
	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getDeliveryTimeType() {
		return deliveryTimeType;
	}

	public void setDeliveryTimeType(String deliveryTimeType) {
		this.deliveryTimeType = deliveryTimeType;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public ContactOrderVO getContactOrderVO() {
		return contactOrderVO;
	}

	public void setContactOrderVO(ContactOrderVO contactOrderVO) {
		this.contactOrderVO = contactOrderVO;
	}

	public InvoiceOrderVO getInvoiceOrderVO() {
		return invoiceOrderVO;
	}

	public void setInvoiceOrderVO(InvoiceOrderVO invoiceOrderVO) {
		this.invoiceOrderVO = invoiceOrderVO;
	}

	public String getContactId() {
		return contactId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public ArrayList<BalanceVO> getBalance() {
		return balance;
	}

	public void setBalance(ArrayList<BalanceVO> balance) {
		this.balance = balance;
	}

	public OrderCommodityVO[] getOrderCommodityVOs() {
		return orderCommodityVOs;
	}

	public void setOrderCommodityVOs(OrderCommodityVO[] orderCommodityVOs) {
		this.orderCommodityVOs = orderCommodityVOs;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public String getPayPassword() {
		return payPassword;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public ArrayList<String> getConponId() {
		return conponId;
	}

	public void setConponId(ArrayList<String> conponId) {
		this.conponId = conponId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
