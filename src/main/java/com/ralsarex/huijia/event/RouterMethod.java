/*
 * Posts HomeTabSwitchEvent to the default EventBus to open home tab 1. The wash-car method passes
 * extra "0" and gotoHomeServiceBaoyang passes "1".
 */
package com.ralsarex.huijia.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面间跳转的数据传递定义的方法
 */
public class RouterMethod {
    /**
     * 洗车
     */
    public static void gotoHomeServiceWashCar() {
        EventBus.getDefault().post(new HomeTabSwitchEvent(1, "0"));
    }

    /**
     * 车辆保养
     */
    public static void gotoHomeServiceBaoyang() {
        EventBus.getDefault().post(new HomeTabSwitchEvent(1, "1"));
    }

}
