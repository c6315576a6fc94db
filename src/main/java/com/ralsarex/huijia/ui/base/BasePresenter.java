/*
 * Presenter base that holds three API clients from the ApiClient singleton and a view reference
 * that is valid only between attach and detach.
 */
package com.ralsarex.huijia.ui.base;

import android.content.Context;
import android.content.Intent;

import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiService;
import com.ralsarex.huijia.api.HuijiaApi;
import com.ralsarex.huijia.api.PortalApi;

/**
 * {@link Presenter}中间层，设置成抽象类型，通过传入的{@link ContextProvider}获取所需{@link Context}
 *
 * @param <V> 所关联的{@link ContextProvider}。
 */
public abstract class BasePresenter<V extends ContextProvider> implements Presenter<V> {

    // 该变量设置成 protected 以保证子类可访问
    protected V view;

    protected final String placeholderId = "0000";

    protected PortalApi mainApi;
    protected HuijiaApi appApi;
    protected ApiService fuserApi;

    /**
     * The API clients are fetched at construction, so they are ready before attach is called.
     */
    public BasePresenter() {
        mainApi = ApiClient.getInstance().getMainApi();
        appApi = ApiClient.getInstance().getAppApi();
        fuserApi = ApiClient.getInstance().getFuserApi();
    }

    // 与 Activity/Fragment/... 进行关联绑定
    @Override
    public void attach(V view) {
        this.view = view;
    }

    // 取消与 Activity/Fragment/... 的关联
    @Override
    public void detach() {
        view = null;
    }

    /**
     * Returns null before attach and after detach, so callers must handle a missing context.
     */
    protected Context context() {
        return view != null ? view.getContext() : null;
    }

    /**
     * 子类可重写以处理页面返回结果。
     */
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
