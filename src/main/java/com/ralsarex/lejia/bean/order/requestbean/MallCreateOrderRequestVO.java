/*
 * Forms the top-level request for creating a mall order, grouping buyer, payment, delivery and
 * invoice choices with nested objects. Commodity lines go in orderCommodityVOs as
 * OrderCommodityVOsEntity items, and each line can carry child items and service-specific objects.
 * balance holds BalanceEntity items, while invoiceOrderVO and contactOrderVO each hold a single
 * nested object. The setters store the given list or object reference itself, so later changes to
 * a passed-in list show through the getter.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class MallCreateOrderRequestVO extends BaseBean{
	private String source;
	/**
	 * APP类型：（ e 店铺为1）
	 */
	private String appType;
	/**
	 * Holds a list of ids as strings, and null and an empty list are both accepted without being
	 * told apart here.
	 */
	private List<String> conponId;
	private String payType;
	/**
	 * 发货方式，1物流，2送上门，默认物流，非必填 （ e 店铺为1）
	 */
	private String deliveryType;
	private String carModelId;
	/**
	 * 送货（安装）时间,非必填 （ e 店铺为1）
	 */
	private String deliveryTime;
	
	/**
	 * 送货（安装）时间段,非必填（ e 店铺为1）
	 */
	private String deliveryTimeType;
	/**
	 * Kept as a plain String and returned unchanged by getPayPassword.
	 */
	private String payPassword;
	/**
	 * 是否需要发票:1为需要,0为不需要 
	 */
	private String invoiceType;
	/**
	 * 商户自己发票 ID，选填（ e 店铺为必填）
	 */
	private String invoiceId;
	/**
	 * 订单提交人的联系人id
	 */
	private String contactId;
	
	/**
	 * Nothing in this class ties this object to invoiceType or invoiceId, and each is set on its
	 * own.
	 */
	private InvoiceOrderVOEntity  invoiceOrderVO;
	
	private ContactOrderVOEntity contactOrderVO;
	
	/**
	 * Each BalanceEntity pairs an amount with a type, and entries of the same type are not merged
	 * here.
	 */
	private List<BalanceEntity> balance;
	
	/**
	 * Holds the order lines. The list is null until setOrderCommodityVOs is called, since no field
	 * is initialised.
	 */
	private List<OrderCommodityVOsEntity> orderCommodityVOs;

	public String getAppType() {
		return appType;
	}

	public List<BalanceEntity> getBalance() {
		return balance;
	}

	public String getCarModelId() {
		return carModelId;
	}

	public List<String> getConponId() {
		return conponId;
	}

	public String getContactId() {
		return contactId;
	}

	public ContactOrderVOEntity getContactOrderVO() {
		return contactOrderVO;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public String getDeliveryTimeType() {
		return deliveryTimeType;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public InvoiceOrderVOEntity getInvoiceOrderVO() {
		return invoiceOrderVO;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public List<OrderCommodityVOsEntity> getOrderCommodityVOs() {
		return orderCommodityVOs;
	}

	public String getPayPassword() {
		return payPassword;
	}

	public String getPayType() {
		return payType;
	}

	public String getSource() {
		return source;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public void setBalance(List<BalanceEntity> balance) {
		this.balance = balance;
	}

	public void setCarModelId(String carModelId) {
		this.carModelId = carModelId;
	}

	public void setConponId(List<String> conponId) {
		this.conponId = conponId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public void setContactOrderVO(ContactOrderVOEntity contactOrderVO) {
		this.contactOrderVO = contactOrderVO;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public void setDeliveryTimeType(String deliveryTimeType) {
		this.deliveryTimeType = deliveryTimeType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public void setInvoiceOrderVO(InvoiceOrderVOEntity invoiceOrderVO) {
		this.invoiceOrderVO = invoiceOrderVO;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setOrderCommodityVOs(List<OrderCommodityVOsEntity> orderCommodityVOs) {
		this.orderCommodityVOs = orderCommodityVOs;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setSource(String source) {
		this.source = source;
	}
	
}
