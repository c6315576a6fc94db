/*
 * Carries a share result code and the platform as a numeric string.
 */
package com.ralsarex.huijia.event;

/**
 * @Description: 分享
 */

public class ShareEvent {
    public static final int CODE_COUPON_PACAKG_SUCCESS = 0;

    public int code;
    public String platform;//platform

    public ShareEvent(int code, String platform) {
        this.code = code;
        // Known names become numbers, so "QQ" becomes "3"; any other name passes through
        // unchanged, and a null platform throws NullPointerException.
        switch (platform) {
            case "WEIXIN":
                platform = "1";
                break;
            case "WEIXIN_CIRCLE":
                platform = "2";
                break;
            case "QQ":
                platform = "3";
                break;
            case "QZONE":
                platform = "4";
                break;
        }
        this.platform = platform;
    }
}
