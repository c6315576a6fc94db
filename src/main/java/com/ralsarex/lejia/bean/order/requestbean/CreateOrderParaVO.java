/*
 * Carries order-creation inputs: the SKU and seller, a quantity, a contact name and number, a
 * remark, a position, a car id, an appointment time and two int mode fields.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 创建订单的参数
 */
public class CreateOrderParaVO extends BaseBean {

	private String skuId;
	private String sellerId;
	private String sellerName;
	/**
	 * An int that reads 0 when never set, and nothing here requires a positive quantity, so any
	 * such check belongs to whoever fills or reads this object.
	 */
	private int count;
	private String contacts;
	private String contaceNumber;
	private String customRemark;
	/**
	 * lat and lng are Strings here, unlike the double lat and lng in ShopListVO, so values passed
	 * between the two types need converting.
	 */
	private String lat;
	private String lng;
	private String carId;
	private String appointmentTime;
	/**
	 * Both mode fields are plain ints with no named constants here, so a value of 0 means either
	 * that the field was never set or whatever 0 denotes to the receiver.
	 */
	private int rescueWay;
	private int locationWay;

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public String getContaceNumber() {
		return contaceNumber;
	}

	public void setContaceNumber(String contaceNumber) {
		this.contaceNumber = contaceNumber;
	}

	public String getCustomRemark() {
		return customRemark;
	}

	public void setCustomRemark(String customRemark) {
		this.customRemark = customRemark;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getAppointmentTime() {
		return appointmentTime;
	}

	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}

	public int getRescueWay() {
		return rescueWay;
	}

	public void setRescueWay(int rescueWay) {
		this.rescueWay = rescueWay;
	}

	public int getLocationWay() {
		return locationWay;
	}

	public void setLocationWay(int locationWay) {
		this.locationWay = locationWay;
	}
}
