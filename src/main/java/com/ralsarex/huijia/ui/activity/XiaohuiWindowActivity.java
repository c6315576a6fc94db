/*
 * Dialog-style window that loads the page named by the "url" intent extra into a HuijiaWebView.
 * onCreate sets the web clients, sizes the window to the screen width minus 24dp and centres it,
 * then loads the page. Back and the close button step back through the page history before
 * closing, and the activity finishes whenever it stops.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.widget.webview.HuijiaWebChromeClient;
import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.framework.widget.webview.HuijiaWebViewClient;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

public class XiaohuiWindowActivity extends HuijiaActivity {
    @Bind(R.id.wb_fluctuate)
    HuijiaWebView wb_fluctuate;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fluctuate_dialog);

        url = getIntent().getStringExtra("url");
        wb_fluctuate.setWebViewClient(new HuijiaWebViewClient());
        HuijiaWebChromeClient chromeClient = new HuijiaWebChromeClient(wb_fluctuate);
        // When the view is a WebView, the chrome client is set through VdsAgent; otherwise it is
        // set directly on the view.
        if (!(wb_fluctuate instanceof WebView)) {
            wb_fluctuate.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) wb_fluctuate, chromeClient);
        }

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width less 24dp, leaving a margin at the sides; the height keeps
        // the window's existing setting.
        attributes.width = AndroidUtils.getScreenWidth(this) - AndroidUtils.dipToPx(24);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);

        // The page loads only after the window is sized, through VdsAgent when the view is a View.
        if (!(wb_fluctuate instanceof View)) {
            wb_fluctuate.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) wb_fluctuate, url);
        }
    }

    @OnClick(R.id.ib_close)
    public void openXiaoHuiHelper() {
        // Closing goes through onBackPressed, so a page with history steps back instead of closing
        // the window.
        onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means the window does not survive being sent to the background.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (wb_fluctuate.canGoBack()) {
            wb_fluctuate.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
