/*
 * Returns greenrobot's default EventBus; the subclass itself adds no state or behaviour.
 */
package com.ralsarex.huijia.pub;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 公共事件总线
 *
 */
public class PubEventBus extends EventBus {

    /**
     * 与 EventBus.getDefault() 为同一总线，两处发送的事件都能送达
     */
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
