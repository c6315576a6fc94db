/*
 * A fragment that shows a web page inside a custom web view, with a title bar and share, refresh
 * and back controls. Once the view exists, initWebView configures the web view: DOM storage, extra
 * user-agent fields, a JavaScript bridge named "linkage", and title and URL callbacks. It then
 * loads the stored url through loadCurrentUrl, which first adds signing and query parameters.
 * Links opened by the page are routed by their form: to a new activity, to wallet apps, to a
 * payment-finished event, or to the base client. The unionPayPending flag is set when a payment
 * URL is seen, and from then on back navigation closes the activity instead of stepping back in
 * history.
 */
package com.ralsarex.smxc.ui.fragment;

import com.umeng.analytics.MobclickAgent;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.framework.widget.webview.HuijiaWebChromeClient;
import com.ralsarex.framework.widget.webview.HuijiaWebViewClient;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.util.HuijiaUrlSigner;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.ExposedJsApi;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.widget.web.WebViewHelper;
import com.ralsarex.lejia.R;
import com.ralsarex.resources.ShareHelper;
import com.ralsarex.smxc.bean.WcwShareUrlConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SynCookieWebFragment extends HuijiaFragment {
    public @Bind(R.id.web_view)
    HuijiaWebView mWebView;

    @Bind(R.id.ib_collection)
    ImageButton ib_collection;

    @Bind(R.id.app_bar)
    View appBar;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_share)
    TextView tv_share;

    /**
     * url is the requested page; loadCurrentUrl rewrites it in place with extra parameters.
     * currentUrl is the last finished non-about page, and share reads it.
     */
    protected String url;
    protected String currentUrl;

    protected boolean reloadOnResume;

    /**
     * Only ever set to true here, so once a payment URL is seen, both back paths finish the
     * activity.
     */
    private boolean unionPayPending = false;

    /**
     * When true, every link the page opens goes to a new SynCookieWebActivity instead of loading
     * in place.
     */
    protected boolean openInActivity = false;

    /**
     * While non-empty, titles reported by the page never overwrite tv_title.
     */
    private String customTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain every id the binder looks up, or binding fails.
        return inflater.inflate(R.layout.activity_webview, container, false);
    }

    /**
     * Keeps the web view's user-agent string as it was before the app fields are appended.
     */
    private String userAgent;
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        // Changes the default locale for the whole process, not just this fragment.
        Locale.setDefault(Locale.CHINA);  //设置getCurrentLocale

        userAgent = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setDomStorageEnabled(true);
        // Adds the origin tag and the app's version name to every request's user agent.
        mWebView.appendUserAgent("from=nanjing "+ "app_version="+ AndroidUtils.getVersionName());

        // Page scripts reach ExposedJsApi through the name "linkage"; the bridge gets the host
        // activity.
        mWebView.addJavascriptInterface(new ExposedJsApi(getActivity()), "linkage");


        mWebView.setWebChromeClient(new HuijiaWebChromeClient(mWebView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.contains(".com") && tv_title != null && TextUtils.isEmpty(customTitle)) {
                    tv_title.setText(title);
                }
            }

            @Override
            protected void onPageUrlLoaded(String url) {
                // Subclasses override onPageLoaded; it is reached both from here and from
                // onPageFinished.
                onPageLoaded(url);
            }
        });

        mWebView.setWebViewClient(new HuijiaWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // about: pages, such as the blank page loaded by clearWebView, are excluded so
                // currentUrl and the title keep the last real page.
                if (!url.startsWith("about")) {
                    currentUrl = url;
                    // mWebView is null after unbind, so a late callback does nothing.
                    if (mWebView != null) {
                        String title = mWebView.getTitle();
                        if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.contains(".com") && tv_title != null && TextUtils.isEmpty(customTitle)) {
                            tv_title.setText(title);
                        }
                        onPageLoaded(url);
                        // The analytics event pairs the finished page's title with the fragment's
                        // requested url field, not the finished url.
                        Map<String,String> returnData = new HashMap<String,String>(2);
                        returnData.put("title",title);
                        returnData.put("url",SynCookieWebFragment.this.url);
                        MobclickAgent.onEvent(getActivity(),"HTML_CLICK", returnData);
                    }
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Checked first, so with openInActivity even payment and wallet links open a new
                // activity with a "url" extra, and the current page stays.
                if (openInActivity) {
                    Intent webIntent = new Intent(getActivity(), SynCookieWebActivity.class);
                    webIntent.putExtra("url", url);
                    startIntent(webIntent);
                    return true;
                }

                // A matching app-scheme or evaluation-page URL counts as a finished payment:
                // PaySuccessEvent is posted and the host activity closes.
                if (url.contains("lejia://") || url.contains("evaluate.html?orderId=W")) {
                    PubEventBus.getInstance().post(new PaySuccessEvent());
                    getActivity().finish();
                    return true;
                }
                // Wallet schemes go to an external app. If none is installed, the failure is only
                // logged, and returning true still keeps the web view from loading the scheme
                // itself.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Logger.log("no activity for " + url);
                    }
                    return true;
                }
                // This payment host is loaded with an explicit Referer header through the
                // analytics agent's loadUrl wrapper and is reported as handled.
                if (url.startsWith("https://wx.tenpay.com"))
                {
                    Map<String,String> extraHeaders = new HashMap<String,String>();
                    extraHeaders.put("Referer", "https://m.carwash.example"); // Specify your domain
                    VdsAgent.loadUrl(view,url,extraHeaders);
                    return true;
                }

                //把地址中的 en_US 换成 zh_CN
                String urlLc = url;
                // For example, "pay?lang=en_US" is passed on as "pay?lang=zh_CN"; every occurrence
                // is replaced.
                if(url != null && url.contains("en_US"))
                {
                    urlLc = url.replace("en_US","zh_CN");
                }

                //银联在线支付处理
                if(url !=null && (url.contains("95516") || url.contains("unionpay")))
                {
                	unionPayPending = true;
                }
                // The base client decides for the possibly rewritten urlLc, not the original url.
                return super.shouldOverrideUrlLoading(view, urlLc);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
                // This callback runs off the UI thread, so the helper load is posted to the view's
                // thread; the base response is returned unchanged.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewHelper.loadUrl(view, url);
                    }
                });
                return super.shouldInterceptRequest(view, url);
            }
        });
        // Loading comes after both clients are installed, so the first page already gets these
        // callbacks.
        loadCurrentUrl();
    }

    /**
     * Empty here; subclasses override it to react to loaded URLs.
     */
    protected void onPageLoaded(String url) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    protected void setCollectionVisible(boolean visible) {
        // GONE also removes the button's space from the layout.
        ib_collection.setVisibility(visible? View.VISIBLE: View.GONE);
    }

    protected void loadCurrentUrl() {
        Logger.log("url=" + url);
        // A null or empty url loads nothing.
        if (!TextUtils.isEmpty(url)) {
        	// Each call rewrites url in place, so calling this again adds the parameters on top of
        	// those from the earlier call.
        	url = HuijiaUrlSigner.appendSignParams(mWebView, url);
            Logger.log("===" + mWebView.getSettings().getUserAgentString());
            url = StringUtils.appendQueryParam(url, "fromstate=app");
            url = StringUtils.appendQueryParam(url,"cityCode="+ HuijiaApplication.getInstance().getCity().getCityCode());

            // The same signed URL is loaded through both the helper and the analytics wrapper.
            WebViewHelper.loadUrl(mWebView, url);
            VdsAgent.loadUrl(mWebView,url);
        }
    }

    protected void loadUrl(String url) {
        // Before the view exists or after unbind, the new url is not even stored.
        if (mWebView != null) {
            SynCookieWebFragment.this.url = url;
            loadCurrentUrl();
        }
    }


    public void hideAppBar() {
        if (appBar != null) {
            appBar.setVisibility(View.GONE);
        }
    }

    protected void hideShareButton() {
        if (tv_share != null) {
            tv_share.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; nothing loads until initWebView or loadCurrentUrl runs.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    protected String getShareCode() {
        return null;
    }

    @OnClick(R.id.view_refresh)
    public void onRefresh() {
        mWebView.reload();
    }

    @OnClick(R.id.tv_share)
    public void share() {
        // Does nothing until a page has finished loading. Without a shareCode query parameter it
        // shows the generic dialog; otherwise it fetches the share settings asynchronously.
        if (!TextUtils.isEmpty(currentUrl)) {
            String code = HuijiaUtils.getQueryParam(currentUrl, "shareCode");
            if (TextUtils.isEmpty(code)) {
                HuijiaUtils.showShareDialog(getActivity());
            } else {
                ApiClient.getInstance().getFuserApi().getShareUrlConfig(code).enqueue(new ApiCallback<WcwShareUrlConfig>(getActivity()) {
                    @Override
                    public void onSuccess(WcwShareUrlConfig wcwShareUrlConfig) {
                        // The fragment may be gone by the time the response arrives, so the result
                        // is dropped unless the fragment is still valid.
                        if (AndroidUtils.isFragmentValid(SynCookieWebFragment.this)) {
                            // A missing config or URL falls back to the generic dialog; the
                            // subtitle is preferred over the content as the description.
                            if (wcwShareUrlConfig == null || TextUtils.isEmpty(wcwShareUrlConfig.getUrl())) {
                                HuijiaUtils.showShareDialog(SynCookieWebFragment.this.getActivity());
                            } else {
                                ShareHelper.with(SynCookieWebFragment.this.getActivity()).share(
                                        wcwShareUrlConfig.getTitle(),
                                        StringUtils.firstNonEmpty(wcwShareUrlConfig.getSubTitle(), wcwShareUrlConfig.getContent()),
                                        wcwShareUrlConfig.getUrl(), wcwShareUrlConfig.getIcon());
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
	public void onDestroy() {
        // Clearing runs before super.onDestroy and is skipped if mWebView is already null.
        clearWebView();
		super.onDestroy();
	}

    protected void clearWebView() {
        if(mWebView != null){
            VdsAgent.loadUrl(mWebView,"about:blank");
            // Passing true also removes the cached files on disk.
            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
    }

    @Subscribe
    public void onEvent(LoginEvent event){
        // After a login event, the stored url is loaded again through the helper and the page is
        // reloaded.
        WebViewHelper.loadUrl(mWebView, url);
        mWebView.reload();
    }

    @OnClick(R.id.back)
    public void toBack() {
    	// Once a payment URL was seen, this always closes the activity. Otherwise it steps back in
    	// history, closing only at the first page.
    	if(unionPayPending)
    	{
    		getActivity().finish();
    	}
    	else
    	{
	    	if (mWebView.canGoBack()) {
	            	mWebView.goBack();
	        } else {
	        	getActivity().finish();
	        }
    	}
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event){
        boolean result = false;
        AudioManager am = (AudioManager) this.getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Back with history follows the same payment rule as toBack and returns true. Volume keys
        // change the media stream with UI and sound and return true. Back with no history finishes
        // the activity but still returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
        	if(unionPayPending)
        	{
        		getActivity().finish();
        	}
        	else
        	{
        		mWebView.goBack();
        	}

            result = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            result = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            result = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
        }
        return result;
    }

    /**
     * tv_title must already be bound. Passing an empty or null title lets page titles show again,
     * since the checks use isEmpty.
     */
    protected void setCustomTitle(String title) {
        this.customTitle = title;
        tv_title.setText(title);
    }
}
