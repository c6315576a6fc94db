/*
 * Carries one int code: 0 asks a web view to refresh, 1 reports a JavaScript callback.
 */
package com.ralsarex.huijia.event;

/**
 * @Description: WebViewEvent H5交互刷新页面、webView点击回调
 */

public class WebViewEvent {
    public static final int REFRESH = 0;
    public static final int JS_CALL_BACK = 1;

    public int code;

    public WebViewEvent(int code) {
        this.code = code;
    }
}
