package com.ralsarex.huijia.event;

/**
 * 退出登录
 */
public class LogoutEvent {
}
