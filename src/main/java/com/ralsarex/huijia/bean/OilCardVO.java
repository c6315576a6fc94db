/*
 * Holds the fields of one oil card: amounts and counts as int, descriptions and identifiers as
 * String, each with a plain getter and setter. Nothing is computed or checked, so int fields read
 * 0 and String fields read null until set.
 */
package com.ralsarex.huijia.bean;

public class OilCardVO extends BaseBean{
	/**
	 * Amount fields here and below are int, so they carry only whole numbers, and an unset one
	 * reads 0, which cannot be told apart from a real zero.
	 */
	private int amount;
	private String idNumber;
	private String orign;
	private int lastMonthConsumeAmount;
	private int guaShi;
	private String productDesc;
	private int lastCashbackAmount;
	private int totalCashbackAmount;
	private String cardType;
	/**
	 * Kept as a String, so leading zeros and long digit runs survive unchanged.
	 */
	private String cardNum;
	private String  privilegeDesc;
	private String name ;
	
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public String getOrign() {
		return orign;
	}
	public void setOrign(String orign) {
		this.orign = orign;
	}
	public int getLastMonthConsumeAmount() {
		return lastMonthConsumeAmount;
	}
	public void setLastMonthConsumeAmount(int lastMonthConsumeAmount) {
		this.lastMonthConsumeAmount = lastMonthConsumeAmount;
	}
	/**
	 * guaShi is stored as a plain int with no range check.
	 */
	public int getGuaShi() {
		return guaShi;
	}
	public void setGuaShi(int guaShi) {
		this.guaShi = guaShi;
	}
	public String getProductDesc() {
		return productDesc;
	}
	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}
	public int getLastCashbackAmount() {
		return lastCashbackAmount;
	}
	public void setLastCashbackAmount(int lastCashbackAmount) {
		this.lastCashbackAmount = lastCashbackAmount;
	}
	public int getTotalCashbackAmount() {
		return totalCashbackAmount;
	}
	public void setTotalCashbackAmount(int totalCashbackAmount) {
		this.totalCashbackAmount = totalCashbackAmount;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCardNum() {
		return cardNum;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}
	public String getPrivilegeDesc() {
		return privilegeDesc;
	}
	public void setPrivilegeDesc(String privilegeDesc) {
		this.privilegeDesc = privilegeDesc;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
