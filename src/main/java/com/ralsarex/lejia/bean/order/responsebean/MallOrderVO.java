/*
 * Describes one purchased line of an order: commodity and shop ids and names, SKU, prices,
 * quantity, status and a refund flag. It also holds nested lists of child items and vouchers.
 * Every field has a plain getter and setter with no checks. MallOrderDetailVO keeps a list of
 * these in orderVOs.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

/**
 * 订单商品信息
 * 
 *
 */
public class MallOrderVO extends BaseBean{
	
	private final static String TAG = "订单商品信息";
	
	/**
	 * Null until setChildVOs runs, and each entry is a MallOrderChildVO.
	 */
	private ArrayList<MallOrderChildVO> childVOs;
	private String clientRemark;
	private String commodityCategoryId;
	private String commodityId;
	private String commodityName;
	private String commodityPic;
	/**
	 * isPackage is a String, not a boolean, so its getter is getIsPackage and callers must compare
	 * its text rather than test a flag.
	 */
	private String isPackage;
	private String lineitemId;
	/**
	 * originalPrice and unitPrice are ints while quantity is a String. A line total such as
	 * unitPrice 25 times quantity "3", giving 75, needs quantity parsed first.
	 */
	private int originalPrice;
	private String quantity;
	private String shopId;
	private String shopName;
	private String skuId;
	/**
	 * The status is a String, and no allowed values are checked here.
	 */
	private String status;
	private int unitPrice;
	/**
	 * False until setRefundable is called, so an object never given the flag reads as not
	 * refundable.
	 */
	private boolean refundable;
	/**
	 * Null until set, and getVouchersDTOs returns this list itself rather than a copy.
	 */
	private ArrayList<VouchersDTOBean> vouchersDTOs;
	public ArrayList<MallOrderChildVO> getChildVOs() {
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
	public String getQuantity() {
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
	public ArrayList<VouchersDTOBean> getVouchersDTOs() {
		return vouchersDTOs;
	}
	/**
	 * Keeps the caller's list reference, so later changes to that list show through getChildVOs.
	 */
	public void setChildVOs(ArrayList<MallOrderChildVO> childVOs) {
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
	public void setQuantity(String quantity) {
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
	public boolean isRefundable() {
		return refundable;
	}
	public void setRefundable(boolean refundable) {
		this.refundable = refundable;
	}
	public void setVouchersDTOs(ArrayList<VouchersDTOBean> vouchersDTOs) {
		this.vouchersDTOs = vouchersDTOs;
	}
	
	
	

}
