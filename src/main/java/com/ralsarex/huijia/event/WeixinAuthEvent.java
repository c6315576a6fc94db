/*
 * Wraps the WeChat SDK's SendAuth.Resp as is, passing the authorization result to receivers.
 */
package com.ralsarex.huijia.event;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Weixin auth event
 */
public class WeixinAuthEvent {

    /**
     * Named values receivers compare against: 0 for success, -2 for user cancel, -4 for denial.
     */
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;
    public static final int ERR_AUTH_DENIED = -4;

    public SendAuth.Resp weixinResponse;

    public WeixinAuthEvent(SendAuth.Resp weixinResponse) {
        this.weixinResponse = weixinResponse;
    }
}
