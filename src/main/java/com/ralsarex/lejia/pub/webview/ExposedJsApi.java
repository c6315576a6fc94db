/*
 * Bridge object that a web page reaches under the JavaScript name in JS_INTERFACE_NAME once a host
 * registers it. WebView calls the annotated methods on a background thread. All of them except
 * openLocalWeb therefore wrap the request, and this object, in a task and post it to mHandler.
 * openLocalWeb starts its intent directly on the calling thread.
 */
package com.ralsarex.lejia.pub.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

public class ExposedJsApi {

    public static final String JS_INTERFACE_NAME = "linkage";
    Activity mContext;

    int code = -1;
    /**
     * 主线程Handler
     */
    private Handler mHandler = new Handler();

    public ExposedJsApi(Activity activity) {
        super();
        this.mContext = activity;
    }

    public int getCode() {
        return code;
    }

    @JavascriptInterface
    public void goToOpenMainView() {
        mHandler.post(new OpenMainViewTask(ExposedJsApi.this));
    }

    /**
     * 跳转到详情页
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void gotoAndroidDetail(final String jsonStr) {
        mHandler.post(new DetailTask(this, jsonStr));
    }

    /**
     * 跳转到订单页
     */
    @JavascriptInterface
    public void gotoAndroidOrder(final String orderJson) {
        mHandler.post(new OrderTask(this, orderJson));
    }

    @JavascriptInterface
    public void openLocalWeb(String url) {
        // Empty or null URLs are ignored. Any other string is parsed as is and handed to whatever
        // app handles ACTION_VIEW for it.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(intent);
        }

    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(final String typeJson, final String titleJson, final String contentJson, final String shareUrl) {
        mHandler.post(new ShareTask(this, titleJson, contentJson, shareUrl, typeJson));
    }

    /**
     * 上一页
     */
    @JavascriptInterface
    public void toBack() {
        mHandler.post(new BackTask(this));
    }

    /**
     * 登陆
     */
    @JavascriptInterface
    public void toLogin() {
        mHandler.post(new LoginTask(this));
    }

    @JavascriptInterface
    public void toMyWashCard() {
        mHandler.post(new MyWashCardTask(this));
    }

    @JavascriptInterface
    public void toRegister() {
        mHandler.post(new RegisterTask(this));
    }


}
