/*
 * Marker type with no fields, signalling that bank cards should refresh.
 */
package com.ralsarex.huijia.event;

public class RefreshBankCardEvent {
    // 银行卡刷新的事件
}
