package com.ralsarex.huijia.event;

/**
 * SMXC订单事件
 *
 */
public class SmxcOrderEvent {
}
