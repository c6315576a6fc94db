/*
 * Shows a Q&A web page whose address is fetched under the key "vip_qa" through
 * CommonDataRepository and cached in qaUrl. onViewCreated fetches the address on first use, or
 * reloads when the page never finished loading. A city change, seen either as a CitySwitchEvent or
 * on becoming visible with a different city code, reloads the page. onPageLoaded marks success and
 * hides the refresh button, which a failed first fetch shows. Every call that loads qaUrl goes
 * through VdsAgent.loadUrl when the fragment is a View and through the inherited loadUrl
 * otherwise.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.event.CitySwitchEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.smxc.ui.fragment.SynCookieWebFragment;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class QaFragment extends SynCookieWebFragment {
    public static final String QA_TITLE = "答疑";
    @Bind(R.id.btn_refresh)
    Button btn_refresh;

    /**
     * Empty until the first successful fetch; while it is empty, onViewCreated and refreshWebView
     * fetch the address instead of loading a page.
     */
    private String qaUrl;
    /**
     * City code at the time the view was created or last reloaded, compared in onHiddenChanged.
     */
    private String lastCityCode;

    /**
     * Set by onPageLoaded and cleared when a URL fetch fails; read when the view is recreated to
     * decide whether to load again.
     */
    private boolean pageLoaded;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCustomTitle(QA_TITLE);
        hideShareButton();
        // Recorded before any load, so onHiddenChanged compares against the city this page was
        // opened for.
        lastCityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        if (TextUtils.isEmpty(qaUrl)) { // 首次加载答疑页时，需要先获取URL
            CommonDataRepository.getInstance().loadUrl(getActivity(), "vip_qa", new ApiCallback<String>(getActivity(), false) {
                @Override
                public void onSuccess(String url) {
                    // An empty URL from the server is ignored: nothing loads and qaUrl stays
                    // empty.
                    if (!TextUtils.isEmpty(url)) {
                        qaUrl = url;
                        if (!((Object) QaFragment.this instanceof View)) {
                            loadUrl(qaUrl);
                        } else {
                            VdsAgent.loadUrl((View) (Object) QaFragment.this, qaUrl);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    pageLoaded = false;
                    // The view may already be destroyed when the callback arrives, leaving
                    // btn_refresh null.
                    if (btn_refresh != null) {
                        btn_refresh.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (!pageLoaded) { // 若页面尚未加载成功，则重新加载
            if (!((Object) QaFragment.this instanceof View)) {
                loadUrl(qaUrl);
            } else {
                VdsAgent.loadUrl((View) (Object) QaFragment.this, qaUrl);
            }
        }
    }

    // 切换城市后重新加载答疑页
    @Override
    public void onHiddenChanged(boolean hidden) {
        // lastCityCode is null only before the first onViewCreated, and an empty qaUrl means there
        // is nothing to reload yet.
        if (!hidden && lastCityCode != null && !TextUtils.isEmpty(qaUrl)) {
            if (!lastCityCode.equals(HuijiaApplication.getInstance().getLocation().getCityCode())) {
                lastCityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
                // Posted to the current thread's queue, so the reload runs after onHiddenChanged
                // returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.reload();
                    }
                });
            }
        }
    }

    // 监听城市切换事件
    @Subscribe
    public void onEvent(CitySwitchEvent event) {
        // Events that arrive before the URL is known are dropped.
        if (!TextUtils.isEmpty(qaUrl)) {
            if (!((Object) QaFragment.this instanceof View)) {
                loadUrl(qaUrl);
            } else {
                VdsAgent.loadUrl((View) (Object) QaFragment.this, qaUrl);
            }
        }
    }

    @Override
    protected void onPageLoaded(String url) {
        // Uses containment against the inherited url field, so a loaded address that extends it,
        // for example with a query string, still counts, while other pages leave the flag alone.
        if (!TextUtils.isEmpty(url) && url.contains(this.url)) {
            pageLoaded = true;
            if (btn_refresh != null) {
                btn_refresh.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_refresh)
    public void refreshWebView() {
        if (TextUtils.isEmpty(qaUrl)) { // 尚未获取到答疑页URL时，需要先获取URL
            CommonDataRepository.getInstance().loadUrl(getActivity(), "vip_qa", new ApiCallback<String>(getActivity(), false) {
                @Override
                public void onSuccess(String url) {
                    if (!TextUtils.isEmpty(url)) {
                        qaUrl = url;
                        if (!((Object) QaFragment.this instanceof View)) {
                            loadUrl(qaUrl);
                        } else {
                            VdsAgent.loadUrl((View) (Object) QaFragment.this, qaUrl);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Unlike the first fetch, a failure here leaves the refresh button's
                    // visibility unchanged.
                    pageLoaded = false;
                }
            });
        } else {
            if (!((Object) QaFragment.this instanceof View)) {
                loadUrl(qaUrl);
            } else {
                VdsAgent.loadUrl((View) (Object) QaFragment.this, qaUrl);
            }
        }
    }
}
