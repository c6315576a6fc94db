/*
 * Shows voucher usage instructions in a WebView with JavaScript enabled. onCreate inflates the
 * layout, hands the activity to the application object, configures the WebView and the top-right
 * button, and then loads a fixed page. The page's scripts can reach this activity under the name
 * "linkage". The click handler only delegates to the base class.
 */
package com.ralsarex.lejia.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;

/**
 * <p/>
 * 描述：抵金券使用说明
 * </p>
 */
public class VouchersInfoActivity extends VehicleActivity {

    private WebView webView;
    private Button shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_traffic);
        super.initTop();
        setTitle("使用说明");
        webView = (WebView) findViewById(R.id.wv_zhaohang);

        // These three calls depend on webView being assigned above. setupWebView runs before
        // loadTrafficPage so that JavaScript and the WebViewClientImpl are set before the page
        // load starts.
        registerWithApp();
        setupWebView();
        loadTrafficPage();
    }

    private void registerWithApp() {
        // Passes this activity to VehicleApp through addFinishActivity; what the application does
        // with it is decided there.
        VehicleApp.getInstance().addFinishActivity(this);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        shareButton = (Button) findViewById(R.id.btn_top_right);
        shareButton.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClientImpl());
        webView.getSettings().setLoadsImagesAutomatically(true);
        shareButton.setBackgroundResource(R.drawable.wb_selector_ljq_share);
        // Clicks on the top-right button reach this activity's onClick, which only calls the base
        // handler.
        shareButton.setOnClickListener(this);
    }

    private void loadTrafficPage() {
        webView.loadUrl("http://172.16.128.160:9090/compaign/traffic.html");

        // Public methods of this activity become callable from the page's JavaScript through the
        // "linkage" object.
        webView.addJavascriptInterface(this, "linkage");
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }
}
