/*
 * Groups the red packets usable for one activity with a useStatus string that is compared as text,
 * so it is read only through getters.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 支付时可用的活动优惠券，useStatus "1"、"2" 为两种使用状态。
 */
public class RedPacketActivityVO extends BaseBean {
    private RedPacketVO[] redPackets;
    private String useStatus;

    public RedPacketVO[] getRedPackets() {
        return redPackets;
    }

    public String getUseStatus() {
        return useStatus;
    }
}
