/*
 * Shows a list of shops from ShopListPresenter2, filtered by distance, sort order and category.
 * The distance, sort order and category are kept in three fields. setQuery or refresh writes them,
 * and onRefresh and onLoadMore read them, so each page request uses the same query. The presenter
 * reports results through showShops, which passes them to the adapter. A tap on a row has two
 * outcomes: with a select listener set, the tapped shop goes back to the caller; without one, the
 * shop detail screen opens.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.callback.SortOptions;
import com.ralsarex.huijia.ui.activity.ShopDetailActivity;
import com.ralsarex.huijia.ui.adapter.ShopListAdapter;
import com.ralsarex.huijia.ui.presenter.ShopListPresenter2;
import com.ralsarex.huijia.ui.support.ValueCallback2;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;

public class ShopListFragment extends ListFragment implements SortOptions,
        ShopListPresenter2.ShopListView {

    protected ShopListAdapter adapter;
    private ShopListPresenter2 presenter;
    private ValueCallback2<ShopListVO> selectListener;
    /**
     * Default radius, used until setQuery or refresh replaces it.
     */
    private int distance = 3000;
    private String sortOrder;
    private String categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 适配器
        adapter = new ShopListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // A non-null selectListener turns the list into a picker, so a tap returns the
                // item instead of navigating.
                if (selectListener != null){
                    selectListener.onValue(adapter.getItem(position));
                }
                else {
                    // 去店铺详情
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    // ShopDetailActivity receives the shop's id under the extra key "id".
                    intent.putExtra("id", adapter.getItem(position).getShopId());
                    startIntent(intent);
                }
            }
        });

        presenter = new ShopListPresenter2();
        // Registers this fragment as the presenter's view so results can come back through
        // showShops.
        presenter.attach(this);
    }

    public void setSelectListener(ValueCallback2<ShopListVO> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Only stores the query and starts no load; the next onRefresh or onLoadMore picks it up.
     */
    public void setQuery(int distance, String sortOrder, String categoryId) {
        this.distance = distance;
        this.sortOrder = sortOrder;
        this.categoryId = categoryId;
    }

    public void refresh(int distance, String sortOrder, String categoryId) {
        // Installs the adapter before loading so the results land in the list that is shown.
        super_recycler_view.setAdapter(adapter);
        setQuery(distance, sortOrder, categoryId);
        autoRefresh();
    }

    public void refreshByCategory(int distance, String categoryId) {
        // An empty sort order is passed, e.g. refreshByCategory(5000, "7") runs refresh(5000, "",
        // "7").
        refresh(distance, "", categoryId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage(distance, sortOrder, categoryId);
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Uses the same stored query as onRefresh so that later pages continue the first page's
        // results.
        presenter.loadNextPage(distance, sortOrder, categoryId);
    }

    @Override
    public void showShops(ArrayList<ShopListVO> shops) {
        adapter.setItems(shops);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
