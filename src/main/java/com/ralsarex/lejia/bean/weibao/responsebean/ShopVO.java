/*
 * Carries the details of one shop: contact data, map position, sales and score, service texts, a
 * favorite flag, and nested lists of catalogs, service tags and the newest evaluation. It has no
 * logic; each getter returns the stored value and each setter replaces it.
 */
package com.ralsarex.lejia.bean.weibao.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 商铺详情
 */
public class ShopVO extends BaseBean {

	private String shopId;
	private String name;
	private String address;
	private String fixedTel;
	private String phone;
	/**
	 * Lat and lng are primitive doubles, so a shop whose position was never set reads as 0.0, 0.0
	 * rather than null.
	 */
	private double lat;
	private double lng;
	/**
	 * An int that stays 0 when never set, so a shop without this value cannot be told apart from
	 * one with zero sales.
	 */
	private int saleAmount;
	/**
	 * The score is a string; anything that compares or averages scores has to parse it first.
	 */
	private String shopScore;
	private String specialSkill;
	private String thumbnailImage;
	private String serviceTime;
	private String serviceAbilityDesc;
	/**
	 * Defaults to false until set.
	 */
	private boolean favorite;
	/**
	 * The lists and the evaluation may be null when never set; getters hand back the same list
	 * reference, so a caller's changes to it show in this object.
	 */
	private List<Catalog> catalogs;
	private List<ShopTag> shoptags;
	private Evaluate newEvaluate;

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public int getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(int saleAmount) {
		this.saleAmount = saleAmount;
	}

	public String getShopScore() {
		return shopScore;
	}

	public void setShopScore(String shopScore) {
		this.shopScore = shopScore;
	}

	public String getSpecialSkill() {
		return specialSkill;
	}

	public void setSpecialSkill(String specialSkill) {
		this.specialSkill = specialSkill;
	}

	public String getThumbnailImage() {
		return thumbnailImage;
	}

	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getServiceAbilityDesc() {
		return serviceAbilityDesc;
	}

	public void setServiceAbilityDesc(String serviceAbilityDesc) {
		this.serviceAbilityDesc = serviceAbilityDesc;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public List<Catalog> getCatalogs() {
		return catalogs;
	}

	public void setCatalogs(List<Catalog> catalogs) {
		this.catalogs = catalogs;
	}

	public List<ShopTag> getShoptags() {
		return shoptags;
	}

	public void setShoptags(List<ShopTag> shoptags) {
		this.shoptags = shoptags;
	}

	public Evaluate getNewEvaluate() {
		return newEvaluate;
	}

	public void setNewEvaluate(Evaluate newEvaluate) {
		this.newEvaluate = newEvaluate;
	}
}
