package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 乐驾券商品列表项
 */
public class CommodityListVO extends BaseBean {

	private String commodityId;
	private String name;
	private String nameAssist;
	private String thumbnailImage;
	private int price;
	private int originalPrice;
	private int saleAmount;
	private int distance;

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameAssist() {
		return nameAssist;
	}

	public void setNameAssist(String nameAssist) {
		this.nameAssist = nameAssist;
	}

	public String getThumbnailImage() {
		return thumbnailImage;
	}

	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(int originalPrice) {
		this.originalPrice = originalPrice;
	}

	public int getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(int saleAmount) {
		this.saleAmount = saleAmount;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}
}
