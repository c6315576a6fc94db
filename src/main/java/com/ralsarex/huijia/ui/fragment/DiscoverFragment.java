/*
 * Shows the "发现" page in a cookie-syncing web view. On the first view creation it fetches the page
 * URL for the "wlwc_dis" key through CommonDataRepository, caches it, and loads it. A failed fetch
 * reveals the refresh button, which retries the fetch or reloads the cached URL. onPageLoaded sets
 * pageLoaded and hides the button once the finished URL matches. City changes are handled in two
 * ways: a CitySwitchEvent reloads the cached URL, and showing the hidden fragment after the city
 * code changed reloads the web view.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.event.CitySwitchEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.smxc.ui.fragment.SynCookieWebFragment;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class DiscoverFragment extends SynCookieWebFragment {

    public static final String TITLE = "发现";

    @Bind(R.id.btn_refresh)
    Button btn_refresh;

    /**
     * City code seen at the last view creation or reload, compared in onHiddenChanged to detect a
     * city switch.
     */
    private String cityCode;
    /**
     * Kept on the fragment instance, so a recreated view reuses it and skips the fetch.
     */
    private String cachedUrl;
    /**
     * Decides whether a recreated view must reload the cached URL. It becomes true in onPageLoaded
     * and false when a fetch fails.
     */
    private boolean pageLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCustomTitle(TITLE);
        hideShareButton();
        cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        // No cached URL means a fetch is needed. An empty result loads nothing and leaves the
        // refresh button untouched.
        if (TextUtils.isEmpty(cachedUrl)) {
            CommonDataRepository.getInstance().loadUrl(getActivity(), "wlwc_dis", new ApiCallback<String>(getActivity(), false) {
                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        cachedUrl = result;
                        loadUrl(cachedUrl);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    pageLoaded = false;
                    btn_refresh.setVisibility(View.VISIBLE);
                }
            });
        } else if (!pageLoaded) {
            loadUrl(cachedUrl);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reacts only when becoming visible with a known city and URL. For example, a city code
        // that changed from one value to another while the fragment was hidden updates cityCode
        // and reloads.
        if (!hidden && cityCode != null && !TextUtils.isEmpty(cachedUrl) &&
                !cityCode.equals(HuijiaApplication.getInstance().getLocation().getCityCode())) {
            cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
            // The reload is posted to run after the visibility change finishes, not inside the
            // callback.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            });
        }
    }

    @Subscribe
    public void onEvent(CitySwitchEvent event) {
        // Events that arrive before any URL is cached are ignored.
        if (!TextUtils.isEmpty(cachedUrl)) {
            loadUrl(cachedUrl);
        }
    }

    // The page counts as loaded once the reported url contains the requested url.
    @Override
    protected void onPageLoaded(String url) {
        if (!TextUtils.isEmpty(url) && url.contains(this.url)) {
            pageLoaded = true;
            // The page can finish after the view is gone, and then the binder has cleared the
            // button field.
            if (btn_refresh != null) {
                btn_refresh.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_refresh)
    public void refreshWebView() {
        // Without a cached URL the refresh repeats the first fetch; otherwise it just reloads the
        // cached page.
        if (TextUtils.isEmpty(cachedUrl)) {
            CommonDataRepository.getInstance().loadUrl(getActivity(), "wlwc_dis", new ApiCallback<String>(getActivity(), false) {
                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        cachedUrl = result;
                        loadUrl(cachedUrl);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    pageLoaded = false;
                }
            });
        } else {
            loadUrl(cachedUrl);
        }
    }
}
