/*
 * Extends an at-home car-wash order list item with what the detail screen shows: price and
 * deductions, service items and steps, the assigned worker and their position, and lists of photos
 * and price-difference orders. Amounts are whole cents in ints, and times are strings that are
 * never parsed. The first group of fields has getters and setters; the later group, including the
 * nested photo type, has getters only, so only code that writes the fields directly can fill them.
 * Because it inherits equals and hashCode from the list item, a detail object matches a list entry
 * that has the same order id.
 */
package com.ralsarex.huijia.bean;

import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.StepResponseVO;
import com.ralsarex.smxc.bean.WcwDifferencesPriceOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 上门洗车订单详情
 */
public class SmxcOrderDetailVO extends SmxcOrderListVO {

    private String statusSubDesc; // 状态补充说明
    /**
     * In cents, 2500 stands for 25.00; keep sums in ints and divide by 100 only for display, so no
     * rounding creeps in.
     */
    private int salePrice; // 单价（分）
    private int deductionAmount; // 抵扣金额（分）
    private String payWay; // 支付方式
    /**
     * This list and the other collection fields are null until set, so check for null before
     * iterating.
     */
    private ArrayList<DeductionVO> deductionDetail; // 抵扣明细
    private ArrayList<CatalogVO> catalogVOs; // 服务项目
    private List<StepResponseVO> stepQuery; // 服务步骤
    /**
     * Kept as text; nothing in this class parses it or compares it with other times.
     */
    private String nowTime; // 服务器当前时间
    private String updateTime;
    private String remark;
    private String workerId;
    private String worderName; // 服务人员姓名
    private String workerIcon;
    private String workerPhone;
    private int workerTotalNum; // 服务人员完成单数
    /**
     * The score is a string while the completed count is an int, so the score must be parsed
     * before comparing it as a number.
     */
    private String workerScore; // 服务人员评分
    /**
     * Worker coordinates are 0.0 when never set, which cannot be told apart from a real 0,0
     * position.
     */
    private double workerlatitude;
    private double workerlongitude;

    public String getStatusSubDesc() {
        return statusSubDesc;
    }

    public void setStatusSubDesc(String statusSubDesc) {
        this.statusSubDesc = statusSubDesc;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public int getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(int deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public ArrayList<DeductionVO> getDeductionDetail() {
        return deductionDetail;
    }

    public void setDeductionDetail(ArrayList<DeductionVO> deductionDetail) {
        this.deductionDetail = deductionDetail;
    }

    public ArrayList<CatalogVO> getCatalogVOs() {
        return catalogVOs;
    }

    public void setCatalogVOs(ArrayList<CatalogVO> catalogVOs) {
        this.catalogVOs = catalogVOs;
    }

    public List<StepResponseVO> getStepQuery() {
        return stepQuery;
    }

    public void setStepQuery(List<StepResponseVO> stepQuery) {
        this.stepQuery = stepQuery;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getWorderName() {
        return worderName;
    }

    public void setWorderName(String worderName) {
        this.worderName = worderName;
    }

    public String getWorkerIcon() {
        return workerIcon;
    }

    public void setWorkerIcon(String workerIcon) {
        this.workerIcon = workerIcon;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    public int getWorkerTotalNum() {
        return workerTotalNum;
    }

    public void setWorkerTotalNum(int workerTotalNum) {
        this.workerTotalNum = workerTotalNum;
    }

    public String getWorkerScore() {
        return workerScore;
    }

    public void setWorkerScore(String workerScore) {
        this.workerScore = workerScore;
    }

    public double getWorkerlatitude() {
        return workerlatitude;
    }

    public void setWorkerlatitude(double workerlatitude) {
        this.workerlatitude = workerlatitude;
    }

    public double getWorkerlongitude() {
        return workerlongitude;
    }

    public void setWorkerlongitude(double workerlongitude) {
        this.workerlongitude = workerlongitude;
    }

    private String statusDesc; // 状态说明
    /**
     * No method here splits this string. To get the brand and model, cut at indexOf(' '), and
     * handle -1 when the value has no space.
     */
    private String carInfo; // 车辆信息，品牌车型在第一个空格前
    private ArrayList<OrderOperateLog> serviceBeforePics; // 服务前照片
    private ArrayList<OrderOperateLog> serviceAfterPics; // 服务后照片
    private ArrayList<OrderOperateLog> serviceDamagedPics; // 车辆损伤照片
    /**
     * This list is read-only from outside: it has no setter. The getter returns the field itself,
     * so any change made through it changes this object.
     */
    private ArrayList<WcwDifferencesPriceOrder> differencesPriceOrders; // 补差价订单

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public ArrayList<OrderOperateLog> getServiceBeforePics() {
        return serviceBeforePics;
    }

    public ArrayList<OrderOperateLog> getServiceAfterPics() {
        return serviceAfterPics;
    }

    public ArrayList<OrderOperateLog> getServiceDamagedPics() {
        return serviceDamagedPics;
    }

    public ArrayList<WcwDifferencesPriceOrder> getDifferencesPriceOrders() {
        return differencesPriceOrders;
    }

    /**
     * 服务过程中的一张照片
     */
    public static class OrderOperateLog extends BaseBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
