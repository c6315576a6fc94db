package com.ralsarex.huijia.pub;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 公共事件总线
 *
 */
public class PubEventBus extends EventBus {
}
