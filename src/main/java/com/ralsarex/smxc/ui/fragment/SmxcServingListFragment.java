/*
 * Shows a fixed list of twenty placeholder strings in the status item layout, with pull-to-refresh
 * and load-more both off and loadData left empty, so nothing is fetched.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsarex.huijia.ui.fragment.ListFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter2;
import com.ralsarex.huijia.ui.widget.recyclerview.ButterKnifeViewHolder;
import com.ralsarex.lejia.R;

import java.util.ArrayList;
import java.util.List;

public class SmxcServingListFragment extends ListFragment {

    private ItemAdapter adapter;

    @Override protected RecyclerView.Adapter getAdapter() {
        // Keeps the created adapter so onViewCreated can fill it; the field stays null until this
        // method has run.
        return adapter = new ItemAdapter();
    }

    protected boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override protected boolean isLoadMoreEnabled() {
        return false;
    }

    protected void loadData() {
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> list = new ArrayList<>();
        // Builds items hehe0 to hehe19 and hands them to the adapter.
        for (int i = 0; i < 20; i++) {
            list.add("hehe" + i);
        }
        adapter.setData((ArrayList<String>) list);
    }

    public class ItemAdapter extends BaseRecyclerAdapter2<String> {

        @Override protected int getLayoutId() {
            return R.layout.smxc_list_item_status;
        }

        @Override protected ButterKnifeViewHolder newHolder(View view) {
            return new ButterKnifeViewHolder(view);
        }

        /**
         * Leaves each row's views as inflated; the item string is never displayed.
         */
        @Override protected void bindItem(ButterKnifeViewHolder holder, String item) {

        }
    }
}
