/*
 * Holder for one order line in this package: commodity and shop details, SKU, prices, quantity, a
 * status string and a nested list of MallOrderChildVO sub-items. It has no logic, computes no
 * totals and checks no field. Unset objects stay null and unset numbers stay 0.
 */
package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class MallOrderVO extends BaseBean {

	/**
	 * Sub-items of this line. The list may be null, so code that walks it must check before
	 * iterating. Each child carries its own long quantity.
	 */
	private List<MallOrderChildVO> childVOs;
	private String clientRemark;
	private String commodityCategoryId;
	private String commodityId;
	private String commodityName;
	private String commodityPic;
	/**
	 * A flag kept as a String rather than a boolean, so callers compare its text.
	 */
	private String isPackage;
	private String lineitemId;
	/**
	 * Both prices are ints, so each value is capped at 2,147,483,647. No unit is applied here, and
	 * neither price is derived from the other.
	 */
	private int originalPrice;
	/**
	 * An int here, while MallOrderChildVO.quantity is a long.
	 */
	private int quantity;
	private String shopId;
	private String shopName;
	private String skuId;
	/**
	 * Free-form status text; no set of allowed values is enforced.
	 */
	private String status;
	private int unitPrice;

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<MallOrderChildVO> getChildVOs() {
		return childVOs;
	}

	public String getClientRemark() {
		return clientRemark;
	}

	public String getCommodityCategoryId() {
		return commodityCategoryId;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public String getCommodityPic() {
		return commodityPic;
	}

	public String getIsPackage() {
		return isPackage;
	}

	public String getLineitemId() {
		return lineitemId;
	}

	public int getOriginalPrice() {
		return originalPrice;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getSkuId() {
		return skuId;
	}

	public String getStatus() {
		return status;
	}

	public int getUnitPrice() {
		return unitPrice;
	}

	public void setChildVOs(List<MallOrderChildVO> childVOs) {
		this.childVOs = childVOs;
	}

	public void setClientRemark(String clientRemark) {
		this.clientRemark = clientRemark;
	}

	public void setCommodityCategoryId(String commodityCategoryId) {
		this.commodityCategoryId = commodityCategoryId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public void setCommodityPic(String commodityPic) {
		this.commodityPic = commodityPic;
	}

	public void setIsPackage(String isPackage) {
		this.isPackage = isPackage;
	}

	public void setLineitemId(String lineitemId) {
		this.lineitemId = lineitemId;
	}

	public void setOriginalPrice(int originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUnitPrice(int unitPrice) {
		this.unitPrice = unitPrice;
	}

}
