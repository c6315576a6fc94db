/*
 * Shows a web page in a WebView shared through WebViewManager and makes sure the page carries
 * login cookies for the current user. onCreate moves the manager's container view onto this
 * screen, taking it from an older instance if needed. initWebView then either loads the URL
 * directly or sends it through the sign-on login URL. Later EventBus events restart, refresh or
 * close the screen. isRunning, set in onResume and cleared in onPause, decides which instance
 * gives up the shared view.
 */
package com.ralsarex.lejia.pub.webview;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsarex.framework.log.LogUtil;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import de.greenrobot.event.EventBus;

/**
 * web页面
 * SynCookieWebActivity
 */
public class SynCookieWebActivity extends VehicleActivity {

    public static final String FLAG = "flag";
    public static final String FLAG_REFRESH_HJB = "refesh_hjb";
    public static final String FLAG_REFRESH_HJB_HOME = "refesh_hjb_home";
    public static final String URL = "url";
    // 是否显示标题栏
    public static final String SHOW_APP_TITLE = "show_app_title";
    private ViewGroup mContentView;


    WebViewManager mWebViewManager;
    HuijiaWebView mWebView;
    private ExposedJsApi mExposedJsApi;
    String mUrl;
    boolean allowShowAppTitle = true;
    /**
     * 页面是否处于前台
     */
    private boolean isRunning = false;

    /**
     * When the title equals the fixed portal title, this tells the user the session expired, drops
     * all web cookies and closes the screen, returning false. Any other title returns true.
     */
    final boolean checkTitle(String title) {

        if ("统一认证平台".equals(title)) {
            AppUtils.showMessage(this, "会话过期，请重新登录或重新启动应用");
            WebViewManager.clearCookies();
            finish();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Blanks the shared WebView, wipes its cache, disk files included, and its back history, then
     * detaches the container so another screen can attach it.
     */
    private void clear() {

        mWebView.loadUrl("about:blank");
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mContentView.removeAllViews();
    }

    private void initWebView(Intent intent) {

        mUrl = intent.getStringExtra(URL);
        allowShowAppTitle = intent.getBooleanExtra(SHOW_APP_TITLE, true);
        if (!TextUtils.isEmpty(mUrl)) {
            mUrl = WebViewManager.prepareUrl(mUrl);
            if (allowShowAppTitle) {
                super.initTop();
                findViewById(R.id.layout_title).setVisibility(View.VISIBLE);
                setTitle("");
            }

            mWebView = mWebViewManager.obtainWebView();
            new WebViewSettingsHelper(mWebView);
            mWebView.setWebChromeClient(new SynCookieChromeClient(this, mWebView));
            mWebView.setWebViewClient(new SynCookieWebViewClient(this));
            mWebView.setUserAgentString(String.format("appId=%s appVersion=%s", AppUtils.getAppId(this), AppUtils.getAppVersion(this)));
            mExposedJsApi = new ExposedJsApi(this);
            // -1 is the default for a missing extra, so the API keeps its own -1 unless the caller
            // supplied a code.
            if (-1 != intent.getIntExtra("code", -1)) {
                mExposedJsApi.setCode(intent.getIntExtra("code", -1));
            }
            mWebView.addJavascriptInterface(mExposedJsApi, ExposedJsApi.JS_INTERFACE_NAME);
            boolean isset = mWebViewManager.isCookieSet(mUrl);
            LoginUser user = VehicleApp.getInstance().getLoginUser();
            // Cookies are dropped when nobody is logged in, or when the logged-in user differs
            // from WebViewManager.lastUserId, so one user's web session does not carry over to the
            // next; lastUserId then records the new user.
            if (user == null) {
                WebViewManager.clearCookies();
            } else {
                if (!user.getUserId().equals(WebViewManager.lastUserId)) {
                    WebViewManager.clearCookies();
                    WebViewManager.lastUserId = user.getUserId();
                }
            }

            // Loads directly when there is no user to sign in or the manager reports cookies set
            // for this URL. Otherwise the page URL is URL-encoded into the login URL's service
            // parameter, so any ? or & inside it stays part of one value. The login URL is
            // recorded with the manager before loading.
            if (user == null || isset) {
                LogUtil.debug("--------SynCookieWebActivity-----url---" + mUrl);
                mWebView.loadUrl(mUrl);
            } else {
                try {
                    String service = URLEncoder.encode(mUrl, "utf-8");
                    String url = String.format("https://portal.sso.example/portal/login?appId=%s&service=%s", AppUtils.getAppId(this), service);
                    mWebViewManager.recordUrl(url);
                    LogUtil.debug("--------SynCookieWebActivity-----url---" + url);
                    mWebView.loadUrl(url);
                } catch (UnsupportedEncodingException ex) {
                    LogUtil.e("SynCookieWebActivity", ex.getMessage());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_btn_back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        mContentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_syncookie, null);
        this.setContentView(mContentView);

        mWebViewManager = WebViewManager.getInstance(this);
        try {
            mContentView.addView(mWebViewManager.getContainerView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } catch (IllegalStateException e) {// 该View已有parent，需要脱离Wrapper

            // 发布事件，清空View
            EventBus.getDefault().post(new MessageEvent(MessageEvent.CODE_SYNCOOKIEWEBACTIVITY_REMOVEVIEW, ""));
            // EventBus delivers onEvent on the posting thread, so by now an older background
            // instance has removed the container. This instance ignores its own event because its
            // mWebView is still null.
            try {
                mContentView.addView(mWebViewManager.getContainerView(), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            } catch (Exception ex) {// 加入错误直接退出当前界面
                finish();
            }
        }
        initWebView(getIntent());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // 容器已被新的页面取走时，不再清空共用的WebView
        if (mWebViewManager.getContainerView().getParent() == mContentView) {
            clear();
        }
        super.onDestroy();
    }

    @Override
    public void onEvent(MessageEvent e) {

        // After a login, cookies are cleared and the screen is finished and relaunched with the
        // same URL and title flag, so initWebView runs again for the logged-in user.
        if (MessageEvent.LOGIN_SUCCESS_SYNCOOKIEWEBACTIVITY == e.code) {
            WebViewManager.clearCookies();
            Intent intent = new Intent(this, SynCookieWebActivity.class);
            intent.putExtra(URL, mUrl);
            intent.putExtra(SHOW_APP_TITLE, allowShowAppTitle);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            finish();
            launch(intent);
        } else if (MessageEvent.REFRESH_HJB_web == e.code) {
            mExposedJsApi.goToOpenMainView();
        } else if (MessageEvent.REFRESH_HOME == e.code) {
            finish();
        } else if (MessageEvent.CODE_SYNCOOKIEWEBACTIVITY_REMOVEVIEW == e.code) {
            // Only a background instance that has set up its WebView gives the view up; the
            // foreground screen and one still inside onCreate keep theirs.
            if (!isRunning && mWebView != null) {
                clear();
                finish();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retVal = true;

        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Back with history steps back and volume keys change music volume, all consuming the key.
        // Back with no history finishes the screen and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 5);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 5);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            retVal = false;
        } else {
            retVal = super.onKeyDown(keyCode, event);
        }
        return retVal;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A relaunch into this same instance sets the page up again from the new intent's extras.
        initWebView(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        isRunning = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
    }

}
