/*
 * Holds one shop for a list: its id, two name fields, its position as double lat and lng, two
 * phone fields, the address, a score, a thumbnail image, the distance and a sale amount.
 */
package com.ralsarex.lejia.bean.weibao.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商铺列表项
 */
public class ShopListVO extends BaseBean {

	private String shopId;
	/**
	 * name and shopName are set independently and nothing here copies one into the other, so
	 * either may be null while the other is set.
	 */
	private String name;
	private String shopName;
	/**
	 * These are doubles here, while CreateOrderParaVO keeps lat and lng as Strings, so moving a
	 * position between the two types needs conversion.
	 */
	private double lat;
	private double lng;
	private String fixedTel;
	private String phone;
	private String address;
	/**
	 * The score is text, so numeric comparison or averaging needs parsing first.
	 */
	private String shopScore;
	private String thumbnailImage;
	/**
	 * Unset ints read 0, so a distance or sale amount of 0 cannot be told apart from one that was
	 * never filled.
	 */
	private int distance;
	private int saleAmount;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public String getFixedTel() {
		return fixedTel;
	}

	public void setFixedTel(String fixedTel) {
		this.fixedTel = fixedTel;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getShopScore() {
		return shopScore;
	}

	public void setShopScore(String shopScore) {
		this.shopScore = shopScore;
	}

	public String getThumbnailImage() {
		return thumbnailImage;
	}

	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(int saleAmount) {
		this.saleAmount = saleAmount;
	}
}
