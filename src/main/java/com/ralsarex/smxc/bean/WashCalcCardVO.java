/*
 * Describes one wash count card: category and product codes, remaining and total uses, validity,
 * discount, expiry, a token, tip lines, and the product, category and city to jump to. It is a
 * plain BaseBean; every field is set and read unchanged, with no checks on ranges or format.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

public class WashCalcCardVO extends BaseBean {
    //类目编码
    private String categoryCode;
    //优惠编码
    private String wcwProductId;
    //卡id
    private String cardId;
    //剩余次数
    private int remainTimes;
    //总次数
    private String times;
    //优惠名称
    private String wcwProductName;
    //优惠产品名称
    private String jiciProductName;
    /** 是否有效*/
    private String isEffective;
    /** 折扣*/
    private int  discount;
    /**跳转的优惠产品*/
    private String gotoProductId;
    /**跳转的优惠类目*/
    private String gotoCategoryCode;
    /**跳转的城市*/
    private String gotoCityCode;

    /** 到期时间 */
    private String endTime;

    /**提示*/
    private ArrayList<String> noteTips;

    /**token*/
    private String token;
    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getWcwProductId() {
        return wcwProductId;
    }

    public void setWcwProductId(String wcwProductId) {
        this.wcwProductId = wcwProductId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Remaining uses are an int, but the total from getTimes is a String, so comparing the two
     * (for example 3 of "10") needs the total parsed first.
     */
    public int getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    /**
     * The total is kept as a String exactly as it was set; no number format is enforced.
     */
    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    /**
     * The token is stored and returned unchanged; nothing here creates or checks it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The expiry time is a String; no date parsing or comparison is done here.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored tip list itself, so changes by a caller show up in this card.
     */
    public ArrayList<String> getNoteTips() {
        return noteTips;
    }

    public void setNoteTips(ArrayList<String> noteTips) {
        this.noteTips = noteTips;
    }

    public String getWcwProductName() {
        return wcwProductName;
    }

    public void setWcwProductName(String wcwProductName) {
        this.wcwProductName = wcwProductName;
    }

    /**
     * Validity is a String rather than a boolean, so callers must compare it against the exact
     * text the data uses.
     */
    public String getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(String isEffective) {
        this.isEffective = isEffective;
    }

    /**
     * The discount is an int; nothing here applies it to a price or limits its range.
     */
    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getJiciProductName() {
        return jiciProductName;
    }

    public void setJiciProductName(String jiciProductName) {
        this.jiciProductName = jiciProductName;
    }

    /**
     * The three jump fields (product, category, city) are set separately; nothing here keeps them
     * consistent with each other.
     */
    public String getGotoProductId() {
        return gotoProductId;
    }

    public void setGotoProductId(String gotoProductId) {
        this.gotoProductId = gotoProductId;
    }

    public String getGotoCityCode() {
        return gotoCityCode;
    }

    public void setGotoCityCode(String gotoCityCode) {
        this.gotoCityCode = gotoCityCode;
    }

    public String getGotoCategoryCode() {
        return gotoCategoryCode;
    }

    public void setGotoCategoryCode(String gotoCategoryCode) {
        this.gotoCategoryCode = gotoCategoryCode;
    }
}
