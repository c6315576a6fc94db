/*
 * Holds the details of one coupon commodity: ids (commodity, catalog, SKU, type code), naming and
 * description, int prices and sales count, review figures, a favorite flag, a picture list and the
 * owning shop as a ShopInnerCommodityVO. It is a flat carrier: every member is a field with a
 * getter and setter, and no method computes or checks anything.
 */
package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopInnerCommodityVO;

import java.util.List;

/**
 * 乐驾券商品详情
 */
public class CommodityVO extends BaseBean {

	private String commodityId;
	private String catalogId;
	private String skuId;
	private String typeCode;
	private String name;
	private String nameAssist;
	private String descript;
	/**
	 * price and originalPrice are ints, so they hold whole units only; the markdown is
	 * originalPrice minus price, for example 1000 - 800 = 200.
	 */
	private int price;
	private int originalPrice;
	private int saleAmount;
	/**
	 * score and the three review counts are strings, so they must be parsed before any arithmetic,
	 * such as a good-review ratio.
	 */
	private String score;
	private String totalGoodNum;
	private String totalAverageNum;
	private String totalBadNum;
	/**
	 * favorite defaults to false when not set.
	 */
	private boolean favorite;
	/**
	 * pictures stays null until set, so check it before reading the first picture.
	 */
	private List<String> pictures;
	/**
	 * The shop is a nested bean from the weibao package, not a plain id.
	 */
	private ShopInnerCommodityVO shop;

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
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

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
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

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getTotalGoodNum() {
		return totalGoodNum;
	}

	public void setTotalGoodNum(String totalGoodNum) {
		this.totalGoodNum = totalGoodNum;
	}

	public String getTotalAverageNum() {
		return totalAverageNum;
	}

	public void setTotalAverageNum(String totalAverageNum) {
		this.totalAverageNum = totalAverageNum;
	}

	public String getTotalBadNum() {
		return totalBadNum;
	}

	public void setTotalBadNum(String totalBadNum) {
		this.totalBadNum = totalBadNum;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public List<String> getPictures() {
		return pictures;
	}

	public void setPictures(List<String> pictures) {
		this.pictures = pictures;
	}

	public ShopInnerCommodityVO getShop() {
		return shop;
	}

	public void setShop(ShopInnerCommodityVO shop) {
		this.shop = shop;
	}
}
