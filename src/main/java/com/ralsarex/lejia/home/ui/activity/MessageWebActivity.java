/*
 * Shows a web page whose address and title come from the launching intent, inside a progress web
 * view. onCreate inflates the layout, sets the title and then calls initWebView, which needs the
 * inflated layout for its view lookups. The back key first walks the page's own history and only
 * then leaves the screen.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.ProgressWebView;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;

public class MessageWebActivity extends VehicleActivity
{

    ProgressWebView webView;

    /**
     * 初始化web
     */
    private void initWebView()
    {
        webView = (ProgressWebView)findViewById(R.id.wv_web);
        String url = getIntent().getStringExtra("url");
        
        // Runs before loadUrl below, so whatever it does for this address happens before the first
        // load.
        CommonUtils.syncCookie(this, url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true); // 设置是否加载图片
        webView.setWebViewClient(new WebViewClientImpl());
        // 加载网页
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.loadUrl(url);
        findViewById(R.id.btn_title_btn_back_layout).setOnClickListener(new BackClickListener(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_webview);
        super.initTop();
        String title = this.getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default string resource.
        setTitle(TextUtils.isEmpty(title) ? this.getString(R.string.h_wohuijia) : title);
        initWebView();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean isDealed = false;
        // 监听返回键，如果页面能够返回，则back上一页；否则按默认方式处理
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
        {
            webView.goBack();
            isDealed = true;
        }
        else
        {
            isDealed = super.onKeyDown(keyCode, event);
        }
        return isDealed;
    }
    
}
