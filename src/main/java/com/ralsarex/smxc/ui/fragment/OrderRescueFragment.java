/*
 * Shows a rescue-order web page whose url is fetched by the "bj_rescue" key and cached in
 * rescueUrl. The url is loaded into the inherited web view by onViewCreated, refreshWebView,
 * onHiddenChanged and login events. onPageLoaded counts a load as successful only when the title
 * contains RESCUE_ORDER_TITLE, and then hides the refresh button. The button is made visible when
 * the url fetch fails during view creation; pressing it fetches the url again or reloads the
 * cached one.
 */
package com.ralsarex.smxc.ui.fragment;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.lejia.R;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class OrderRescueFragment extends SynCookieWebFragment {
    /**
     * The text that onPageLoaded looks for in the page title.
     */
    public static final String RESCUE_ORDER_TITLE = "救援订单";
    private String rescueUrl;
    @Bind(R.id.btn_refresh)
    Button btn_refresh;
    private boolean needReload = false;
    /**
     * True only after a matching title. A failed fetch resets it. While it is true, a recreated
     * view does not load the cached url again.
     */
    private boolean pageLoaded;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bj_rescue, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideShareButton();
        openInActivity = true;
        // With no cached url, the url is fetched first; it is loaded on success, and on failure
        // the refresh button is shown. With a cached url, it is loaded only if no page has loaded
        // yet.
        if (TextUtils.isEmpty(rescueUrl)) {
            CommonDataRepository.getInstance().loadUrl(getActivity(), "bj_rescue", new ApiCallback<String>(getActivity(), false) {
                @Override
                public void onSuccess(String target) {
                    // An empty result is ignored and rescueUrl stays empty, so the next refresh
                    // fetches again.
                    if (!TextUtils.isEmpty(target)) {
                        rescueUrl = target;
                        OrderRescueFragment instrumented = OrderRescueFragment.this;
                        String url = rescueUrl;
                        if (!((Object) instrumented instanceof View)) {
                            instrumented.loadUrl(url);
                        } else {
                            VdsAgent.loadUrl((View) (Object) instrumented, url);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    pageLoaded = false;
                    btn_refresh.setVisibility(View.VISIBLE);
                }
            });
        } else if (!pageLoaded) {
            String url = rescueUrl;
            if (!((Object) this instanceof View)) {
                loadUrl(url);
            } else {
                VdsAgent.loadUrl((View) (Object) this, url);
            }
        }
    }

    /**
     * Each time the fragment is shown again, the cached url is reloaded. The load is posted with a
     * 1 ms delay, so it runs after this callback returns rather than inside it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && isVisible()) {
            needReload = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    OrderRescueFragment instrumented = OrderRescueFragment.this;
                    String url = rescueUrl;
                    if (!((Object) instrumented instanceof View)) {
                        instrumented.loadUrl(url);
                    } else {
                        VdsAgent.loadUrl((View) (Object) instrumented, url);
                    }
                }
            }, 1);
        }
    }

    /**
     * reload() reloads whatever page the web view is on, which need not be rescueUrl.
     */
    @Override
    public void markResumed() {
        mWebView.reload();
    }

    @Override
    protected void onPageLoaded(String title) {
        // Only a title containing RESCUE_ORDER_TITLE counts as loaded. Any other title leaves the
        // refresh button as it is.
        if (!TextUtils.isEmpty(title) && title.contains(RESCUE_ORDER_TITLE)) {
            pageLoaded = true;
            btn_refresh.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike onViewCreated, a failed fetch here leaves the button's visibility unchanged. A cached
     * url is loaded whatever pageLoaded says.
     */
    @OnClick(R.id.btn_refresh)
    public void refreshWebView() {
        if (TextUtils.isEmpty(rescueUrl)) {
            CommonDataRepository.getInstance().loadUrl(getActivity(), "bj_rescue", new ApiCallback<String>(getActivity(), false) {
                @Override
                public void onSuccess(String target) {
                    if (!TextUtils.isEmpty(target)) {
                        rescueUrl = target;
                        OrderRescueFragment instrumented = OrderRescueFragment.this;
                        String url = rescueUrl;
                        if (!((Object) instrumented instanceof View)) {
                            instrumented.loadUrl(url);
                        } else {
                            VdsAgent.loadUrl((View) (Object) instrumented, url);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    pageLoaded = false;
                }
            });
        } else {
            String url = rescueUrl;
            if (!((Object) this instanceof View)) {
                loadUrl(url);
            } else {
                VdsAgent.loadUrl((View) (Object) this, url);
            }
        }
    }

    /**
     * The reload happens only if the web view exists, so a login that arrives before the view is
     * created triggers no load.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        needReload = true;
        if (mWebView != null) {
            String url = rescueUrl;
            if (!((Object) this instanceof View)) {
                loadUrl(url);
            } else {
                VdsAgent.loadUrl((View) (Object) this, url);
            }
        }
    }

    /**
     * Back first steps back through the web view's history. The parent handles it only when there
     * is no history. mWebView must be non-null here.
     */
    @Override
    public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onBackPressed();
        }
    }
}
