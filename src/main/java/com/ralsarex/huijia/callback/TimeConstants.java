/*
 * Holds a duration as an int count of milliseconds.
 */
package com.ralsarex.huijia.callback;

/** 时间常量 */
public interface TimeConstants {

    /**
     * 3*60*60*1000 is 10,800,000, well within int range.
     */
    int THREE_HOURS_MS = 3 * 60 * 60 * 1000; // 3小时毫秒数
}
