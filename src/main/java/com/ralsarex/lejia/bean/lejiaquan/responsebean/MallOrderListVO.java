/*
 * Holder for one order summary: amounts, payment and logistics fields, an evaluation flag and a
 * list of item VOs. It has no logic. Getters return the stored references as they are, and unset
 * fields stay null, 0 or false.
 */
package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.lejia.bean.order.responsebean.MallOrderVO;

import java.util.List;

public class MallOrderListVO extends BaseBean {

	/**
	 * Whole-number amount with no unit or scale applied here, the same as realPay.
	 */
	private long deliveryCost;
	private boolean evaluation;
	private String logisticsCode;
	private String logisticsCompanyCode;
	private String orderId;
	private String orderTime;
	/**
	 * The explicit import binds MallOrderVO to the class in the order.responsebean package, and
	 * that import shadows the same-named class in this package. The items here are therefore not
	 * the lejiaquan MallOrderVO.
	 */
	private List<MallOrderVO> orderVOs;
	/**
	 * Status, time and type of payment are free-form strings; nothing here checks their values.
	 */
	private String payStatus;
	private String payTime;
	private String payType;
	private long realPay;
	private String totalStatus;

	public long getDeliveryCost() {
		return deliveryCost;
	}

	public boolean getEvaluation() {
		return evaluation;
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

	public String getOrderTime() {
		return orderTime;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this bean. It is null until
	 * setOrderVOs is called.
	 */
	public List<MallOrderVO> getOrderVOs() {
		return orderVOs;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getPayType() {
		return payType;
	}

	public long getRealPay() {
		return realPay;
	}

	public String getTotalStatus() {
		return totalStatus;
	}

	public void setDeliveryCost(long deliveryCost) {
		this.deliveryCost = deliveryCost;
	}

	public void setEvaluation(boolean evaluation) {
		this.evaluation = evaluation;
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

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setOrderVOs(List<MallOrderVO> orderVOs) {
		this.orderVOs = orderVOs;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setRealPay(long realPay) {
		this.realPay = realPay;
	}

	public void setTotalStatus(String totalStatus) {
		this.totalStatus = totalStatus;
	}

}
