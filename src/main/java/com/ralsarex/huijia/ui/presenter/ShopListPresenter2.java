/*
 * Pages a shop search for the last known location, 20 rows per request, with sort, keyword and
 * category supplied on each call. requestShops appends each page to one list, clearing it for page
 * 0. It then hands the whole list to showShops and stores the page number and total. loadNextPage
 * compares those counters to decide between fetching more and calling showNoMore.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.bean.ShopListVoPage;
import com.ralsarex.huijia.callback.SortOptions;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class ShopListPresenter2 extends BasePresenter<ShopListPresenter2.ShopListView> implements SortOptions {

    private int currentPage;
    private int totalPages;
    private final int pageSize = 20;
    private ArrayList<ShopListVO> shops = new ArrayList<>();

    public void loadFirstPage(int choiceSort, String keyword, String categoryCode) {
        requestShops(0, choiceSort, keyword, categoryCode);
    }

    public void loadNextPage(int choiceSort, String keyword, String categoryCode) {
        // Before the first page succeeds both counters are 0, so 0 < -1 is false and showNoMore is
        // called.
        if (currentPage < totalPages - 1) {
            // currentPage is advanced only by the success callback, which sets it to pageNo.
            requestShops(currentPage + 1, choiceSort, keyword, categoryCode);
        } else {
            view.showNoMore();
        }
    }

    private void requestShops(final int pageNo, int choiceSort, String keyword, String categoryCode) {
        Location location = HuijiaApplication.getInstance().getLastLocation();
        // A null last location shows a toast and sends no request. The list and counters keep
        // their previous values.
        if (location == null) {
            AndroidUtils.showToast("未获取到定位地址");
            return;
        }
        appApi.searchShops("3", location.getCityCode(), location.getLongitude(),
                location.getLatitude(), choiceSort, keyword, categoryCode, pageNo,
                pageSize).enqueue(new ApiCallback<ShopListVoPage>(context(), false) {
            @Override
            public void onSuccess(ShopListVoPage shopListPage) {
                if (shopListPage != null && shopListPage.getContent() != null) {
                    if (pageNo == 0) {
                        shops.clear();
                    }
                    shops.addAll(shopListPage.getContent());
                    // The view is called without a null check, so it must stay attached until the
                    // response arrives.
                    view.showShops(shops);
                    currentPage = pageNo;
                    totalPages = shopListPage.getTotalPages();
                }
            }
        });
    }

    public interface ShopListView extends ContextProvider {
        void showShops(ArrayList<ShopListVO> shops);

        void showNoMore();
    }
}
