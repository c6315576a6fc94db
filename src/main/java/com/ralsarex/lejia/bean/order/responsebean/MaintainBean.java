/*
 * Describes one maintenance entry tied to a line item: its id, number, picture path, name,
 * estimated hours and costs, memos and audit fields. Each field sits behind a getter and setter
 * with no logic.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class MaintainBean extends BaseBean {
    //明细id
    private Long id;
    // 线项id
    private String lineitemId;
    // 挽回编号
    private String maintainNo;
    // 挽回图片明细路径
    private String pictureUrl;
    private String maintainName;
    // 预计耗时
    private int reserveWorkingHours;
    // 预估费用
    private int reserveCost;
    // 其他费用
    private int otherCost;
    // 挽回备注
    private String maintainMemo;
    /**
     * remark sits beside maintainMemo; the two are separate fields, and neither is filled from the
     * other.
     */
    private String remark;
    // 创建人
    private String createdBy;
    // 创建时间
    private String createdTime;
    // 最后修改人
    private String lastUpdateBy;
    // 修改时间
    private String lastUpdateTime;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * id is a Long wrapper, so it is null when never set, and assigning getId() to a long then
     * throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public String getLastUpdateBy() {
        return lastUpdateBy;
    }

    /**
     * Audit times are Strings stored as given, with no parsing.
     */
    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLineitemId() {
        return lineitemId;
    }

    public String getMaintainMemo() {
        return maintainMemo;
    }

    public String getMaintainName() {
        return maintainName;
    }

    public String getMaintainNo() {
        return maintainNo;
    }

    /**
     * The cost and hour fields are ints, 0 by default, and nothing here adds them. A total such as
     * reserveCost 300 plus otherCost 50 = 350 must be summed by the caller, and int addition wraps
     * past 2147483647.
     */
    public int getOtherCost() {
        return otherCost;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRemark() {
        return remark;
    }

    public int getReserveCost() {
        return reserveCost;
    }

    public int getReserveWorkingHours() {
        return reserveWorkingHours;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * lineitemId links the entry to an order line only by value; nothing here checks that it
     * matches the owning bean's lineitemId.
     */
    public void setLineitemId(String lineitemId) {
        this.lineitemId = lineitemId;
    }

    public void setMaintainMemo(String maintainMemo) {
        this.maintainMemo = maintainMemo;
    }

    public void setMaintainName(String maintainName) {
        this.maintainName = maintainName;
    }

    public void setMaintainNo(String maintainNo) {
        this.maintainNo = maintainNo;
    }

    public void setOtherCost(int otherCost) {
        this.otherCost = otherCost;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReserveCost(int reserveCost) {
        this.reserveCost = reserveCost;
    }

    /**
     * Any int is accepted, negatives included.
     */
    public void setReserveWorkingHours(int reserveWorkingHours) {
        this.reserveWorkingHours = reserveWorkingHours;
    }

}
