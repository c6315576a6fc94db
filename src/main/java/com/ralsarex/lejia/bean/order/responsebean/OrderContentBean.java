/*
 * Holds the data of one order for display: ids, statuses, times, product and seller details,
 * contact details, amounts, image URLs, maintenance entries and evaluation data. Getters and
 * setters only store and return values, and toString builds a one-line dump of most fields.
 * Nothing is checked, copied or computed.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shares many field names with LineitemDTOVOBean but differs from it. Here evaluation is a
 * primitive boolean instead of a Boolean, this class adds count and status, and it lacks
 * vouchersDTOs, commodityCategoryCode and refundable, so a field-by-field copy has to handle these
 * differences.
 */
public class OrderContentBean extends BaseBean {
    // 订单id
    private String lineitemId;
    // 商品id
    private String skuId;
    // 挽回图片列表
    private String[] fileUrls;
    // 实付价格
    private int realPayAmount;
    // 订单创建时间
    private String orderTime;
    // 车牌号
    private String carNumber;
    // 总订单状态
    private String totalStatus;
    // 联系人
    private String contactsName;
    // 联系人电话
    private String contactsPhone;
    // 支付时间
    private String payTime;
    // 支付金额
    private int payAmount;
    // 商品名称
    private String commodityName;
    // 门店名称
    private String sellerName;
    // 购买数量
    private int saleVolume;
    // 预约服务时间
    private String appointmentTime;
    // 商品图标
   private String commodityIcon;
    // 商品单位
   private String saleUnit;
    // 车型
    private String vehicle;
    // 支付状态
    private String payStatus;
    // 用户备注
    private String clientRemark;
    // 商家备注
    private String remark;
    // 是否评价
    private boolean evaluation;
    // 商品数量
    private String count;
    // 商品分类
    private String commodityCategoryName;
    // 门店id
    private String sellerId;
    // 挽回结果适用场站列表
    private ArrayList<MaintainBean> maintainDetails;
    // 评价时间
    private String evaluationTime;
    // 退款结果
    private String status;
    //商品分类ID
   private String commodityCategoryId;

    /**
     * Time fields are Strings kept as given, with no parsing.
     */
    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getClientRemark() {
        return clientRemark;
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
     * count is a String while saleVolume is an int; the two are independent and not kept in step.
     */
    public String getCount() {
        return count;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    /**
     * Returns the stored array itself, so changes to its elements show in this bean and in
     * toString.
     */
    public String[] getFileUrls() {
        return fileUrls;
    }

    public String getLineitemId() {
        return lineitemId;
    }

    /**
     * Returns the shared list, which may be null; edits made through it change this bean.
     */
    public ArrayList<MaintainBean> getMaintainDetails() {
        return maintainDetails;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * payAmount and realPayAmount are ints that default to 0, and nothing here relates them.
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
     * status is a separate String from totalStatus and payStatus, and none of the three is derived
     * from another here.
     */
    public String getStatus() {
        return status;
    }

    public String getTotalStatus() {
        return totalStatus;
    }

    public String getVehicle() {
        return vehicle;
    }

    /**
     * evaluation is a primitive boolean, so an unset value reads as false. A null Boolean cannot
     * be stored, and passing one to setEvaluation unboxes it and throws NullPointerException.
     */
    public boolean isEvaluation() {
        return evaluation;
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

    public void setCount(String count) {
        this.count = count;
    }

    public void setEvaluation(boolean evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    /**
     * Keeps the caller's array reference, so later writes to that array show through.
     */
    public void setFileUrls(String[] fileUrls) {
        this.fileUrls = fileUrls;
    }

    public void setLineitemId(String lineitemId) {
        this.lineitemId = lineitemId;
    }

    /**
     * The list is stored, not copied, so the caller and this bean share it.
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

    public void setRealPayAmount(int realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    /**
     * Accepts any int, including 0 or negatives.
     */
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalStatus(String totalStatus) {
        this.totalStatus = totalStatus;
    }

    /**
     * Setters store values as passed, with no trimming or check.
     */
    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public String toString() {
        // Fields print as name=value in a fixed order inside OrderContentBean [...], and null
        // prints as null. fileUrls goes through Arrays.toString, so {"a.jpg","b.jpg"} shows as
        // [a.jpg, b.jpg] rather than an array hash. maintainDetails prints through the list's
        // toString, which prints each element with its own toString. status and
        // commodityCategoryId are not in the output, so a new field appears here only if it is
        // added to this method.
        return "OrderContentBean [lineitemId=" + lineitemId + ", skuId="
                + skuId + ", fileUrls=" + Arrays.toString(fileUrls)
                + ", realPayAmount=" + realPayAmount + ", orderTime="
                + orderTime + ", carNumber=" + carNumber + ", totalStatus="
                + totalStatus + ", contactsName=" + contactsName
                + ", contactsPhone=" + contactsPhone + ", payTime=" + payTime
                + ", payAmount=" + payAmount + ", commodityName="
                + commodityName + ", sellerName=" + sellerName
                + ", saleVolume=" + saleVolume + ", appointmentTime="
                + appointmentTime + ", commodityIcon=" + commodityIcon
                + ", saleUnit=" + saleUnit + ", vehicle=" + vehicle
                + ", payStatus=" + payStatus + ", clientRemark=" + clientRemark
                + ", remark=" + remark + ", evaluation=" + evaluation
                + ", count=" + count + ", commodityCategoryName="
                + commodityCategoryName + ", sellerId=" + sellerId
                + ", maintainDetails=" + maintainDetails + ", evaluationTime="
                + evaluationTime + "]";
    }
}
