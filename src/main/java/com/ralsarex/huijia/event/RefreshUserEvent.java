package com.ralsarex.huijia.event;

/**
 * 刷新用户信息
 */

public class RefreshUserEvent {
}
