/*
 * Screen that shows one web page passed in the "url" extra, titled from the "title" extra or, when
 * that is empty, from a string resource. onCreate sets the layout and top bar before initWebView,
 * which looks up views by id in that layout.
 */
package com.ralsarex.lejia.pub.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * web页面
 * MessageWebActivity
 */
public class MessageWebActivity extends VehicleActivity {


    HuijiaWebView webView;

    /**
     * 初始化webview
     */
    private void initWebView() {

        webView = (HuijiaWebView) findViewById(R.id.wv_web);
        String url = getIntent().getStringExtra("url");
        // With no URL nothing is loaded and the title back button gets no listener, but webView is
        // still assigned above, so onKeyDown can use it.
        if (!TextUtils.isEmpty(url)) {
            String tmpurl = WebViewManager.prepareUrl(url);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            webView.setWebViewClient(new WebViewClientImpl());
            webView.setWebChromeClient(new ProgressChromeClient(webView));
            settings.setLoadsImagesAutomatically(true);
            webView.loadUrl(tmpurl);
            findViewById(R.id.btn_title_btn_back_layout).setOnClickListener(new BackClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_webview);
        super.initTop();
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.h_wohuijia) : title);
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retVal = true;
        // Back first steps through the page's own history; only when none is left is the key
        // passed to the base activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else {
            retVal = super.onKeyDown(keyCode, event);
        }
        return retVal;
    }


}
