/*
 * Describes one coupon template that can be claimed, with its name, description, type, amount,
 * remaining count and end time. It offers getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 可领取的优惠券模板，amount 单位为分，count 为剩余数量。
 */
public class RedPacketTplVO extends BaseBean {
    private String tplId;
    private String packetName;
    private String packetDesc;
    private String packetType;
    /**
     * In fen, so 500 means a 5.00 yuan coupon.
     */
    private int amount;
    /**
     * An unset count reads as 0, the same as none left.
     */
    private int count;
    private String endTime;
    /**
     * Because the field is named get, its getter is isGet.
     */
    private boolean get; // 是否可领取

    public String getTplId() {
        return tplId;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getPacketDesc() {
        return packetDesc;
    }

    public String getPacketType() {
        return packetType;
    }

    public int getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isGet() {
        return get;
    }
}
