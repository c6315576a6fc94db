package com.ralsarex.huijia.event;

/**
 * 修改密码
 */
public class ChangePasswordEvent {}
