package com.ralsarex.huijia.event;

/**
 * 兑换成功
 */

public class ExchangeSuccessEvent {
}
