/*
 * Builds share content on a social share service and opens its share panel for an activity. Each
 * getInstance or with call makes a new helper with its own service handle, while the registered
 * listener and the loading dialog are static and shared by all helpers. Link, bitmap and platform
 * shares all set the text as title, content and url on separate lines, add an image when one is
 * given, then open the panel.
 */
package com.ralsarex.resources;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享：设置分享内容并打开分享面板
 */
public class ShareHelper {

    // 分享时显示的加载框，所有分享共用
    private static Dialog loadingDialog;

    // 当前注册在共享分享服务上的监听，设置新监听时先注销它
    private static ShareListener registeredListener;

    private final Activity activity;
    private final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");

    private ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public static void setLoadingDialog(Dialog dialog) {
        loadingDialog = dialog;
    }

    public static ShareHelper getInstance(Activity activity) {
        return new ShareHelper(activity);
    }

    public static ShareHelper with(Activity activity) {
        return getInstance(activity);
    }

    public void setShareListener(ShareListener shareListener) {
        if (shareListener != null) {
            // Unregisters the previous listener first, so only one stays attached; a null argument
            // changes nothing.
            if (registeredListener != null) {
                shareService.unregisterListener(registeredListener);
            }
            shareService.registerListener(shareListener);
            registeredListener = shareListener;
        }
    }

    /**
     * 分享链接：标题、描述、链接地址和图片地址
     */
    public void share(String title, String content, String url, String imgUrl) {
        shareLink(title, content, url, imgUrl);
    }

    public void shareLink(String title, String content, String url, String imgUrl) {
        // Title "A", content "B" and url "C" become "A\nB\nC"; a null part is printed as "null".
        shareService.setShareContent(title + "\n" + content + "\n" + url);
        // A null or empty image url adds no media.
        if (!TextUtils.isEmpty(imgUrl)) {
            shareService.setShareMedia(new UMImage(activity, imgUrl));
        }
        shareService.openShare(activity, false);
    }

    public void shareBitmap(String title, String content, String url, Bitmap bitmap) {
        shareService.setShareContent(title + "\n" + content + "\n" + url);
        // A null bitmap adds no media.
        if (bitmap != null) {
            shareService.setShareMedia(new UMImage(activity, bitmap));
        }
        shareService.openShare(activity, false);
    }

    /**
     * 分享到指定平台
     */
    public void shareTo(SHARE_MEDIA platform, String title, String content, String url, String imgUrl) {
        // Limits the panel to this one platform, then runs the shared link flow.
        shareService.getConfig().setPlatforms(platform);
        shareLink(title, content, url, imgUrl);
    }
}
