/*
 * WebView subclass that applies one fixed set of settings in both constructors and reports scroll
 * offsets to an optional listener. Hosts append their own text to the user agent through
 * setUserAgentString.
 */
package com.ralsarex.lejia.pub.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralsarex.framework.log.LogUtil;

/**
 * 回家云页面
 * HuijiaWebView
 */
public class HuijiaWebView extends WebView {

    public HuijiaWebView(Context context) {
        super(context);
        initSettings();
    }

    public HuijiaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    /**
     * Runs from both constructors, so the view gets JavaScript, DOM storage, web databases, app
     * cache and geolocation whether it is built in code or inflated. Geolocation data is kept
     * under the app's private files directory.
     */
    private void initSettings() {
        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationDatabasePath(this.getContext().getFilesDir().getPath());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 设置是否加载图片
        webSettings.setLoadsImagesAutomatically(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener sees the new left and top offsets before the base class handles the scroll;
        // with no listener set, only the default handling runs.
        if (progressListener != null) {
            progressListener.onScrollPosition(l, t);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    private ProgressListener progressListener;


    public void setOnProgressChangedListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }


    /**
     * 设置UA
     *
     * @param _userAgent
     */
    public void setUserAgentString(String _userAgent) {
        WebSettings mWebSettings = this.getSettings();
        // Appends to the current string rather than replacing it, so every call adds one more
        // space-separated suffix.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + " " + _userAgent);

        LogUtil.debug("--UserAgentString---" + this.getSettings().getUserAgentString());
    }


}
