package com.ralsarex.huijia.pub;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 提供给网页 JS 调用的接口，注册名为 "linkage"
 */
public class ExposedJsApi {

    // 推广链接 ID，网页通过 getLinkId() 读取
    public String linkId;

    public ExposedJsApi(Activity activity) {
    }

    @JavascriptInterface
    public String getLinkId() {
        return linkId;
    }
}
