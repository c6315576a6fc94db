/*
 * Lists either shops with their commodities or a flat list of commodities. The commodityMode flag
 * decides which presenter calls refresh and load-more make. showShops and showCommodities install
 * the matching adapter and set the flag when results arrive. The distance and sort drop-downs
 * switch to the commodity list and search again. Calling setShopId before the view exists limits
 * the search to one shop and hides the drop-downs.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.huijia.bean.CustomMenu;
import com.ralsarex.huijia.bean.ShopIncludeCommodityListVO;
import com.ralsarex.huijia.callback.SortOptions;
import com.ralsarex.huijia.ui.activity.CouponDetailActivity;
import com.ralsarex.huijia.ui.adapter.CommodityAdapter;
import com.ralsarex.huijia.ui.presenter.ShopCommodityPresenter;
import com.ralsarex.huijia.ui.support.MenuCallback;
import com.ralsarex.huijia.ui.view.DropDownLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;

/**
 * 店铺列表
 */
public class ShopWithCommodityListFragment extends ListFragment implements SortOptions, ShopCommodityPresenter.ShopCommodityView {

    @Bind(R.id.layout_dropdown_menu)
    DropDownLayout layout_dropdown_menu;

    private ShopWithCommodityAdapter shopAdapter;
    private CommodityAdapter commodityAdapter = new CommodityAdapter();
    /**
     * Applies until a distance menu is picked; the "全部" entry uses 100000000 instead.
     */
    private int distance = Integer.MAX_VALUE;
    private String sortOrder;
    private ShopCommodityPresenter presenter;
    /**
     * Starts false, so the first refresh loads shops through presenter.refresh unless setShopId
     * was called.
     */
    private boolean commodityMode;
    /**
     * An empty id means no shop filter; onViewCreated hides the menu only when it is non-empty.
     */
    private String shopId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 适配器
        shopAdapter = new ShopWithCommodityAdapter(getActivity());
        // 加载优惠券
        presenter = new ShopCommodityPresenter();
        presenter.attach(this);

        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // 跳转到优惠券详情页面
                CommodityListVO c = commodityAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                intent.putExtra("id", c.getCommodityId());
                startIntent(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attach in onCreate so the presenter stops holding this fragment.
        presenter.detach();
    }

    private void setupDropDownMenu() {
        // Menu values are meters parsed by Integer.valueOf, e.g. picking "5km" sets distance to
        // 5000.
        layout_dropdown_menu.setMenus(new CustomMenu[]{new CustomMenu("全部", "100000000"), new CustomMenu("附近", "3000"), new CustomMenu("5km", "5000"), new CustomMenu("10km", "10000")}, new MenuCallback() {
            @Override
            public void onMenuSelected(CustomMenu menu) {
                distance = Integer.valueOf(menu.value);
                // The commodity adapter is installed at once, even while shops are shown, so the
                // search results replace the shop list.
                super_recycler_view.setAdapter(commodityAdapter);
                reloadData();
            }
        });

        // Sort values are passed to the presenter as "field,direction", e.g. "price,asc".
        layout_dropdown_menu.setMenus(new CustomMenu[]{new CustomMenu("价格最低", "price,asc"), new CustomMenu("评分最高", "score,desc"), new CustomMenu("销量最高", "saleAmount,desc")}, new MenuCallback() {
            @Override
            public void onMenuSelected(CustomMenu menu) {
                sortOrder = menu.value;
                super_recycler_view.setAdapter(commodityAdapter);
                reloadData();
            }
        });
    }

    /**
     * Must be called before onViewCreated for the menu to be hidden, and it makes the first
     * refresh search commodities.
     */
    public void setShopId(String shopId) {
        commodityMode = true;
        this.shopId = shopId;
    }

    private void reloadData() {
        // Does not set commodityMode itself; showCommodities sets it when results arrive, and
        // later refresh and load-more calls then stay in commodity mode.
        presenter.searchCommodities(distance, shopId, sortOrder);
    }

    @Override
    public void showCommodities(ArrayList<CommodityListVO> commodities) {
        // Swaps adapters only when another one is installed, so paging into the same list keeps
        // it.
        if (!(super_recycler_view.getAdapter() instanceof CommodityAdapter)) {
            super_recycler_view.setAdapter(commodityAdapter);
        }
        commodityMode = true;
        commodityAdapter.setItems(commodities);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_with_commodity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDropDownMenu();

        if (!TextUtils.isEmpty(shopId)) {
            layout_dropdown_menu.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // ListFragment is given the shop adapter at first; showCommodities swaps in the commodity
        // adapter later.
        return shopAdapter;
    }

    @Override
    public void onRefresh() {

        // The same distance, shop and sort are sent as in reloadData, so a pull-to-refresh repeats
        // the current search.
        if (commodityMode) {
            presenter.searchCommodities(distance, shopId, sortOrder);
        } else {
            presenter.refresh();
        }
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        if (commodityMode) {
            presenter.loadMoreCommodities(distance, shopId, sortOrder);
        } else {
            presenter.loadMore();
        }
    }

    @Override
    public void showShops(ArrayList<ShopIncludeCommodityListVO> shops) {
        if (!(super_recycler_view.getAdapter() instanceof ShopWithCommodityAdapter)) {
            super_recycler_view.setAdapter(shopAdapter);
        }
        // Results from the shop endpoint switch later refreshes and page loads back to the shop
        // calls.
        commodityMode = false;
        shopAdapter.setItems(shops);
    }
}
