/*
 * Marker type with no fields, signalling that car details should refresh.
 */
package com.ralsarex.huijia.event;

public class RefreshCarDetailEvent {
    // 车辆状态有改变，刷新车辆详情页
}
