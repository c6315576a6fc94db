/*
 * Carries one oil card's details as text fields, each with a getter and setter, plus a toString
 * that prints every field; nothing is parsed, checked or computed.
 */
package com.ralsarex.lejia.bean.oil.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class OilCard extends BaseBean{
 	/**
 	 * cardType is free text, and no set of allowed values is enforced here.
 	 */
 	private String cardType;
	private String cardNum;
	private String orign;
	private String privilegeDesc;
	private String productDesc;
	/**
	 * This field, lastCashbackAmount and totalCashbackAmount are Strings, so any arithmetic needs
	 * the caller to parse them and to handle null or non-numeric text.
	 */
	private String lastMonthConsumeAmount;
	private String guaShi;
	private String lastCashbackAmount;
	private String totalCashbackAmount;
	//账户编号（身份证）
	private String idNumber;
	//账户姓名
	private String name;
	/**
	 * Getters return the stored reference as is, which is null for any field never set.
	 */
	public String getCardNum() {
		return cardNum;
	}
	public String getCardType() {
		return cardType;
	}
	public String getGuaShi() {
		return guaShi;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public String getLastCashbackAmount() {
		return lastCashbackAmount;
	}
	public String getLastMonthConsumeAmount() {
		return lastMonthConsumeAmount;
	}
	public String getName() {
		return name;
	}
	public String getOrign() {
		return orign;
	}
	public String getPrivilegeDesc() {
		return privilegeDesc;
	}
	public String getProductDesc() {
		return productDesc;
	}
	public String getTotalCashbackAmount() {
		return totalCashbackAmount;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setGuaShi(String guaShi) {
		this.guaShi = guaShi;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public void setLastCashbackAmount(String lastCashbackAmount) {
		this.lastCashbackAmount = lastCashbackAmount;
	}
	public void setLastMonthConsumeAmount(String lastMonthConsumeAmount) {
		this.lastMonthConsumeAmount = lastMonthConsumeAmount;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrign(String orign) {
		this.orign = orign;
	}
	public void setPrivilegeDesc(String privilegeDesc) {
		this.privilegeDesc = privilegeDesc;
	}
	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}
	/**
	 * Setters store the given value with no validation, and passing null clears the field.
	 */
	public void setTotalCashbackAmount(String totalCashbackAmount) {
		this.totalCashbackAmount = totalCashbackAmount;
	}
	@Override
	public String toString() {
		// Each field prints as name='value' in declaration order, and a null field shows as
		// 'null'. For example, cardNum "123" with no name set gives cardNum='123' near the start
		// and name='null'} at the end.
		return "OilCard{" +
				"cardType='" + cardType + '\'' +
				", cardNum='" + cardNum + '\'' +
				", orign='" + orign + '\'' +
				", privilegeDesc='" + privilegeDesc + '\'' +
				", productDesc='" + productDesc + '\'' +
				", lastMonthConsumeAmount='" + lastMonthConsumeAmount + '\'' +
				", guaShi='" + guaShi + '\'' +
				", lastCashbackAmount='" + lastCashbackAmount + '\'' +
				", totalCashbackAmount='" + totalCashbackAmount + '\'' +
				", idNumber='" + idNumber + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
