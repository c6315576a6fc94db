/*
 * Binds the library ShareHelper in com.ralsarex.resources to one Activity and forwards each share
 * call to the instance obtained for that activity, setting a ShareListener first when one is
 * given. create must be used because the constructor is private, and it also installs a
 * LoadingDialog on the library class. shareLinkByType turns a numeric string into a Umeng
 * SHARE_MEDIA platform before sharing.
 */
package com.ralsarex.huijia.pub;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ralsarex.huijia.ui.dialog.LoadingDialog;
import com.ralsarex.resources.ShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * <p/>
 * 为通用模块ShareHelper增加一层封装
 */
public class ShareHelper {

    private Activity activity;

    private ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public static ShareHelper create(Activity activity){
        // setLoadingDialog is a static call, so the dialog from the most recent create call is the
        // one the library holds.
        com.ralsarex.resources.ShareHelper.setLoadingDialog(new LoadingDialog(activity));
        return new ShareHelper(activity);
    }

    public void shareBitmap(String title, String content, String type, Bitmap bitmap) {
        com.ralsarex.resources.ShareHelper.getInstance(activity).shareBitmap(title, content, type, bitmap);
    }

    public void shareLink(String title, String content, String type, String imgUrl) {
        com.ralsarex.resources.ShareHelper.getInstance(activity).shareLink(title, content, type, imgUrl);
    }

    public void shareLink(String title, String content, String type, String imgUrl, ShareListener shareListener){
        com.ralsarex.resources.ShareHelper shareHelper = com.ralsarex.resources.ShareHelper.getInstance(activity);
        shareHelper.setShareListener(shareListener);
        shareHelper.shareLink(title, content, type, imgUrl);
    }

    public void shareLinkByType(String shareType,String title, String content, String url, String imgUrl, ShareListener shareListener){
        com.ralsarex.resources.ShareHelper shareHelper = com.ralsarex.resources.ShareHelper.getInstance(activity);
        shareHelper.setShareListener(shareListener);
        // Unknown codes keep this default; for example, "5" shares to WEIXIN. A null shareType
        // throws in the string switch.
        SHARE_MEDIA sharePlatform = SHARE_MEDIA.WEIXIN;
        switch (shareType){
            case "1":
                sharePlatform = SHARE_MEDIA.WEIXIN;
                break;
            case "2":
                sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "3":
                sharePlatform = SHARE_MEDIA.QQ;
                break;
            case "4":
                sharePlatform = SHARE_MEDIA.QZONE;
                break;
        }
        shareHelper.shareTo(sharePlatform,title, content, url, imgUrl);
    }

    public void shareBitmap(String title, String content, String type, Bitmap bitmap, ShareListener shareListener){
        com.ralsarex.resources.ShareHelper shareHelper = com.ralsarex.resources.ShareHelper.getInstance(activity);
        shareHelper.setShareListener(shareListener);
        shareHelper.shareBitmap(title, content, type, bitmap);
    }
}
