/*
 * Holds one shop's data for display: name, address, contact numbers, coordinates, ratings, counts,
 * flags, a latest review, and arrays of catalogs and tags. Each field has a getter and setter that
 * store and return values unchanged. ShopTag comes from another package, while the other nested
 * types share this one.
 */
package com.ralsarex.huijia.bean;

import com.ralsarex.lejia.bean.weibao.responsebean.ShopTag;

public class ShopVO extends BaseBean{

	private String 	name;
	private String 	address;
	//服务类型
	private ShopCatalog 	catalogs [];
	//门店评分
	private double 	score;
	private String 	serviceTime;
	//服务能力描述
	private String 	serviceAbilityDesc;
	/**
	 * fixedTel and phone are separate Strings with separate accessors.
	 */
	private String 	fixedTel;
	/**
	 * Coordinates are plain doubles that read 0.0 when never set, which is still a valid position,
	 * so an unset shop cannot be recognized by value alone.
	 */
	private double 	lng;
	private double 	lat;
	private String 	shopId;
	//缩略图
	private String 	thumbnailImage;
	// 技术特长
	private String specialSkill;
	// 是否收藏
	private boolean favorite;
	//享团购标志
	private boolean groupon;
	//最新评论
	private EvaluateVO newEvaluate;
	//服务标签
	private ShopTag shoptags[];
	/**
	 * saleAmount, totalEvaluateNum and totalGoodNum are independent ints, and none is derived from
	 * another here.
	 */
	private int saleAmount;
	//电话
	private String phone;
	//积分
	private double shopScore;
	//总评价数
	private int totalEvaluateNum;
	
	

	private int totalGoodNum;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(int saleAmount) {
		this.saleAmount = saleAmount;
	}

	/**
	 * score and shopScore are two separate doubles, and setting one never changes the other.
	 */
	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	/**
	 * Returns the stored array itself, not a copy, or null when never set.
	 */
	public ShopTag[] getShoptags() {
		return shoptags;
	}

	public void setShoptags(ShopTag[] shoptags) {
		this.shoptags = shoptags;
	}

	/**
	 * Holds a single EvaluateVO, not a list of reviews.
	 */
	public EvaluateVO getNewEvaluate() {
		return newEvaluate;
	}
	
	public void setNewEvaluate(EvaluateVO newEvaluate) {
		this.newEvaluate = newEvaluate;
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
	
	public String getFixedTel() {
		return fixedTel;
	}
	
	public void setFixedTel(String fixedTel) {
		this.fixedTel = fixedTel;
	}
	
	public double getLng() {
		return lng;
	}
	
	public void setLng(double lng) {
		this.lng = lng;
	}
	
	public double getLat() {
		return lat;
	}
	
	public void setLat(double lat) {
		this.lat = lat;
	}
	
	public String getShopId() {
		return shopId;
	}
	
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	
	public String getThumbnailImage() {
		return thumbnailImage;
	}
	
	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}
	
	/**
	 * Reads false until set; favorite behaves the same way.
	 */
	public boolean isGroupon() {
		return groupon;
	}
	
	public void setGroupon(boolean groupon) {
		this.groupon = groupon;
	}
	
	public int getTotalEvaluateNum() {
		return totalEvaluateNum;
	}
	
	public void setTotalEvaluateNum(int totalEvaluateNum) {
		this.totalEvaluateNum = totalEvaluateNum;
	}
	
	public int getTotalGoodNum() {
		return totalGoodNum;
	}
	
	public void setTotalGoodNum(int totalGoodNum) {
		this.totalGoodNum = totalGoodNum;
	}
	
	public String getSpecialSkill() {
		return specialSkill;
	}
	
	public void setSpecialSkill(String specialSkill) {
		this.specialSkill = specialSkill;
	}
	
	public boolean isFavorite() {
		return favorite;
	}
	
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
	
	public double getShopScore() {
		return shopScore;
	}
	
	public void setShopScore(double shopScore) {
		this.shopScore = shopScore;
	}

	/**
	 * Like getShoptags, hands back the stored array reference or null.
	 */
	public ShopCatalog [] getCatalogs() {
		return catalogs;
	}

	public void setCatalogs(ShopCatalog [] catalogs) {
		this.catalogs = catalogs;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	

}
