/*
 * Marker type with no fields, signalling that a fuel card was reported lost.
 */
package com.ralsarex.huijia.event;

public class FuelCardLossEvent {
    // 油卡挂失的事件
}
