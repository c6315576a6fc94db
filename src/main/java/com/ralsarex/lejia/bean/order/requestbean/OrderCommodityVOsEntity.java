/*
 * Describes one order line in MallCreateOrderRequestVO: a SKU and quantity, plus optional child
 * items and one nested object per service kind. oilCardOrderVO, rescueOrderVO and contractOrderVO
 * hold the extra data for card, rescue and insurance lines. Each of these is independent, so the
 * class does not stop more than one from being set. Unlike the other request beans in this
 * package, it does not extend BaseBean, and every field is stored and returned as given.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import java.util.List;

public class OrderCommodityVOsEntity {
    /**
     * 商品规格ID
     */
    private String skuId;
    /**
     * 商品数量
     */
    private String quantity;
    /**
     * 商品合作方id
     */
    private String reseller;
    /**
     * 购买留言,用户在下单的时候填写的留言信息
     */
    private String remark;
    /**
     * 子项明显列表 有小项目的商品需要填此项
     */
    private List<ChildCommodityVOsEntity> childCommodityVOs;
    /**
     * 加油储值卡
     */
    private OilCardOrderVOEntity oilCardOrderVO;

    /**
     * 救援服务
     */
    private RescueOrderVOEntity rescueOrderVO;

    /**
     * 车保险entity
     */
    private ContractOrderVOEntity contractOrderVO;

    /**
     * 活动id（针对例如加油储值卡）
     */
    private String activityId;
    /**
     * 预约时间戳
     */
    private String appoStringmentTime;
    /**
     * 推荐id
     */
    private String recommendId;
    /**
     * 被推荐人电话
     */
    private String recommendPhone;
    /**
     * 是否是合作门店 app判断 1：合作门店，非1：普通门店
     */
    private String recommendType;

    /**
     * Returns the activity id as text, which is null until setActivityId is called, since the
     * field has no default.
     */
    public String getActivityId() {
        return activityId;
    }

    public String getAppoStringmentTime() {
        return appoStringmentTime;
    }

    /**
     * Returns the stored list itself, so adding to it changes this line's child items.
     */
    public List<ChildCommodityVOsEntity> getChildCommodityVOs() {
        return childCommodityVOs;
    }

    public ContractOrderVOEntity getContractOrderVO() {
        return contractOrderVO;
    }

    public OilCardOrderVOEntity getOilCardOrderVO() {
        return oilCardOrderVO;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public String getRecommendPhone() {
        return recommendPhone;
    }

    /**
     * Under the field's rule, null or any string other than "1" counts as an ordinary store.
     */
    public String getRecommendType() {
        return recommendType;
    }

    public String getRemark() {
        return remark;
    }

    public RescueOrderVOEntity getRescueOrderVO() {
        return rescueOrderVO;
    }

    public String getReseller() {
        return reseller;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Stores the timestamp text as given, with no unit or format enforced.
     */
    public void setAppoStringmentTime(String appoStringmentTime) {
        this.appoStringmentTime = appoStringmentTime;
    }

    public void setChildCommodityVOs(List<ChildCommodityVOsEntity> childCommodityVOs) {
        this.childCommodityVOs = childCommodityVOs;
    }

    public void setContractOrderVO(ContractOrderVOEntity contractOrderVO) {
        this.contractOrderVO = contractOrderVO;
    }

    public void setOilCardOrderVO(OilCardOrderVOEntity oilCardOrderVO) {
        this.oilCardOrderVO = oilCardOrderVO;
    }

    /**
     * Quantity is a string, so a value such as "0" or "abc" is stored unchanged.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public void setRecommendPhone(String recommendPhone) {
        this.recommendPhone = recommendPhone;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRescueOrderVO(RescueOrderVOEntity rescueOrderVO) {
        this.rescueOrderVO = rescueOrderVO;
    }

    public void setReseller(String reseller) {
        this.reseller = reseller;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

}
