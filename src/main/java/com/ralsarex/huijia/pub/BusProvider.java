/*
 * Gives callers the EventBus that PubEventBus.getInstance() returns, on each call.
 */
package com.ralsarex.huijia.pub;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线提供者，即公共事件总线
 */
public class BusProvider {

    public static EventBus getInstance() {
        return PubEventBus.getInstance();
    }
}
