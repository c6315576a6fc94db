package com.ralsarex.huijia.event;

/**
 * Login event
 */
public class LoginEvent {
    // 表示用户已登录
}
