/*
 * Shows the rescue rules page inside a WebView under the title 救援规则, with images loaded
 * automatically. The WebViewClient loads any link tapped in the page into the same WebView. It
 * returns true so the navigation is not handed to another app. A plain WebChromeClient is attached
 * after the first load has started.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class MyRescueRules extends VehicleActivity {

    private WebView wv_rules;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_rescue_rules);
        initTop();
        setTitle("救援规则");
        wv_rules = (WebView) findViewById(R.id.wb_rules);
        webSettings = wv_rules.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        wv_rules.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // screen.
                view.loadUrl(url);
                return true;
            }
        });
        wv_rules.loadUrl("http://203.0.113.10:9090/compaign/rule.html");
        wv_rules.setWebChromeClient(new WebChromeClient());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
