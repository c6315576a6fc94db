/*
 * Holds one evaluation's text, ids and integer ratings behind getters and setters, with no logic
 * beyond storing and returning values.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * Compared with CommentBean, this class adds commodityId, lacks deliverySpeed, description and
 * shopServiceLeval, and keeps shopId as a String. Mapping one class to the other therefore drops
 * or converts those fields.
 */
public class EvaluateVO extends BaseBean {

	private String lineitemId;
	private String commodityId;
	private String evaluateContent;
	private String shopEvluation;
	/**
	 * Because shopId is a String, it can be null or empty, unlike an int, and either is stored
	 * without complaint.
	 */
	private String shopId;
	/**
	 * Each int rating is 0 until set, and any int, negative or large, is accepted.
	 */
	private int environmentLeval;
	private int evaluationLeval;
	private int priceLeval;
	private int serviceAttitude;
	private int serviceQuality;
	/**
	 * detail and message are null until set.
	 */
	private String detail;
	private String message;

	public String getCommodityId() {
		return commodityId;
	}

	public String getDetail() {
		return detail;
	}

	public int getEnvironmentLeval() {
		return environmentLeval;
	}

	public String getEvaluateContent() {
		return evaluateContent;
	}

	public int getEvaluationLeval() {
		return evaluationLeval;
	}

	public String getLineitemId() {
		return lineitemId;
	}

	public String getMessage() {
		return message;
	}

	public int getPriceLeval() {
		return priceLeval;
	}

	public int getServiceAttitude() {
		return serviceAttitude;
	}

	public int getServiceQuality() {
		return serviceQuality;
	}

	public String getShopEvluation() {
		return shopEvluation;
	}

	public String getShopId() {
		return shopId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setEnvironmentLeval(int environmentLeval) {
		this.environmentLeval = environmentLeval;
	}

	public void setEvaluateContent(String evaluateContent) {
		this.evaluateContent = evaluateContent;
	}

	public void setEvaluationLeval(int evaluationLeval) {
		this.evaluationLeval = evaluationLeval;
	}

	public void setLineitemId(String lineitemId) {
		this.lineitemId = lineitemId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPriceLeval(int priceLeval) {
		this.priceLeval = priceLeval;
	}

	public void setServiceAttitude(int serviceAttitude) {
		this.serviceAttitude = serviceAttitude;
	}

	public void setServiceQuality(int serviceQuality) {
		this.serviceQuality = serviceQuality;
	}

	public void setShopEvluation(String shopEvluation) {
		this.shopEvluation = shopEvluation;
	}

	/**
	 * The value is not trimmed or format-checked; the reference is kept as passed.
	 */
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
