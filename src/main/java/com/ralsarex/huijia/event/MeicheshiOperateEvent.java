/*
 * Carries one int code, and CODE_ADD_SUCCESS, 0, is the only value named for it.
 */
package com.ralsarex.huijia.event;

/**
 * @Description: 美车师操作事件
 */

public class MeicheshiOperateEvent {
    public static final int CODE_ADD_SUCCESS = 0;

    public int code;

    public MeicheshiOperateEvent(int code) {
        this.code = code;
    }
}
