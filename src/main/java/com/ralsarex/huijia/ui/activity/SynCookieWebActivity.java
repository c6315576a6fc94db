/*
 * Hosts a WebView that loads a URL taken from the launch intent or a subclass hook. Pages get a
 * JavaScript bridge named linkage and a user agent carrying the app version and, when logged in,
 * the phone number. applyPageTrust switches both for each URL: allowed URLs get the phone user
 * agent and the bridge, while others get the base user agent and lose the bridge. It runs before
 * the loads, back steps and links this screen handles. The WebViewClient turns special URLs into
 * events, closes the screen or hands payment schemes to other apps, and the chrome client routes
 * file pickers through onActivityResult. EventBus subscriptions trigger reloads, JavaScript
 * callbacks and a restart after login.
 */
package com.ralsarex.huijia.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.widget.webview.HuijiaWebChromeClient;
import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.framework.widget.webview.HuijiaWebViewClient;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.RefreshBankCardEvent;
import com.ralsarex.huijia.event.WebViewEvent;
import com.ralsarex.huijia.pub.ExposedJsApi;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.widget.web.WebViewHelper;
import com.ralsarex.huijia.util.HuijiaUrlSigner;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.resources.ShareHelper;
import com.ralsarex.smxc.bean.WcwShareUrlConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SynCookieWebActivity extends HuijiaActivity {

    @Bind(R.id.web_view)
    HuijiaWebView mWebView;

    @Bind(R.id.app_bar)
    View appBar;

    @Bind(R.id.ib_collection)
    ImageButton ib_collection;

    /**
     * Request code for the Lollipop-and-later file chooser. IMAGE_PICK_REQUEST_CODE serves the
     * older openFileChooser path.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 100;

    /**
     * Pending single-file callback from the older openFileChooser overloads. It is answered and
     * cleared in onActivityResult.
     */
    private ValueCallback<Uri> uploadCallback;

    private static final int IMAGE_PICK_REQUEST_CODE = 2;

    /**
     * This field is static, so every instance in the process shares it. Only the first page load
     * after process start gets the 100 ms delay in loadPage.
     */
    private static boolean firstLoad = true;

    /**
     * Pending multi-file callback from onShowFileChooser. At most one is held, and a new request
     * answers the old one with null.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Bind(R.id.tv_share)
    View tv_share;

    private String currentUrl;

    private String lastPageUrl;

    private String jsCallback;

    private String linkId;

    private String postData;

    private String purchaseType;

    /**
     * Set once a UnionPay URL has been seen. From then on, back closes the screen instead of
     * stepping through history, and nothing in this class resets it.
     */
    private boolean unionPayPending = false;

    /**
     * Counts reloads. onEvent stops automatic refreshes once this reaches 10.
     */
    private int refreshCount = 0;

    private ExposedJsApi exposedJsApi;

    private String baseUserAgent;

    private String phoneUserAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Locale.setDefault changes the JVM default locale for the whole process, not just for
        // this screen.
        Locale.setDefault(Locale.CHINA);

        linkId = getIntent().getStringExtra("link_id");
        boolean hideShareMenu = getIntent().getBooleanExtra("hide_share_menu", false);
        if (hideShareMenu) {
            tv_share.setVisibility(View.GONE);
        }

        mWebView.getSettings().setDomStorageEnabled(true);

        // Order matters here. baseUserAgent is captured after the version suffix but before the
        // phone suffix, and phoneUserAgent is captured after it. With no logged-in user the two
        // strings are equal.
        mWebView.appendUserAgent("from=nanjing app_version=" + AndroidUtils.getVersionName());
        baseUserAgent = mWebView.getSettings().getUserAgentString();
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            mWebView.appendUserAgent("phone=" + HuijiaApplication.getInstance().getCurrentUser().getPhone());
        }
        phoneUserAgent = mWebView.getSettings().getUserAgentString();
        // The bridge is added here for every page. applyPageTrust later removes it for URLs that
        // WebViewHelper does not allow.
        exposedJsApi = new ExposedJsApi(this);
        exposedJsApi.linkId = linkId;
        mWebView.addJavascriptInterface(exposedJsApi, "linkage");
        mWebView.setWebChromeClient(new HuijiaWebChromeClient(mWebView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(title) || title.startsWith("http") || title.contains(".com")) {
                    return;
                }

                setAppBarTitle(title);
            }

            // These are not overrides: older WebView versions look up these openFileChooser
            // signatures by name. Both store the callback and launch an image-only picker under
            // IMAGE_PICK_REQUEST_CODE.
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), IMAGE_PICK_REQUEST_CODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadCallback = uploadMsg;
                /* Create an intent to launch the image library */
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Browser"), IMAGE_PICK_REQUEST_CODE);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // WebView expects each callback to be answered once. A chooser that is still
                // pending is answered with null before the new one replaces it.
                if (SynCookieWebActivity.this.filePathCallback != null) {
                    SynCookieWebActivity.this.filePathCallback.onReceiveValue(null);
                    SynCookieWebActivity.this.filePathCallback = null;
                }
                SynCookieWebActivity.this.filePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                intent.setType("image/*");
                startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);

                // Returning true tells WebView that this screen owns filePathCallback and will
                // answer it from onActivityResult.
                return true;
            }
        });

        mWebView.setWebViewClient(new HuijiaWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.v("lejiaFinishUrl", url);
                // lastPageUrl follows every finished page, and share() reads the shareCode from
                // it.
                if (url != null) {
                    lastPageUrl = url;
                    if (url.contains("lejia://result?success")) {
                        EventBus.getDefault().post(new RefreshBankCardEvent());
                    }

                    if (url.startsWith("about") || url.contains("lejia://finish")) {
                        finish();
                    } else {
                        String htmlTitle = mWebView.getTitle();
                        if (!TextUtils.isEmpty(htmlTitle) && !htmlTitle.startsWith("http") && !htmlTitle.contains(".com")) {
                            setAppBarTitle(htmlTitle);
                        }

                        // The analytics event pairs the finished page's title with currentUrl, the
                        // URL loadPage started from, not the url that just finished.
                        HashMap<String, String> event = new HashMap<>(2);
                        event.put("title", htmlTitle);
                        event.put("url", currentUrl);
                        com.umeng.analytics.MobclickAgent.onEvent(SynCookieWebActivity.this, "HTML_CLICK", event);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigating to any host outside the two carservice prefixes hides the share
                // button, and nothing here shows it again.
                if (!url.startsWith("http://m.carservice.example") && !url.startsWith("https://m.carservice.example")) {
                    if (tv_share != null) {
                        tv_share.setVisibility(View.GONE);
                    }
                }

                if (url.contains("lejia://") || url.contains("evaluate.html?orderId=W")) {
                    PubEventBus.getInstance().post(new PaySuccessEvent());
                    finish();
                    return true;
                }

                // didibridge links are consumed without loading anything.
                if (url.startsWith("didibridge://")) {
                    return true;
                }

                // Payment app schemes are handed to the system through a VIEW intent. If no app
                // handles them, the exception is caught and the URL is still consumed, so the
                // WebView never tries to load the scheme itself. WeChat Pay pages are reloaded
                // here with a fixed Referer header.
                try {
                    //微信
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("https://wx.tenpay.com")) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "https://m.merchant.example");
                        applyPageTrust(url);
                        view.loadUrl(url, extraHeaders);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }

                // Every en_US in the URL becomes zh_CN, for example lang=en_US turns into
                // lang=zh_CN. This rewritten URL is what applyPageTrust and the superclass
                // receive.
                if (url != null && url.contains("en_US")) {
                    url = url.replace("en_US", "zh_CN");
                }

                if (url.contains("95516") || url.contains("unionpay")) {
                    unionPayPending = true;
                }

                // Only http and https URLs change the user agent and bridge. Other schemes leave
                // the current page's setting in place.
                if (url.startsWith("http")) {
                    applyPageTrust(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
                view.post(new Runnable() {
                    @Override
                    public void run() {

                        if (TextUtils.isEmpty(postData)) {
                            WebViewHelper.loadUrl(view, url);
                        }
                    }
                });
                return super.shouldInterceptRequest(view, url);
            }
        });

        loadPage();
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    protected void setCollectionVisible(boolean visible) {
        ib_collection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void loadPage() {
        // getExtraUrl is the fallback when the intent has no url extra.
        currentUrl = StringUtils.firstNonEmpty(getIntent().getStringExtra("url"), getExtraUrl());
        if (!TextUtils.isEmpty(currentUrl)) {
            // URLs that WebViewHelper does not allow get the base user agent, no bridge and a
            // Referer of the matching allowed host. The method then returns, skipping post_data
            // and the delayed load below.
            if (!WebViewHelper.isAllowedUrl(currentUrl)) {
                applyPageTrust(currentUrl);
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", WebViewHelper.findAllowedHost(currentUrl));
                mWebView.loadUrl(currentUrl, extraHeaders);
                return;
            } else {

                // Allowed URLs are signed first and then gain fromstate=app and the current
                // cityCode, so the sign parameters come before these two. lastPageUrl starts out
                // as this full URL.
                currentUrl = HuijiaUrlSigner.appendSignParams(mWebView, currentUrl);
                Logger.log("===" + mWebView.getSettings().getUserAgentString());
                currentUrl = StringUtils.appendQueryParam(currentUrl, "fromstate=app");
                currentUrl = StringUtils.appendQueryParam(currentUrl, "cityCode=" + HuijiaApplication.getInstance().getLocation().getCityCode());
                lastPageUrl = currentUrl;
                WebViewHelper.loadUrl(mWebView, currentUrl);
            }
        }

        // Allowed and empty URLs fall through to a second load: the post_data HTML when present,
        // otherwise currentUrl again. Only the first instance since process start waits 100 ms
        // before this load.
        postData = getIntent().getStringExtra("post_data");
        if (firstLoad) {
            firstLoad = false;
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(postData)) {
                        mWebView.loadUrl(currentUrl);
                    } else {
                        mWebView.loadData(postData, "text/html", "UTF-8");
                    }
                }
            }, 100);
        } else {
            if (TextUtils.isEmpty(postData)) {
                mWebView.loadUrl(currentUrl);
            } else {
                mWebView.loadData(postData, "text/html", "UTF-8");
            }
        }
    }

    /**
     * Subclass hook supplying a URL when the intent carries none. It returns null here.
     */
    protected String getExtraUrl() {
        return null;
    }

    @OnClick(R.id.view_refresh)
    public void refresh() {
        if (mWebView != null) {
            // Each call counts toward the 10-refresh limit in onEvent. The reload is posted to the
            // WebView's queue rather than run inline.
            refreshCount++;
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            });
        }
    }

    @OnClick(R.id.tv_share)
    public void share() {
        // Nothing is shared until a page has loaded. Without a shareCode query parameter the
        // default share is used. With one, the server's share config is fetched, and the default
        // is used again if that config has no URL.
        if (!TextUtils.isEmpty(lastPageUrl)) {

            String queryValue = HuijiaUtils.getQueryParam(lastPageUrl, "shareCode");

            if (TextUtils.isEmpty(queryValue)) {
                showShareDialog();
            } else {
                ApiClient.getInstance().getFuserApi().getShareUrlConfig(queryValue)
                        .enqueue(new ApiCallback<WcwShareUrlConfig>(SynCookieWebActivity.this) {
                            @Override
                            public void onSuccess(WcwShareUrlConfig result) {
                                // The response can arrive after the screen is gone, so the share
                                // sheet opens only on a valid activity. The subtitle falls back to
                                // the content when it is empty.
                                if (AndroidUtils.isActivityValid(SynCookieWebActivity.this)) {
                                    if (result == null || TextUtils.isEmpty(result.getUrl())) {
                                        showShareDialog();
                                    } else {
                                        ShareHelper.with(SynCookieWebActivity.this)
                                                .share(result.getTitle(), StringUtils.firstNonEmpty(result.getSubTitle(), result.getContent()),
                                                        result.getUrl(), result.getIcon());
                                    }
                                }
                            }
                        });
            }

        }
    }

    private void showShareDialog() {
        ShareHelper.with(SynCookieWebActivity.this)
                .share("优洗", "环保低碳，从改变洗车习惯开始！优洗上门服务为您省时、省力、省钱！",
                        "http://download.appvendor.example/app",
                        "");
    }

    @Override
    protected void onDestroy() {
        // The page is blanked and its cache and history are cleared before the activity is torn
        // down.
        clearWebView();
        super.onDestroy();
    }

    private void clearWebView() {
        mWebView.loadUrl("about:blank");
        mWebView.clearCache(true);
        mWebView.clearHistory();
    }

    /**
     * Called with the URL about to be shown, so the user agent and the linkage bridge match that
     * page's trust level.
     */
    private void applyPageTrust(String url) {
        if (WebViewHelper.isAllowedUrl(url)) {
            mWebView.getSettings().setUserAgentString(phoneUserAgent);
            mWebView.addJavascriptInterface(exposedJsApi, "linkage");
        } else {
            mWebView.getSettings().setUserAgentString(baseUserAgent);
            mWebView.removeJavascriptInterface("linkage");
        }
    }

    private void goBack() {
        // Precondition: canGoBack() is true, as both callers check, so the entry at currentIndex -
        // 1 exists. Trust is set for that entry before stepping back to it.
        WebBackForwardList history = mWebView.copyBackForwardList();
        applyPageTrust(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
        mWebView.goBack();
    }

    @Subscribe
    public void onEvent(WebViewEvent event) {
        // Code 0 refreshes automatically at most 10 times in total, since refreshCount is never
        // reset, and first pauses 50 ms on the delivering thread. Code 1 runs jsCallback as a
        // javascript: URL when one is set, otherwise it shows a purchase message for the jicika
        // type. Other codes are ignored.
        if (event.code == 0) {

            if (refreshCount < 10) {
                SystemClock.sleep(50);
                refresh();
            }

        } else if (event.code == 1) {

            if (!TextUtils.isEmpty(jsCallback)) {

                mWebView.loadUrl("javascript:" + jsCallback);

            } else if (!TextUtils.isEmpty(purchaseType) && "jicika".equals(purchaseType)) {

                AlertDialog dialog = new AlertDialog(this);
                dialog.hideButtons();
                dialog.showMessage("购买成功！密码将以短信形式发送到您的手机！");
            }
        }
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        // Restarting with the same intent rebuilds the user agent. It now gets the phone suffix,
        // which onCreate appends only for a logged-in user.
        startActivity(getIntent());
        finish();
    }

    @OnClick(R.id.back)
    public void toBack() {
        // After a UnionPay page the screen closes instead of stepping back through the payment
        // pages.
        if (unionPayPending) {
            finish();
        } else {
            if (mWebView.canGoBack()) {
                goBack();
            } else {
                finish();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result is forwarded to the Umeng share SDK before the file-picker handling runs.
        UMShareAPI.get(SynCookieWebActivity.this).onActivityResult(requestCode, resultCode, intent);

        // On Lollipop and later only FILE_CHOOSER results are used, and parseResult gives null on
        // cancel. Before Lollipop the image picker's Uri is passed on only for RESULT_OK, and a
        // FILE_CHOOSER result just shows a failure toast. A missing callback ends handling early.
        if (intent != null || requestCode == FILE_CHOOSER_REQUEST_CODE || requestCode == IMAGE_PICK_REQUEST_CODE) {

            Uri uri = intent != null ? intent.getData() : null;
            Logger.log("========uri===" + uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                    if (null == filePathCallback) {
                        return;
                    }
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    filePathCallback = null;
                }
            } else {
                if (requestCode == IMAGE_PICK_REQUEST_CODE) {
                    if (null == uploadCallback) {
                        return;
                    }
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                } else if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                    Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Back with history closes the screen after UnionPay and steps back otherwise. Back without
     * history finishes and returns false. Volume keys change the music stream directly, and all
     * other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = true;
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {

            if (unionPayPending) {
                finish();
                handled = true;
            } else {
                goBack();
                handled = true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 5);
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 5);
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            handled = false;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }
}
