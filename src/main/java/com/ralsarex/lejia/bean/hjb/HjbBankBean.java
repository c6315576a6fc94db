/*
 * Carries one bound bank card's details as plain fields with matching getters and setters; nothing
 * here checks, converts or links the values, so whatever a setter receives is returned as is.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 绑定的银行卡信息
 * 
 */
public class HjbBankBean extends BaseBean {

	private String acctName; // 开户名
	private String bankCardNo; // 银行账户
	private String bankCode; // 银行代码
	private String bankName; // 开户银行
	private String cardType; // 卡种
	/**
	 * The three limits are boxed Double, so each reads back as null until set; a caller that
	 * unboxes one directly gets a NullPointerException when the limit is missing.
	 */
	private Double dayAmt; // 日限额
	/**
	 * Kept as a String rather than a boolean, so callers must compare its text; this class gives
	 * no meaning to any value.
	 */
	private String defaultFlag; // 是否默认
	private String logoImg;
	private String mobilePhone;
	private Double monthAmt;
	private String noAgree;
	/**
	 * Stored as raw text; nothing here parses it into a time value.
	 */
	private String prompaVailableTime;
	/**
	 * Like dayAmt, null stays null on read, and nothing checks that a single limit stays within
	 * the day or month limit.
	 */
	private Double singleAmt; // 单笔限额

	public String getAcctName() {
		return acctName;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCardType() {
		return cardType;
	}

	public Double getDayAmt() {
		return dayAmt;
	}

	public String getDefaultFlag() {
		return defaultFlag;
	}

	public String getLogoImg() {
		return logoImg;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public Double getMonthAmt() {
		return monthAmt;
	}

	public String getNoAgree() {
		return noAgree;
	}

	public String getPrompaVailableTime() {
		return prompaVailableTime;
	}

	public Double getSingleAmt() {
		return singleAmt;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setDayAmt(Double dayAmt) {
		this.dayAmt = dayAmt;
	}

	public void setDefaultFlag(String defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setMonthAmt(Double monthAmt) {
		this.monthAmt = monthAmt;
	}

	public void setNoAgree(String noAgree) {
		this.noAgree = noAgree;
	}

	public void setPrompaVailableTime(String prompaVailableTime) {
		this.prompaVailableTime = prompaVailableTime;
	}

	public void setSingleAmt(Double singleAmt) {
		this.singleAmt = singleAmt;
	}
}
