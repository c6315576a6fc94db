/*
 * Shows the web page named by the launching intent's "url" extra in a ProgressWebView, with back
 * navigation walking the page history. WebView cookies are cleared once at creation. Each resume
 * then either hides the view when there is no network, or installs the chrome and page clients and
 * takes a cookie value from the app's request parameters. It then enables JavaScript, loads and
 * reloads the URL, and exposes this activity to page scripts. Both the title back button and the
 * hardware back key step through history first, and the volume keys always adjust the music
 * stream.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;

import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.util.NetworkUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.ProgressWebView;

import java.util.HashMap;

public class MainWebviewActivity extends VehicleActivity
{
    private ProgressWebView webView;

    private String cookieValue = "";

    private String deviceInfo;

    /**
     * Checked in onKeyDown: after each handled back step it is decremented, and at zero or below
     * the activity finishes.
     */
    int backPressCount = 0;

    Handler handler = new ActivityHandler(MainWebviewActivity.this);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The title back button steps back through page history while any exists, and only
            // closes the activity when the history is empty.
            case R.id.btn_title_btn_back_layout:
                if (webView.canGoBack())
                {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                }
                else
                {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.temp_hongbao_activity);
        super.initTop();

        webView = (ProgressWebView) findViewById(R.id.webview_hongbao);

        // Every WebView cookie is cleared before onResume loads anything, so the first page starts
        // without cookies from earlier sessions.
        android.webkit.CookieManager.getInstance().removeAllCookie();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean event_consumed = false;

        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The back key is consumed here only when the page has history; with no history it falls
        // through to super.onKeyDown and gets the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (webView.canGoBack() == true))
        {
            webView.goBack();

            backPressCount--;
            if (backPressCount <= 0)
            {
                finish();
            }

            event_consumed = true;
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            // Volume keys always target the music stream, showing the system volume UI and playing
            // feedback; returning true blocks the default handling.
            am.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
            event_consumed = true;
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            am.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
            event_consumed = true;
        }
        else
        {
            event_consumed = super.onKeyDown(keyCode, event);
        }
        return event_consumed;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The check runs on every resume, so with no network the view stays hidden and nothing is
        // loaded.
        if (!NetworkUtils.isNetworkAvailable(this))
        {
            webView.setVisibility(View.GONE);

        }
        else
        {
            webView.setVisibility(View.VISIBLE);
            // 获取页面传过来的标题
            getIntent().getStringExtra("title");
            String url = getIntent().getStringExtra("url");
            CommonUtils.recordUrl(this, url);
            Logger.e("jdoe", "url is :" + url);
            ProgressChromeClient client = new ProgressChromeClient(this);

            webView.setWebChromeClient(client);

            // Example: Cookie "sid=abc; path=/" splits on ';' to "sid=abc", then on '=' to
            // ["sid","abc"], giving cookieValue "abc".
            HashMap<String, String> params = VehicleApp.getInstance()
                    .getRequestParams();
            if (params != null)
            {
                // Takes the value of the first name=value pair of the cookie
                String Cookie = params.get("Cookie");
                String[] cookies = Cookie.split(";");
                // Reset on each resume so a value from an earlier resume does not survive when the
                // first pair has no '='.
                cookieValue = "";
                if (cookies != null && cookies.length >= 1)
                {
                    String value = cookies[0];
                    String[] nameValue = value.split("=");
                    // Only the piece after the first '=' is kept, so "a=b=c" gives "b".
                    if (nameValue != null && nameValue.length >= 2)
                    {
                        cookieValue = nameValue[1];
                    }

                }
            }
            deviceInfo = CommonUtils.getDeviceInfo(this);
            webView.getSettings().setJavaScriptEnabled(true);
            // Every resume loads the URL and then reloads it, so returning to the activity
            // refreshes the page.
            webView.loadUrl(url);

            webView.reload();
            Logger.e("jdoe", "html5 url is: " + url);
            webView.setWebViewClient(new PageLoadClient(this));
            webView.getSettings().setLoadsImagesAutomatically(true);

            // Page scripts reach this activity's JavaScript-exposed methods through the object
            // named "linkage"; it is added again on every resume.
            webView.addJavascriptInterface(this, "linkage");

        }
    }

}
