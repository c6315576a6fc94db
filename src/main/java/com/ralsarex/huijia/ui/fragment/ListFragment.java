/*
 * Base list screen that sets up a SuperRecyclerView with a layout manager, an optional divider and
 * the subclass's adapter, and routes pull-to-refresh and load-more callbacks to itself. The hooks
 * createLayoutManager, shouldAddDecoration, isLoadMoreEnabled and isAutoLoadEnabled are read once
 * in onViewCreated, so overriding them changes the setup. onRefresh and onLoadMore do nothing
 * here; subclasses fetch data in them and call hideLoading when the data arrives.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.DividerItemDecoration;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

public abstract class ListFragment extends HuijiaFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.super_recycler_view)
    protected SuperRecyclerView super_recycler_view;


    /**
     * Caller-side switch for the first refresh. setAutoLoad only has an effect before
     * onViewCreated, and both this flag and isAutoLoadEnabled must be true for the refresh to
     * start.
     */
    private boolean autoLoad = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
    }

    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super_recycler_view.setLayoutManager(createLayoutManager());
        if (shouldAddDecoration()) {
            super_recycler_view.addItemDecoration(new DividerItemDecoration(getContext()));
        }
        super_recycler_view.setAdapter(getAdapter());
        super_recycler_view.setOnRefreshListener(this);
        if (isLoadMoreEnabled()) {
            super_recycler_view.setOnLoadMoreListener(this);
        }
        // Runs last, after the adapter and listeners are attached, so the first refresh starts on
        // a list that is fully set up.
        if (autoLoad && isAutoLoadEnabled()) {
            autoRefresh();
        }
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected boolean shouldAddDecoration() {
        return true;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    protected void autoRefresh() {
        super_recycler_view.startRefresh();
    }

    protected boolean isAutoLoadEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

    }

    @Override
    public void onRefresh() {
    }

    /**
     * Ends both indicators: showLoading turns pull-to-refresh off and showNoMore finishes
     * load-more.
     */
    public void hideLoading() {
        showLoading();
        showNoMore();
    }

    public void showLoading() {
        // The field is null once unbound, so calls that arrive after the view is gone are ignored.
        if (super_recycler_view != null) {
            super_recycler_view.setRefreshing(false);
        }
    }

    public void showNoMore() {
        if (super_recycler_view != null) {
            super_recycler_view.finishLoadMore();
        }
    }
}
