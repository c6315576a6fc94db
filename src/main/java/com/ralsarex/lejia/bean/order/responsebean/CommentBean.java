/*
 * Groups the data of one comment: text fields, identifiers and several integer ratings, each
 * behind a getter and setter and nothing else. No range check is made on any rating.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class CommentBean extends BaseBean {

	/**
	 * lineitemId is a String here while shopId is an int, so a shop id that is not a whole number
	 * cannot be held by this class.
	 */
	private String lineitemId;
	private String evaluateContent;
	private String shopEvluation;
	/**
	 * Each int rating defaults to 0 when never set, so a 0 cannot be told apart from a missing
	 * rating.
	 */
	private int deliverySpeed;
	private int description;
	private int evaluationLeval;
	private int environmentLeval;
	private int priceLeval;
	private int serviceAttitude;
	private int serviceQuality;
	/**
	 * EvaluateVO keeps shopId as a String, so copying from it into this field needs a parse, and
	 * Integer.parseInt throws NumberFormatException on non-numeric or empty text.
	 */
	private int shopId;
	private int shopServiceLeval;
	/**
	 * detail and message are plain Strings with no link to the other fields here, and they are
	 * null if never set.
	 */
	private String detail;
	private String message;

	public int getDeliverySpeed() {
		return deliverySpeed;
	}

	public int getDescription() {
		return description;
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

	public int getShopId() {
		return shopId;
	}

	public int getShopServiceLeval() {
		return shopServiceLeval;
	}

	/**
	 * Setters accept any int, negatives included, so callers own any bounds.
	 */
	public void setDeliverySpeed(int deliverySpeed) {
		this.deliverySpeed = deliverySpeed;
	}

	public void setDescription(int description) {
		this.description = description;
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

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public void setShopServiceLeval(int shopServiceLeval) {
		this.shopServiceLeval = shopServiceLeval;
	}

}
