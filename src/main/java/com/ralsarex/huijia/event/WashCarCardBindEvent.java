/*
 * Marker type with no fields, signalling that a wash-car card was bound.
 */
package com.ralsarex.huijia.event;

public class WashCarCardBindEvent {
    // 洗车卡绑定成功后的事件
}
