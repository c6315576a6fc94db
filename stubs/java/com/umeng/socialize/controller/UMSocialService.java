// Stand-in for Umeng Social's UMSocialService: the share service is not rebuilt. Opening the share
// panel or following an account does nothing, so the user has not shared and no listener is
// called.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.CallbackConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
    }

    public void setShareMedia(UMediaObject media) {
    }

    public void openShare(Activity activity, boolean forceLogin) {
    }

    public void registerListener(CallbackConfig.ICallbackListener listener) {
    }

    public void unregisterListener(CallbackConfig.ICallbackListener listener) {
    }

    public void follow(Context context, SHARE_MEDIA platform, CallbackConfig.ICallbackListener listener,
            String... uids) {
    }
}
