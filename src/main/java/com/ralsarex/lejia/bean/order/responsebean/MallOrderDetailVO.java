/*
 * Gathers one order's data: ids, time, payment and delivery fields, status, amounts, and nested
 * objects for line items, discounts, invoice and contact. Each field has a plain getter and
 * setter. Lists and nested objects are stored and returned by reference, not copied. The two
 * static label arrays are shared by every instance.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

/**
 * 订单详细信息
 * 
 *
 */
public class MallOrderDetailVO extends BaseBean{
	
	
	/**
	 * 支付方式
	 */
	public static String[] PAYTYPEATTRS = {"在线支付","货到付款"};

	/**
	 * 配送方式
	 */
	public static String[] DELIVERYTYPEATTRS = {"到店自取","送货上门"};
	
	private final static  String TAG = "物流信息";
	
	/**
	 * deliveryCost is an int while payAmount, realPayAmount and saleAmount are Strings. Combining
	 * them, for example deliveryCost 10 with payAmount "99.00", means parsing the String first.
	 */
	private int deliveryCost;

	/**
	 * deliveryType and payType are Strings, and nothing here maps them to positions in
	 * DELIVERYTYPEATTRS or PAYTYPEATTRS.
	 */
	private String deliveryType;

	private String logisticsCode;

	private String logisticsCompanyCode;

	private String orderId;
	
	private String orderTime;

	private String payAmount;

	private String payStatus;

	private String payType;

	private String totalStatus;
	
	/**
	 * realPayAmount and saleAmount are kept apart from payAmount, and no relation among the three
	 * is computed or checked here.
	 */
	private String realPayAmount;
	
	private String saleAmount;
	
	/**
	 * False until setEvaluation is called.
	 */
	private boolean evaluation;

	/**
	 * Both lists stay null until their setters run, so callers must check for null before
	 * iterating.
	 */
	private ArrayList<MallOrderVO> orderVOs;
	private ArrayList<MallDiscountVO> discountVOs;
		
	/**
	 * invoiceOrderVO and contactOrderVO are null until their setters run.
	 */
	private MallInvoiceOrderVO invoiceOrderVO;
	
	private MallContactOrderVO contactOrderVO;
	
	
	public MallContactOrderVO getContactOrderVO() {
		return contactOrderVO;
	}

	public void setContactOrderVO(MallContactOrderVO contactOrderVO) {
		this.contactOrderVO = contactOrderVO;
	}

	public int getDeliveryCost() {
		return deliveryCost;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public ArrayList<MallDiscountVO> getDiscountVOs() {
		return discountVOs;
	}

	public MallInvoiceOrderVO getInvoiceOrderVO() {
		return invoiceOrderVO;
	}

	public String getLogisticsCode() {
		return logisticsCode;
	}

	public String getLogisticsCompanyCode() {
		return logisticsCompanyCode;
	}

	public String getOrderId() {
		return orderId;
	}

	/**
	 * Returns the stored list itself, so edits by the caller change this order's data.
	 */
	public ArrayList<MallOrderVO> getOrderVOs() {
		return orderVOs;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public String getPayType() {
		return payType;
	}

	public String getTotalStatus() {
		return totalStatus;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setDeliveryCost(int deliveryCost) {
		this.deliveryCost = deliveryCost;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setDiscountVOs(ArrayList<MallDiscountVO> discountVOs) {
		this.discountVOs = discountVOs;
	}

	public void setInvoiceOrderVO(MallInvoiceOrderVO invoiceOrderVO) {
		this.invoiceOrderVO = invoiceOrderVO;
	}

	public void setLogisticsCode(String logisticsCode) {
		this.logisticsCode = logisticsCode;
	}

	public void setLogisticsCompanyCode(String logisticsCompanyCode) {
		this.logisticsCompanyCode = logisticsCompanyCode;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderVOs(ArrayList<MallOrderVO> orderVOs) {
		this.orderVOs = orderVOs;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setTotalStatus(String totalStatus) {
		this.totalStatus = totalStatus;
	}

	public String getRealPayAmount() {
		return realPayAmount;
	}

	public void setRealPayAmount(String realPayAmount) {
		this.realPayAmount = realPayAmount;
	}

	public String getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(String saleAmount) {
		this.saleAmount = saleAmount;
	}

	public boolean isEvaluation() {
		return evaluation;
	}

	public void setEvaluation(boolean evaluation) {
		this.evaluation = evaluation;
	}

	
}
