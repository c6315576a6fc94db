// Stand-in for Umeng Social's UMWXHandler: adds WeChat to the share panel. There is no panel, so
// nothing is added.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {

    public UMWXHandler(Context context, String appId) {
    }

    public void setToCircle(boolean toCircle) {
    }

    public void addToSocialSDK() {
    }
}
