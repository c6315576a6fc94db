package com.ralsarex.huijia.event;

/**
 * 激活邀请码
 *
 */

public class ActivateInviteCodeEvent {
}
