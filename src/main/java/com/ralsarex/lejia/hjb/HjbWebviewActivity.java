/*
 * Shows a ProgressWebView whose page comes from the "url" extra. When a user is logged in, that
 * address is URL-encoded and wrapped as the service parameter of a login address. The activity is
 * registered with the WebView as a JavaScript interface named "linkage". Methods such as showCard,
 * toLogin and share only post TAG_ codes to WebHandler, which moves the work off the caller's
 * thread onto the handler's thread. Registering with EventBus in onCreate and unregistering in
 * onDestroy lets a MessageEvent trigger a re-login check or a switch to the home screen. onResume
 * repeats the setup on each resume but reloads only when the computed address changes.
 */
package com.ralsarex.lejia.hjb;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralsarex.framework.util.AppUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.ProgressWebView;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HjbWebviewActivity extends VehicleActivity {

    private ProgressWebView webView;
    /**
     * onKeyDown lowers this counter on each back step through the page history and finishes the
     * activity once it is at or below zero.
     */
    int index = 0;

    Handler mHandler = new WebHandler(this);

    public static final String SHOW_HTML_TITLE = "showHtmlTitle";
    public static final String HIDE_NATIVE_TITLE = "hideNativeTitle";
    /**
     * These are the message codes that WebHandler receives in Message.what. Detail and share
     * messages carry their data in Message.obj.
     */
    private static final int TAG_SHOW_CARD = 0;
    private static final int TAG_LOGIN = 1;
    private static final int TAG_LOGIN365 = 2;
    private static final int TAG_GOTODETAIL = 3;
    private static final int TAG_REGISTER = 4;
    private static final int TAG_BACK = 1001;
    private static final int TAG_HELP = 1003;
    private static final int TAG_SHARE = 140;
    private DialogInterface.OnDismissListener dialogDismissListener;
    /** 已载入的地址：未登录时为原地址，登录后为带登录的地址 */
    private String loadedUrl;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_btn_back_layout:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_hongbao_activity);
        EventBus.getDefault().register(this);
        super.initTop();

        webView = (ProgressWebView) findViewById(R.id.webview_hongbao);
        // All WebView cookies are removed here, and onResume then syncs cookies for the page
        // address through CommonUtils.syncCookie.
        CookieManager.getInstance().removeAllCookie();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers events to this method by its name. REFRESH_HJB_web re-runs the login
     * check. REFRESH_HOME opens HjbHomeActivity with "checked" set to false and closes this
     * screen.
     */
    public void onEvent(MessageEvent event) {
        if (MessageEvent.REFRESH_HJB_web == event.code) {
            goToOpenMainView();
        } else if (event.code == MessageEvent.REFRESH_HOME) {
            Intent intent = new Intent(this, HjbHomeActivity.class);
            intent.putExtra("checked", false);
            launch(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Back with page history goes back one page and lowers index. Starting from 0, one such
        // step gives -1 and finishes the activity. Back without history finishes and returns
        // false. Volume keys adjust the music stream with a sound and the system volume UI. Any
        // other key goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) { // 这是一个监听用的按键的方法，keyCode
            // 监听用户的动作，如果是按了返回键，同时Webview要返回的话，WebView执行回退操作
            webView.goBack(); // goBack()表示返回WebView的上一页面
            index--;
            if (index <= 0) {
                finish();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {// 结束退出
            finish();
            handled = false;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    // 网页交互---------------------------------------------
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Without a login user, opens the phone-number login screen and passes REFRESH_HJB_web as
     * "code". With a login user, queries user info, which OpenMainCallback handles, and
     * LoginCheckFailListener receives login failures.
     */
    public void goToOpenMainView() {
        if (VehicleApp.getInstance().getLoginUser() == null) {
            Intent intent = new Intent(this, PhoneNumInputActivity.class);
            intent.putExtra("code", MessageEvent.REFRESH_HJB_web);
            startActivity(intent);
        } else {
            OpenMainCallback openMainCallback = new OpenMainCallback(this, this);
            HjbApi.getInstance().queryUserInfo(openMainCallback, new LoginCheckFailListener(this));
        }

    }

    /**
     * This method and the four after it only post a bare TAG_ code, so the work happens in
     * WebHandler.
     */
    public void showCard() {
        mHandler.sendEmptyMessage(TAG_SHOW_CARD);

    }

    public void toLogin() {
        mHandler.sendEmptyMessage(TAG_LOGIN);
    }

    public void toHelp() {
        mHandler.sendEmptyMessage(TAG_HELP);
    }

    public void toRegister() {
        mHandler.sendEmptyMessage(TAG_REGISTER);
    }

    public void toLogin365() {
        mHandler.sendEmptyMessage(TAG_LOGIN365);
    }

    public void toBack() {
        mHandler.sendEmptyMessage(TAG_BACK);

    }

    /**
     * Taps are throttled by CommonUtils.isClickAllowed. When offline, a tip dialog is shown
     * instead, and the detail message is sent only with a network.
     */
    public void gotoAndroidDetail(String url) {
        if (CommonUtils.isClickAllowed(this)) {
            if (!AppUtils.isNetworkAvailable(this)) {
                CommonUtils.showTipDialog(this, getResources().getString(R.string.frame_tip_no_net), dialogDismissListener);
            } else {
                Message msg = new Message();
                msg.what = TAG_GOTODETAIL;
                msg.obj = url;
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Each null or empty argument is replaced by "", so ShareData never receives null before the
     * message goes to the handler.
     */
    public void share(String title, String content, String image, String url) {
        ShareData shareData = new ShareData(this);
        if (!TextUtils.isEmpty(title)) {
            shareData.setTitle(title);
        } else {
            shareData.setTitle("");
        }
        if (!TextUtils.isEmpty(content)) {
            shareData.setContent(content);
        } else {
            shareData.setContent("");
        }
        if (!TextUtils.isEmpty(image)) {
            shareData.setImage(image);
        } else {
            shareData.setImage("");
        }
        if (!TextUtils.isEmpty(url)) {
            shareData.setUrl(url);
        } else {
            shareData.setUrl("");
        }

        Message msg = new Message();
        msg.what = TAG_SHARE;
        msg.obj = shareData;
        mHandler.sendMessage(msg);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppUtils.isNetworkAvailable(this)) {
            // When offline, the page is hidden and all loading and setup are skipped until a later
            // resume finds a network.
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            Intent intent = getIntent();
            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");
            boolean showHtmlTitle = intent.getBooleanExtra(SHOW_HTML_TITLE, false);
            if (VehicleApp.getInstance().getLoginUser() != null) {
                try {
                    // Encoding makes the whole page address a single parameter value; for example
                    // "a?b=1" becomes "a%3Fb%3D1".
                    url = URLEncoder.encode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                url = "https://portal.finance.example/portal/login?" + "appId=" + CommonUtils.getAppId(this) + "&service="
                        + url;
            }
            CommonUtils.syncCookie(this, url);

            if (showHtmlTitle) {
                TitleChromeClient titleChromeClient = new TitleChromeClient(this);
                webView.setWebChromeClient(titleChromeClient);
            } else {

                setTitle(title);
            }
            boolean hideNativetitle = intent.getBooleanExtra(HIDE_NATIVE_TITLE, false);
            if (hideNativetitle) {
                findViewById(R.id.ll_top_title).setVisibility(View.GONE);
            }
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // 首次打开或登录状态改变时才载入；从分享、详情页返回时保留用户所在的页面
            if (loadedUrl == null || !loadedUrl.equals(url)) {
                webView.loadUrl(url);
                loadedUrl = url;
            }
            // The client, the image setting and the "linkage" interface are applied again on every
            // online resume, after any load call.
            webView.setWebViewClient(new PageClient(this));// 直接在webView里响应跳转链接
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.addJavascriptInterface(this, "linkage");
        }

        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden on every resume, including offline ones, using the WebView's
        // window token.
        imm.hideSoftInputFromWindow(webView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
