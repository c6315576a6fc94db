/*
 * Holds one evaluation as strings: line item, user id and name, shop id, creation time, level,
 * image, content and head portrait. Unlike most beans in this package it does not extend BaseBean.
 */
package com.ralsarex.lejia.bean.my.responsebean;

public class EvaluateRspVO {

	private String lineitemId;
	private String userId;
	private String userName;
	private String shopId;
	/**
	 * Kept as text, so no date format is parsed or checked.
	 */
	private String createdTime;
	/**
	 * The level is a String, so any numeric comparison requires the caller to parse it first.
	 */
	private String evaluationLeval;
	/**
	 * A single String holds the image reference, even when one evaluation might include several
	 * images.
	 */
	private String evaluationImage;
	private String evaluateContent;
	/**
	 * The reviewer's portrait is stored here beside userName, so the evaluation can be shown
	 * without a separate user lookup.
	 */
	private String headPortrait;

	public String getCreatedTime() {
		return createdTime;
	}

	public String getEvaluateContent() {
		return evaluateContent;
	}

	public String getEvaluationImage() {
		return evaluationImage;
	}

	public String getEvaluationLeval() {
		return evaluationLeval;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public String getLineitemId() {
		return lineitemId;
	}

	public String getShopId() {
		return shopId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public void setEvaluateContent(String evaluateContent) {
		this.evaluateContent = evaluateContent;
	}

	public void setEvaluationImage(String evaluationImage) {
		this.evaluationImage = evaluationImage;
	}

	public void setEvaluationLeval(String evaluationLeval) {
		this.evaluationLeval = evaluationLeval;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public void setLineitemId(String lineitemId) {
		this.lineitemId = lineitemId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
