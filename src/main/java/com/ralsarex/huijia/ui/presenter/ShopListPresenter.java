/*
 * Runs a paged keyword search over either shops or commodities near the current location and keeps
 * the results, so each page is added to what earlier pages returned. setQuery picks the keyword
 * and list type, and loadPage then sends the request to the matching search. Loading page 0
 * empties that type's list, and each page that returns content records pageIndex and pageCount in
 * fields inherited from PagedPresenter.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.huijia.bean.CommodityListVoPage;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.bean.ShopListVoPage;

import java.util.ArrayList;

public class ShopListPresenter extends PagedPresenter<ShopListPresenter.ShopListView> {

    public static final int TYPE_SHOP = 0;
    public static final int TYPE_COMMODITY = 1;

    /**
     * Page size for both searches.
     */
    private final int searchPageSize = 20;

    private String keyword;
    private int listType = TYPE_SHOP;

    /**
     * Two separate lists, so shop and commodity results never mix. Each list is only cleared when
     * its own type loads page 0.
     */
    private ArrayList<CommodityListVO> commodities = new ArrayList<>();
    private ArrayList<ShopListVO>      shops       = new ArrayList<>();

    @Override
    public void loadPage(int pageIndex) {
        if (listType == TYPE_SHOP) {
            loadShops(keyword, pageIndex);
        } else {
            loadCommodities(keyword, pageIndex);
        }
    }

    /**
     * Only stores the query and fetches nothing. Callers load page 0 afterwards so the list for
     * the new query starts empty.
     */
    public void setQuery(String keyword, int listType) {
        this.keyword = keyword;
        this.listType = listType;
    }

    private void loadShops(String keyword, final int pageIndex) {
        Location location = HuijiaApplication.getInstance().getLocation();
        // Location is read when the call is made, so every page uses the current city code and
        // coordinates.
        appApi.searchShopsByKeyword(keyword, location.getCityCode(), location.getLatitude(),
                location.getLongitude(), Integer.MAX_VALUE, pageIndex, searchPageSize).enqueue(
                new ApiCallback<ShopListVoPage>(context(), false) {
                    @Override public void onSuccess(ShopListVoPage data) {
                        // Clearing comes before the null check, so a page-0 reply without content
                        // still empties the list but does not refresh the view.
                        if (pageIndex == 0) {
                            shops.clear();
                        }
                        if (data != null && data.getContent() != null && pagedView != null) {
                            // Qualified with ShopListPresenter.this because the captured parameter
                            // pageIndex hides the inherited field.
                            ShopListPresenter.this.pageIndex = pageIndex;
                            ShopListPresenter.this.pageCount = data.getTotalPages();
                            shops.addAll(data.getContent());
                            // The whole list so far is passed each time. After pages 0 and 1 of 20
                            // items each, the view receives 40.
                            pagedView.showShops(shops);
                        }
                    }
                });
    }

    private void loadCommodities(String keyword, final int pageIndex) {
        Location location = HuijiaApplication.getInstance().getLocation();
        appApi.searchCommodities(keyword, location.getCityCode(), location.getLatitude(),
                location.getLongitude(), Integer.MAX_VALUE, pageIndex, searchPageSize).enqueue(
                new ApiCallback<CommodityListVoPage>(context(), false) {
                    @Override public void onSuccess(CommodityListVoPage data) {
                        // Same reset rule as the shop search, applied to the commodity list.
                        if (pageIndex == 0) {
                            commodities.clear();
                        }
                        if (data != null && data.getContent() != null && pagedView != null) {
                            ShopListPresenter.this.pageIndex = pageIndex;
                            ShopListPresenter.this.pageCount = data.getTotalPages();
                            commodities.addAll(data.getContent());
                            pagedView.showCommodities(commodities);
                        }
                    }
                });
    }

    public interface ShopListView extends PagedPresenter.PagedView {
        void showShops(ArrayList<ShopListVO> shops);

        void showCommodities(ArrayList<CommodityListVO> commodities);
    }
}
