/*
 * Drives a screen with two paged lists near the current location. One list holds shops that
 * include commodities under "clean"; the other holds a commodity search filtered by sort, keyword
 * and category. Each loader fetches 20 rows, appends them to its own list (clearing it on page 0)
 * and sets its counters only after a successful response. loadMore and loadMoreCommodities read
 * those counters to choose the next page. loadShopItems is a separate public path that fills a
 * third list with a caller-given page size and cursor.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.huijia.bean.CommodityListVoPage;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.ShopIncludeCommodityListVO;
import com.ralsarex.huijia.bean.ShopIncludeCommodityListVoPage;
import com.ralsarex.huijia.callback.ServiceCategories;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * The shop loader and the commodity loader keep separate page counters, so each list pages on
 * its own.
 */
public class ShopCommodityPresenter extends BasePresenter<ShopCommodityPresenter.ShopCommodityView>
        implements ServiceCategories {

    private int currentPage;
    private int totalPages;
    private int commodityCurrentPage;
    private int commodityTotalPages;
    /**
     * Starts at Integer.MAX_VALUE and is not reassigned anywhere here, so every refresh and
     * loadMore request sends that value.
     */
    private int cursor = Integer.MAX_VALUE;
    private final int pageSize = 20;
    /**
     * Rows from refresh and loadMore. It is distinct from shopItems, which only loadShopItems
     * fills, though both lists reach the view through showShops.
     */
    private ArrayList<ShopIncludeCommodityListVO> cachedShops = new ArrayList<>();
    private ArrayList<ShopIncludeCommodityListVO> shopItems = new ArrayList<>();
    private ArrayList<CommodityListVO> commodityItems = new ArrayList<>();

    public void refresh() {
        loadCachedShops(0);
    }

    public void loadMore() {
        // With totalPages 3 and currentPage 2, the check 2 < 2 fails and showNoMore is called.
        // Before any success both counters are 0, and 0 < -1 also fails.
        if (currentPage < totalPages - 1) {
            // currentPage is advanced only by the success callback, which sets it to pageNo.
            loadCachedShops(currentPage + 1);
        } else {
            view.showNoMore();
        }
    }

    public void searchCommodities(int choiceSort, String keyword, String categoryCode) {
        loadCommodities(0, keyword, choiceSort, categoryCode);
    }

    public void loadMoreCommodities(int choiceSort, String keyword, String categoryCode) {
        // This uses the commodity counters, which the commodity success callback sets.
        if (commodityCurrentPage < commodityTotalPages - 1) {
            // Filters are not stored, so the caller passes them again. Different values here would
            // append pages of another query to the same list.
            loadCommodities(commodityCurrentPage + 1, keyword, choiceSort, categoryCode);
        } else {
            view.showNoMore();
        }
    }

    /**
     * The pageSize and cursor parameters shadow the fields of the same names, so this request uses
     * the caller's values. It never touches currentPage or totalPages, so loadMore is unaffected
     * by it.
     */
    public void loadShopItems(final int pageNo, int pageSize, int cursor) {
        Location location = HuijiaApplication.getInstance().getLocation();
        appApi.getShopsWithCommodities("clean", location.getCityCode(), location.getLongitude(),
                location.getLatitude(), cursor, pageNo, pageSize).enqueue(new ApiCallback<ShopIncludeCommodityListVoPage>(context(), false) {
            @Override
            public void onSuccess(ShopIncludeCommodityListVoPage wrapper) {
                // With no view attached nothing is appended, so a page that arrives after the view
                // is gone is dropped even though the request succeeded.
                if (wrapper != null && wrapper.getContent() != null && view != null) {
                    if (pageNo == 0) {
                        shopItems.clear();
                    }
                    shopItems.addAll(wrapper.getContent());
                    view.showShops(shopItems);
                }
            }
        });
    }

    //===============================private method ===========================================//

    private void loadCachedShops(final int pageNo) {
        Location location = HuijiaApplication.getInstance().getLocation();
        appApi.getShopsWithCommodities("clean", location.getCityCode(), location.getLongitude(),
                location.getLatitude(), cursor, pageNo, pageSize).enqueue(
                new ApiCallback<ShopIncludeCommodityListVoPage>(context(), false) {
                    @Override
                    public void onSuccess(ShopIncludeCommodityListVoPage wrapper) {
                        // The counters are updated only inside this check. A response with no view
                        // attached leaves currentPage unchanged, and the next loadMore asks for
                        // the same page again.
                        if (wrapper != null && wrapper.getContent() != null && view != null) {
                            if (pageNo == 0) {
                                cachedShops.clear();
                            }
                            cachedShops.addAll(wrapper.getContent());
                            view.showShops(cachedShops);
                            currentPage = pageNo;
                            totalPages = wrapper.getTotalPages();
                        }
                    }
                });
    }

    private void loadCommodities(final int pageNo, String keyword, int choiceSort, String categoryCode) {
        Location location = HuijiaApplication.getInstance().getLocation();

        appApi.queryCommodities(new String[]{"18000000"}, location.getCityCode(),
                location.getLongitude(), location.getLatitude(), choiceSort, keyword, categoryCode,
                pageNo, pageSize).enqueue(new ApiCallback<CommodityListVoPage>(context(), false) {
                    @Override
                    public void onSuccess(CommodityListVoPage wrapper) {
                        // Unlike the shop loaders, this one updates the list and counters even
                        // without a view; only the display call is guarded.
                        if (wrapper != null && wrapper.getContent() != null) {
                            if (pageNo == 0) {
                                commodityItems.clear();
                            }
                            commodityItems.addAll(wrapper.getContent());
                            if (view != null) {
                                view.showCommodities(commodityItems);
                            }
                            commodityCurrentPage = pageNo;
                            commodityTotalPages = wrapper.getTotalPages();
                        }
                    }
                });
    }

    public interface ShopCommodityView extends ContextProvider {
        void showShops(ArrayList<ShopIncludeCommodityListVO> shopItems);

        void showCommodities(ArrayList<CommodityListVO> commodityItems);

        void showNoMore();
    }
}
