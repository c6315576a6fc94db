/*
 * Base for screens that show one web page. Subclasses supply the address through getUrl, and
 * onCreate loads it after installing both clients. The chrome client and the page client each copy
 * the page title into the app bar, and a page whose URL starts with "about" closes the screen.
 * Keys are handled here as well: back walks the WebView history first, the volume keys change the
 * music stream, and any other key closes the screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.Bind;

import com.ralsarex.framework.widget.webview.HuijiaWebChromeClient;
import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.framework.widget.webview.HuijiaWebViewClient;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 加载指定URL的网页
 */
public abstract class BaseWebActivity extends HuijiaActivity {
    @Bind(R.id.web_view)
    HuijiaWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        mWebView.setWebChromeClient(new HuijiaWebChromeClient(mWebView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Copies each title the page reports into the app bar.
                setAppBarTitle(title);
            }
        });

        mWebView.setWebViewClient(new HuijiaWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String urlStr) {
                super.onPageFinished(view, urlStr);
                // Any URL starting with "about", including the about:blank that clearWebView
                // loads, ends the activity instead of updating the title.
                if (urlStr.startsWith("about")) {
                    // about: 页面时关闭
                    finish();
                } else {
                    // Reads the title from the WebView itself and skips empty ones, so a page
                    // without a title keeps the previous app bar text.
                    String title = mWebView.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        setAppBarTitle(title);
                    }
                }
            }
        });
        // getUrl is called only once, after super.onCreate and after both clients are set, so any
        // subclass state it reads must be ready by then.
        mWebView.loadUrl(getUrl());
    }

    /**
     * Runs before super.onDestroy so the WebView is still referenced while it is cleared and destroyed.
     */
    @Override
    protected void onDestroy() {
        clearWebView();
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * 清理WebView：加载空白页并清除缓存和历史
     */
    private void clearWebView() {
        mWebView.loadUrl("about:blank");
        mWebView.clearCache(true);
        mWebView.clearHistory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; each branch that returns false also calls finish.
        boolean result;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // webView中存在前一个页面时后退
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    result = true;
                } else {
                    result = false;
                    finish();
                }
                break;

            case KeyEvent.KEYCODE_VOLUME_UP:
                // 增大音量
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                result = true;
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // 减小音量
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                result = true;
                break;

            // Any key not listed above finishes the screen and is reported as not handled.
            default:
                finish();
                result = false;
        }
        return result;
    }

    /**
     * 子类重写此函数，返回要访问的网页的URL
     */
    protected abstract String getUrl();
}
