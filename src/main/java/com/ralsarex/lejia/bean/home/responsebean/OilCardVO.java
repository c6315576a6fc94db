/*
 * Holds a card's number and type, the holder's name and id number, int cashback and consumption
 * amounts, and two description strings, all passed through plain accessors with no checks.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class OilCardVO extends BaseBean {
	private String cardNum;
	private String cardType;
	/**
	 * An int with no meaning given in this class; it reads as 0 until set.
	 */
	private int guaShi;
	/**
	 * Stored as plain text alongside the name; nothing here masks or formats it.
	 */
	private String idNumber;
	/**
	 * These amounts are int, so each reads 0 when unset and holds no fractional part.
	 */
	private int lastCashbackAmount;
	private int lastMonthConsumeAmount;
	private String name;
	private String privilegeDesc;
	private String productDesc;
	/**
	 * Nothing here ties the total to lastCashbackAmount; both hold whatever the setters stored.
	 */
	private int totalCashbackAmount;

	public String getCardNum() {
		return cardNum;
	}

	public String getCardType() {
		return cardType;
	}

	public int getGuaShi() {
		return guaShi;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public int getLastCashbackAmount() {
		return lastCashbackAmount;
	}

	public int getLastMonthConsumeAmount() {
		return lastMonthConsumeAmount;
	}

	public String getName() {
		return name;
	}

	public String getPrivilegeDesc() {
		return privilegeDesc;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public int getTotalCashbackAmount() {
		return totalCashbackAmount;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setGuaShi(int guaShi) {
		this.guaShi = guaShi;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setLastCashbackAmount(int lastCashbackAmount) {
		this.lastCashbackAmount = lastCashbackAmount;
	}

	public void setLastMonthConsumeAmount(int lastMonthConsumeAmount) {
		this.lastMonthConsumeAmount = lastMonthConsumeAmount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrivilegeDesc(String privilegeDesc) {
		this.privilegeDesc = privilegeDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setTotalCashbackAmount(int totalCashbackAmount) {
		this.totalCashbackAmount = totalCashbackAmount;
	}

}
