/*
 * Shows the activation page in a WebView under the shared title bar and lets Back step through web
 * history before leaving. onCreate sets the layout, title bar and title, registers the activity
 * with VehicleApp, then binds and configures the WebView. The binding must come first, because
 * configureWebView uses the bound view. The title-bar back button and the hardware Back key both
 * go back a page while the WebView has history, and only then close the activity.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 
 * 
 * 激活相关页面;
 * 
 */
public class ActivateInfoActivity extends VehicleActivity
{
    
    private WebView webView;
    
    Handler handler = new ActivateInfoHandler(this);
    
    private void registerWithApp()
    {
        VehicleApp.getInstance().addFinishActivity(this);
    }
    
    private void bindWebView()
    {
        webView = (WebView) findViewById(R.id.activate_info_wv);
    }
    
    private void configureWebView()
    {
        webView.getSettings().setJavaScriptEnabled(true);//支持javascript脚本
        webView.loadUrl("https://appvendor.example/html/activate.html?");
        webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片   
        
        // Exposes this activity to the page's scripts as the object named linkage. Scripts can
        // only reach it because JavaScript is enabled above.
        webView.addJavascriptInterface(this, "linkage");

        webView.setWebChromeClient(new WebChromeClient());
    }
    
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        
        switch (v.getId())
        {
            case R.id.btn_title_btn_back_layout:
            {
                // This mirrors onKeyDown, so the on-screen back button and the hardware key act
                // the same way.
                if (webView.canGoBack())
                {
                    webView.goBack();
                }
                else
                {
                    finish();
                }
                break;
            }
            default:
            {
                break;
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activty_activiate_info);
        
        super.initTop();
        
        setTitle(R.string.h_active);
        
        registerWithApp();

        bindWebView();
        
        configureWebView();
        
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume Back while web history remains, so the activity stays open.
        // Otherwise the base class handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面    
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
