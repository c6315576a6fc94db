/*
 * Searches shops or commodities by keyword and lists the results in a paging SuperRecyclerView.
 * searchType, 0 for shops and 1 for commodities, picks the adapter on screen and is passed with
 * the keyword to ShopListPresenter. The presenter loads the first page on each search and the next
 * page when the list asks for more, and delivers results through showShops or showCommodities. A
 * non-empty search_type extra fixes the screen to commodities and hides the tabs. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.ui.adapter.CommodityAdapter;
import com.ralsarex.huijia.ui.adapter.ShopListAdapter;
import com.ralsarex.huijia.ui.presenter.ShopListPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.AccentTabLayout;
import com.ralsarex.huijia.ui.view.TitleTabLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.DividerItemDecoration;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;

public class SearchActivity extends HuijiaActivity
        implements ShopListPresenter.ShopListView, OnLoadMoreListener {

    @Bind(R.id.et_key_word) EditText et_key_word;
    @Bind(R.id.tab_layout) AccentTabLayout tab_layout;
    @Bind(R.id.super_recycler_view) SuperRecyclerView super_recycler_view;

    /**
     * Both adapters are created once; switching tabs only swaps which one the list shows.
     */
    private ShopListPresenter searchPresenter = new ShopListPresenter();
    private ShopListAdapter shopAdapter = new ShopListAdapter();
    private CommodityAdapter commodityAdapter = new CommodityAdapter();

    /**
     * keyword is refreshed by checkKeyword on every search attempt; searchType starts at 0, the
     * shop search.
     */
    private String keyword;
    private int searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchPresenter.attach(this);

        initTabs();
        initSearchInput();
        super_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        super_recycler_view.addItemDecoration(new DividerItemDecoration(getContext()));
        // The shop adapter is set first and is replaced below when the extra asks for commodities.
        super_recycler_view.setAdapter(shopAdapter);
        //判断跳转来源参数，如果是商品跳转那么进行商品跳转
        String tag = getIntent().getStringExtra("search_type");
        if (!TextUtils.isEmpty(tag)) {
            tab_layout.setVisibility(View.GONE);
            searchType = 1;
            super_recycler_view.setAdapter(commodityAdapter);
        }
        super_recycler_view.setOnLoadMoreListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchPresenter.detach();
    }

    /**
     * 初始化tab选项卡
     */
    private void initTabs() {
        //设置左侧tab
        tab_layout.setLeftTab("商家", new TitleTabLayout.OnTabSelectedListener() {

            @Override
            public void onSelected() {
                // Selecting a tab switches type and adapter and searches again at once; with an
                // empty keyword, search only shows the prompt toast.
                searchType = 0;
                super_recycler_view.setAdapter(shopAdapter);
                search();
            }
        });
        //设置右侧tab
        tab_layout.setRightTab("商品", new TitleTabLayout.OnTabSelectedListener() {

            @Override
            public void onSelected() {
                searchType = 1;
                super_recycler_view.setAdapter(commodityAdapter);
                search();
            }
        });
    }

    private void initSearchInput() {
        et_key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter's key-up is consumed; the search runs on its key-down only.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Only the search action or IME_NULL, which a hardware Enter key sends, starts a
                // search. Returning false for other actions or for an empty keyword leaves the
                // default handling in place.
                boolean handle = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    if (checkKeyword()) {
                        search();
                        handle = true;
                    }
                }
                return handle;
            }
        });
    }

    private boolean checkKeyword() {
        boolean result = true;
        // Trims before the emptiness check, so a keyword of only spaces counts as empty and the
        // stored keyword has no surrounding spaces.
        keyword = et_key_word.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            AndroidUtils.showToast("请输入搜索内容");
            result = false;
        }
        return result;
    }

    @OnClick(R.id.btn_search)
    public void search() {
        if (checkKeyword()) {
            // The soft keyboard is hidden only when some view has focus.
            if (getCurrentFocus() != null) {
                AndroidUtils.hideSoftInput(this);
            }
            // The query is set before loadFirstPage so the first page is fetched for the new
            // keyword and type.
            searchPresenter.setQuery(keyword, searchType);
            searchPresenter.loadFirstPage();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showShops(ArrayList<ShopListVO> shops) {
        shopAdapter.setData(shops);
    }

    @Override
    public void showCommodities(ArrayList<CommodityListVO> commodities) {
        commodityAdapter.setData(commodities);
    }


    @Override
    public void onLoadMore(int itemCount, int itemsBeforeMore, int lastVisiblePosition) {
        // The position counts passed in are not used; each call just asks the presenter for the
        // next page of the current query.
        searchPresenter.loadNextPage();
    }

    @Override
    public void showNoMore() {
        // Passes the presenter's end-of-results signal on to the list.
        super_recycler_view.showNoMore();
    }



}
