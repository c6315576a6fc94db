/*
 * Shows the URL from the "assistant_bean" extra in a JavaScript-enabled WebView inside a centered
 * window that leaves 12dp free on each side and 56dp of total height. Back steps through the page
 * history before closing, and the activity finishes as soon as it stops.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.AssistantBean;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.FinishClickListener;

public class FlucutateWindowctivity extends Activity {
    private AssistantBean assistantBean;
    private WebView webView;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fluctuate_dialog);
        // The caller must supply this extra, since getUrl is called on it directly.
        assistantBean = (AssistantBean) getIntent().getSerializableExtra("assistant_bean");
        findViewById(R.id.ib_close).setOnClickListener(new FinishClickListener(this));
        webView = (WebView) findViewById(R.id.wb_fluctuate);
        String url = assistantBean.getUrl();
        CommonUtils.openUrl(this, url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.loadUrl(url);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080px-wide screen at density 3 gives 1080 - 72 = 1008px of width.
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 24);
        int height = DensityUtils.getScreenHeight(this) - DensityUtils.dip2px(this, 56);
        lp.width = width;
        lp.height = height;

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means that leaving this window closes it, so it does not show again
        // when the user returns.
        finish();
    }

}
