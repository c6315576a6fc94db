/*
 * Holds one order line item as the fields of a detail view: ids, status texts, times, product and
 * seller data, contact details, amounts, images, vouchers, maintenance entries and two flags. Each
 * field has a plain getter and setter, and none of them computes, checks or copies anything.
 * Unlike the other beans here, it extends no class and has no toString, so printing it gives
 * Object's default form.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import java.util.ArrayList;

public class LineitemDTOVOBean {

    //订单号
    private String lineitemId;
    //总订单状态
    private String totalStatus;
    //订单子状态
    private String payStatus;
    //服务开始时间
    private String appointmentTime;
    //评价时间
    private String evaluationTime;
    /**
     * Every time field is a String kept exactly as given, and no date parsing or ordering check
     * happens here.
     */
    private String orderTime;
    //支付时间
    private String payTime;
    //商品id
    private String skuId;
    //商品名称
    private String commodityName;
    //商品图标
    private String commodityIcon;
    //商品描述
    private String remark;
    //门店ID
    private String sellerId;
    //门店名称
    private String sellerName;
    // 商品数量
    private int saleVolume;
    // 商品分类
    private String commodityCategoryName;
    // 商品单位
    private String saleUnit;
    //车型
    private String vehicle;
    // 联系人手机号
    private String contactsPhone;
    // 联系人
    private String contactsName;
    // 车牌号
    private String carNumber;
    // 优惠券列表
    private ArrayList<VouchersDTOBean> vouchersDTOs;
    // 订单总额
    private int payAmount;
    // 实付总额
    private int realPayAmount;
    // 挽回图片列表
    private String[] fileUrls;
    // 订单备注
    private String clientRemark;
    // 商品类别id
    private String commodityCategoryId;
    /**
     * commodityCategoryCode sits beside commodityCategoryId and commodityCategoryName; the three
     * are set independently, and nothing keeps them consistent.
     */
    private String commodityCategoryCode;
    //挽回结果适用场站列表
    private ArrayList<MaintainBean> maintainDetails;
    //是否评价
    private Boolean evaluation;
	//是否可以退款
	private boolean refundable;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getClientRemark() {
        return clientRemark;
    }

    public String getCommodityCategoryCode() {
        return commodityCategoryCode;
    }

    public String getCommodityCategoryId() {
        return commodityCategoryId;
    }

    public String getCommodityCategoryName() {
        return commodityCategoryName;
    }

    public String getCommodityIcon() {
        return commodityIcon;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    /**
     * Returns the Boolean wrapper, which is null when never set. Unboxing it, as in if
     * (getEvaluation()), then throws NullPointerException, so test for null first or use
     * Boolean.TRUE.equals.
     */
    public Boolean getEvaluation() {
        return evaluation;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this bean's
     * contents.
     */
    public String[] getFileUrls() {
        return fileUrls;
    }

    public String getLineitemId() {
        return lineitemId;
    }

    /**
     * Returns the live list, so adding or removing MaintainBean entries alters this bean; it is
     * null if never set.
     */
    public ArrayList<MaintainBean> getMaintainDetails() {
        return maintainDetails;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * payAmount and realPayAmount are separate ints, both 0 by default, and no relation between
     * them is enforced here.
     */
    public int getPayAmount() {
        return payAmount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getRealPayAmount() {
        return realPayAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    /**
     * saleVolume defaults to 0, and nothing stops a negative count.
     */
    public int getSaleVolume() {
        return saleVolume;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSkuId() {
        return skuId;
    }

    /**
     * totalStatus and payStatus are free Strings, and which pairs of values are valid is not
     * decided here.
     */
    public String getTotalStatus() {
        return totalStatus;
    }

    public String getVehicle() {
        return vehicle;
    }

    public ArrayList<VouchersDTOBean> getVouchersDTOs() {
        return vouchersDTOs;
    }

	/**
	 * refundable is a primitive boolean, so an unset value reads as false rather than null, unlike
	 * evaluation.
	 */
	public boolean isRefundable() {
		return refundable;
	}

	public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setClientRemark(String clientRemark) {
        this.clientRemark = clientRemark;
    }

    public void setCommodityCategoryCode(String commodityCategoryCode) {
        this.commodityCategoryCode = commodityCategoryCode;
    }

    public void setCommodityCategoryId(String commodityCategoryId) {
        this.commodityCategoryId = commodityCategoryId;
    }

    public void setCommodityCategoryName(String commodityCategoryName) {
        this.commodityCategoryName = commodityCategoryName;
    }

    public void setCommodityIcon(String commodityIcon) {
        this.commodityIcon = commodityIcon;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    /**
     * Passing null is allowed and restores the unset state, which getEvaluation then reports as
     * null.
     */
    public void setEvaluation(Boolean evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    /**
     * The array reference is kept, so later edits to the caller's array show through here.
     */
    public void setFileUrls(String[] fileUrls) {
        this.fileUrls = fileUrls;
    }

    public void setLineitemId(String lineitemId) {
        this.lineitemId = lineitemId;
    }

    /**
     * Stores the list reference without copying, so the caller and this bean share one list
     * afterwards.
     */
    public void setMaintainDetails(ArrayList<MaintainBean> maintainDetails) {
        this.maintainDetails = maintainDetails;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Accepts any int, including negatives, with no check against payAmount.
     */
    public void setRealPayAmount(int realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

	public void setRefundable(boolean refundable) {
		this.refundable = refundable;
	}

	public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public void setSaleVolume(int saleVolume) {
        this.saleVolume = saleVolume;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTotalStatus(String totalStatus) {
        this.totalStatus = totalStatus;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * As with maintainDetails, the list is shared rather than copied, and passing null clears it.
     */
    public void setVouchersDTOs(ArrayList<VouchersDTOBean> vouchersDTOs) {
        this.vouchersDTOs = vouchersDTOs;
    }
}
