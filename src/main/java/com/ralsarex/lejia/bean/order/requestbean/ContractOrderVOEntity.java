/*
 * Carries the policy holder's details for an insurance-type commodity line: name, phone,
 * identity-card data and images, and several coded type fields. OrderCommodityVOsEntity holds one
 * instance in contractOrderVO. Every field is a String with a plain getter and setter, so no value
 * is checked, trimmed or converted here. The numeric codes documented on the fields are passed on
 * as text.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class ContractOrderVOEntity extends BaseBean{
	/**
	 * 保单客户姓名 
	 */
	private String ownerName;
	/**
	 * 保单客户手机号码 
	 */
	private String phoneNumber;
	/**
	 * 身份证类型 
	 */
	private String identityCardType;
	/**
	 * 身份证号码 
	 */
	private String identityCardNumber;
	/**
	 * 身份证地址 
	 */
	private String identityCardAddress;
	/**
	 * 身份证正面 
	 */
	private String identityCardImagea;
	/**
	 * 身份证反面 
	 */
	private String identityCardImageb;
	/**
	 * 新车落地图  
	 */
	private String identityCardImagec;
	/**
	 * 加油卡类型 (卡种类型:1-苏州地区1.苏州储值卡2.盛泽储值卡3.太仓储值卡 2-无锡地区1.e市民卡2.锡通卡)
	 */
	private String cardType;
	/**
	 * 车型类型 （1:大众 2:非大众）
	 */
	private String effectiveType;
	/**
	 * 加油卡类型 1:大市支付宝支付；2:大市储值卡支付 3:无锡加油卡支付宝支付；4:无锡加油卡储值卡支付
	 */
	private String oilCardType;
	
	public String getCardType() {
		return cardType;
	}
	/**
	 * Returns the vehicle-type code as text, for example "1" or "2" per the field rule. Any other
	 * string is stored and returned unchanged.
	 */
	public String getEffectiveType() {
		return effectiveType;
	}
	public String getIdentityCardAddress() {
		return identityCardAddress;
	}
	/**
	 * The a, b and c image getters each return their own field, and nothing links the three or
	 * requires all of them to be set.
	 */
	public String getIdentityCardImagea() {
		return identityCardImagea;
	}
	public String getIdentityCardImageb() {
		return identityCardImageb;
	}
	public String getIdentityCardImagec() {
		return identityCardImagec;
	}
	public String getIdentityCardNumber() {
		return identityCardNumber;
	}
	public String getIdentityCardType() {
		return identityCardType;
	}
	public String getOilCardType() {
		return oilCardType;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setEffectiveType(String effectiveType) {
		this.effectiveType = effectiveType;
	}
	public void setIdentityCardAddress(String identityCardAddress) {
		this.identityCardAddress = identityCardAddress;
	}
	public void setIdentityCardImagea(String identityCardImagea) {
		this.identityCardImagea = identityCardImagea;
	}
	public void setIdentityCardImageb(String identityCardImageb) {
		this.identityCardImageb = identityCardImageb;
	}
	public void setIdentityCardImagec(String identityCardImagec) {
		this.identityCardImagec = identityCardImagec;
	}
	public void setIdentityCardNumber(String identityCardNumber) {
		this.identityCardNumber = identityCardNumber;
	}
	public void setIdentityCardType(String identityCardType) {
		this.identityCardType = identityCardType;
	}
	public void setOilCardType(String oilCardType) {
		this.oilCardType = oilCardType;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	/**
	 * Stores the number as given, so any formatting or validation has to happen before this call.
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
}
