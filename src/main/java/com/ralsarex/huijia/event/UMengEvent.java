/*
 * String constants whose values repeat their own names, so each can serve directly as an event
 * key; the interface declares nothing else.
 */
package com.ralsarex.huijia.event;

/**
 * UMeng统计事件定义
 */
public interface UMengEvent {

    //订单支付
    String ORDER_SUBMIT = "ORDER_SUBMIT";
    String ORDER_PAY = "ORDER_PAY";
    String ORDER_PAY_SUCCESS = "ORDER_PAY_SUCCESS";
    String ORDER_PAY_FAIL = "ORDER_PAY_FAIL";

    String MENU = "MENU";

    String HTML_CLICK = "HTML_CLICK";

    String SMXC_ORDER_PAY = "SMXC_ORDER_PAY";
    String SMXC_ORDER_PAY_SUCCESS = "SMXC_ORDER_PAY_SUCCESS";


}
