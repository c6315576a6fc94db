/*
 * Hosts the mall web page in a WebView. setupWebView runs from onViewCreated once the view exists.
 * It exposes ExposedJsApi to page scripts, ignores page titles, and opens every link other than
 * currentUrl in SynCookieWebActivity. It first loads homeUrl and then asks CommonDataRepository
 * for the address configured under "shch_dzh", loading that address, or homeUrl when none is
 * configured. The refresh view reloads the current page.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.widget.webview.HuijiaChromeClient;
import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.framework.widget.webview.HuijiaWebViewClient;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.pub.ExposedJsApi;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.widget.web.WebViewHelper;

public class MallFragment extends HuijiaFragment {

    public static final String CARD_TITLE = "会员卡";

    @Bind(R.id.web_view)
    HuijiaWebView mWebView;

    private final String homeUrl = "http://m.carmall.example/commoditylist.html?fcId=63011000";
    /**
     * The URL this WebView may navigate to in place. While it is still empty no link equals it, so
     * every intercepted link opens in the other activity.
     */
    private String currentUrl = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mall, parent, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // mWebView must already be bound when setupWebView runs, because that method uses it at
        // once.
        super.onViewCreated(view, savedInstanceState);
        setupWebView();
    }

    private void setupWebView() {
        // Page JavaScript can reach this object as "linkage".
        mWebView.addJavascriptInterface(new ExposedJsApi(getActivity()), "linkage");

        mWebView.setWebChromeClient(new HuijiaChromeClient(mWebView){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // page titles are not shown here
            }
        });

        mWebView.setWebViewClient(new HuijiaWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // For example, with currentUrl X, a link to X is handled normally, while a link to
                // Y starts SynCookieWebActivity with "url" set to Y. Returning true stops this
                // WebView from loading Y itself.
                if(currentUrl.equals(url)){
                    return super.shouldOverrideUrlLoading(view, url);
                }else{
                    // any other link opens in its own cookie-synced page
                    Intent i = new Intent(getActivity(), SynCookieWebActivity.class);
                    i.putExtra("url", url);
                    startIntent(i);
                    return true;
                }
            }
        });
        // homeUrl loads at once, so a page shows while the configured address is still being
        // fetched.
        WebViewHelper.loadUrl(mWebView,homeUrl);


        //加载配置地址
        CommonDataRepository.getInstance().loadUrl(getActivity(), "shch_dzh", new ApiCallback<String>(getContext(), false) {
            @Override
            public void onSuccess(String url) {
                // TextUtils.isEmpty treats both null and "" as not configured.
                if(TextUtils.isEmpty(url))
                {//未配置
                    currentUrl = homeUrl;
                    mWebView.loadUrl(homeUrl);
                }else{
                    currentUrl = url;
                    WebViewHelper.loadUrl(mWebView,url);
                    mWebView.loadUrl(url);
                }
            }

            @Override
            public void handleError(String code, String msg) {
                super.handleError(code, msg);
                // currentUrl is not updated here, so it keeps whatever value it had before the
                // error.
                mWebView.loadUrl(homeUrl);
            }
        });

    }

    @OnClick(R.id.view_refresh)
    public void reload() {
        // Reloads whatever page the WebView currently shows, not necessarily homeUrl.
        mWebView.reload();
    }

}
