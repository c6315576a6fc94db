/*
 * Holds one review record as plain data: ids for the review, shop, author, user and commodity,
 * several star ratings, review and shop texts, and times kept as unparsed strings. Each getter and
 * setter only reads or writes its own field, with no conversion, defaulting or validation, so
 * whatever is set is returned unchanged.
 */
package com.ralsarex.lejia.bean.weibao.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class Evaluate extends BaseBean {

    private int evaluateId;		//评论ID
    private int shopId;			//门店ID
    private int authorId;		//评论作者ID
    private String createdTime;	//评论时间
    private boolean anonymity;	//是否匿名
    /**
     * Stored as given; neither this field nor its setter checks the 1 to 5 range, so a 0 or a 6
     * passes through untouched.
     */
    private int evaluationLeval;	//评论星级（ 1 - 5）
    private String evaluateContent;	//评论内容
    /**
     * An int rather than a boolean, so values other than 1 and 0 are kept as they are; a test for
     * 1 and a test for non-zero disagree on a value such as 2.
     */
    private int validityStatus;	//是否有效（1：有效，0：无效）
    private int userId;				//评论用户ID
    private String userName;		//评论用户名
    private String headPortrait;	//评论用户头象
    private int deliverySpeed;		//物流速度服务评论等级（ 1 - 5）
    private int serviceAttitude;	//服务态度评论等级（ 1 - 5）
    private int description;		//description字段
    private String shopEvluation;	//门店评论内容
    private int shopServiceLeval;	//门店评论评级星
	private int commodityId;
	/**
	 * Like createdTime this is a raw string; nothing here parses it, checks its format or ties it
	 * to createdTime.
	 */
	private String evaluateDate;
	/**
	 * Held as a String, unlike the int ids above, so leading zeros or non-digit characters survive
	 * as set.
	 */
	private String lineitemId;

    public int getAuthorId() {
        return authorId;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getDeliverySpeed() {
        return deliverySpeed;
    }

    public int getDescription() {
        return description;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public int getEvaluateId() {
        return evaluateId;
    }

    public int getEvaluationLeval() {
        return evaluationLeval;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getLineitemId() {
        return lineitemId;
    }

    public int getServiceAttitude() {
        return serviceAttitude;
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

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getValidityStatus() {
        return validityStatus;
    }

    /**
     * The boolean getter uses the is-prefix convention, so bean tools see a property named
     * anonymity rather than isAnonymity.
     */
    public boolean isAnonymity() {
        return anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDeliverySpeed(int deliverySpeed) {
        this.deliverySpeed = deliverySpeed;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public void setEvaluateId(int evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setEvaluationLeval(int evaluationLeval) {
        this.evaluationLeval = evaluationLeval;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setLineitemId(String lineitemId) {
        this.lineitemId = lineitemId;
    }

    public void setServiceAttitude(int serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Any int is accepted here; the 1 and 0 meaning noted on the field is not enforced by the
     * setter.
     */
    public void setValidityStatus(int validityStatus) {
        this.validityStatus = validityStatus;
    }
}
