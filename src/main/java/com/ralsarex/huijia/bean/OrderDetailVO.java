/*
 * Holds one order's details: ids and times as String, amounts, statuses and type codes as int, and
 * nested voucher, item, contact, invoice and discount objects. Accessors only store and return
 * values, and no amount is derived from another here, so any relation between realPayAmount,
 * payAmount, saleAmount and deliveryCost comes from whoever sets them.
 */
package com.ralsarex.huijia.bean;

public class OrderDetailVO extends BaseBean {
	private String orderId;
	private int deliveryType;
	private int orderCategory;
	/**
	 * Amounts are int, so they hold whole numbers only and read 0 when never set.
	 */
	private int realPayAmount;
	private int deliveryCost;
	private String logisticsCode;
	private int saleAmount;
	private int payAmount;
	/**
	 * Reads false until set.
	 */
	private boolean evaluation;
	private String logisticsCompanyCode;
	/**
	 * Status and type codes are raw ints whose meanings are not defined in this class.
	 */
	private int payStatus;
	private int totalStatus;
	/**
	 * Array fields start null, not empty, so callers must check before looping.
	 */
	private VouchersDTO[] vouchersDTOs;
	private OrderVO [] orderVOs;
	private int payType;
	private ContactOrderVO contactOrderVO;
	private InvoiceOrderVO invoiceOrderVO;
	private DiscountVO[] discountVOs;
	/**
	 * Order time is kept as a String with no parsing or format check.
	 */
	private String orderTime;
	
	
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}




	public int getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(int payAmount) {
		this.payAmount = payAmount;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public int getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}
	public int getTotalStatus() {
		return totalStatus;
	}
	public void setTotalStatus(int totalStatus) {
		this.totalStatus = totalStatus;
	}

	public String getLogisticsCompanyCode() {
		return logisticsCompanyCode;
	}
	public void setLogisticsCompanyCode(String logisticsCompanyCode) {
		this.logisticsCompanyCode = logisticsCompanyCode;
	}
	public String getLogisticsCode() {
		return logisticsCode;
	}
	public void setLogisticsCode(String logisticsCode) {
		this.logisticsCode = logisticsCode;
	}
	public int getDeliveryCost() {
		return deliveryCost;
	}
	public void setDeliveryCost(int deliveryCost) {
		this.deliveryCost = deliveryCost;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public int getDeliveryType() {
		return deliveryType;
	}
	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}
	public int getOrderCategory() {
		return orderCategory;
	}
	public void setOrderCategory(int orderCategory) {
		this.orderCategory = orderCategory;
	}
	public int getRealPayAmount() {
		return realPayAmount;
	}
	public void setRealPayAmount(int realPayAmount) {
		this.realPayAmount = realPayAmount;
	}
	public int getSaleAmount() {
		return saleAmount;
	}
	public void setSaleAmount(int saleAmount) {
		this.saleAmount = saleAmount;
	}
	public boolean isEvaluation() {
		return evaluation;
	}
	public void setEvaluation(boolean evaluation) {
		this.evaluation = evaluation;
	}
	/**
	 * Returns the stored array itself, so writing into it changes this object's contents.
	 */
	public VouchersDTO[] getVouchersDTOs() {
		return vouchersDTOs;
	}
	/**
	 * Keeps the caller's array reference rather than a copy.
	 */
	public void setVouchersDTOs(VouchersDTO[] vouchersDTOs) {
		this.vouchersDTOs = vouchersDTOs;
	}
	public OrderVO[] getOrderVOs() {
		return orderVOs;
	}
	public void setOrderVOs(OrderVO[] orderVOs) {
		this.orderVOs = orderVOs;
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
	public DiscountVO[] getDiscountVOs() {
		return discountVOs;
	}
	public void setDiscountVOs(DiscountVO[] discountVOs) {
		this.discountVOs = discountVOs;
	}
	
}
