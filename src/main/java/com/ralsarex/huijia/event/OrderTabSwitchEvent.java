/*
 * Carries the index of the order tab to switch to, unchecked for range.
 */
package com.ralsarex.huijia.event;

/**
 * 我的订单Tab切换
 *
 */
public class OrderTabSwitchEvent {

    /**
     * Tab位置
     */
    public int position;

    public OrderTabSwitchEvent(int position) {
        this.position = position;
    }
}
