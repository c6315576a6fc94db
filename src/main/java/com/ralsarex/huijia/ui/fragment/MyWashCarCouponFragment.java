/*
 * Shows one status bucket of wash car coupons from a CouponListPresenter2, with paging through
 * refresh and load-more. newInstance stores the status, onCreate reads it and attaches the
 * presenter, and the presenter reads it back through getUserId. Pages go to the adapter through
 * showCoupons, and the total count is passed up to the parent tab fragment.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.ui.presenter.CouponListPresenter2;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyWashCarCouponFragment extends ListFragment implements
        CouponListPresenter2.CouponListView {
    /**
     * Values passed to newInstance and returned from getUserId; the tab fragment creates one
     * fragment for each.
     */
    public static final int STATUS_AVAILABLE = 0;
    public static final int STATUS_UNAVAILABLE = 1;

    private CouponListPresenter2 presenter;
    private MyWashCarCouponAdapter adapter;

    private int status;

    public static MyWashCarCouponFragment newInstance(int status) {
        MyWashCarCouponFragment fragment = new MyWashCarCouponFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyWashCarCouponAdapter();
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        status = getArguments().getInt("status");
        presenter = new CouponListPresenter2();
        presenter.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        presenter = null;
    }

    @Override
    @Subscribe
    public void onEvent(CodeEvent event) {
        // Only code 1000 reloads the first page; other codes are ignored here.
        if (event.code == 1000) {
            onRefresh();
        }
    }

    @Override
    public void showCoupons(ArrayList<CouponVO> coupons) {
        adapter.setData(coupons);
    }

    @Override
    public void showTotalCount(int totalCount) {
        // The count is forwarded only when the parent is the coupon tab fragment; any other parent
        // drops it.
        if (getParentFragment() instanceof MyWashCarCouponTabFragment) {
            ((MyWashCarCouponTabFragment) getParentFragment()).switchTab(totalCount);
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        presenter.loadNextPage();
    }

    @Override
    public void hideLoading() {
        showLoading();
        showNoMore();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public int getUserId() {
        return status;
    }
}
