/*
 * Feeds the home screen with the app menu, four commodities near the user and a list of nearby
 * shops. Each load method sends one request and passes the result to HomeView. loadMenu also
 * caches the menu. The location comes from the application instance: cityCode is read once when
 * the presenter is built, while the other two methods read the location again on each call.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.huijia.bean.CommodityListVoPage;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.bean.ShopListVoPage;
import com.ralsarex.huijia.callback.ServiceCategories;
import com.ralsarex.huijia.callback.SortOptions;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class HomePresenter extends BasePresenter<HomePresenter.HomeView> implements ServiceCategories,
        SortOptions {

    public interface HomeView extends ContextProvider {
        void showMenu(AppMenuVO menu);

        void showCommodities(ArrayList<CommodityListVO> commodities);

        void showShops(ArrayList<ShopListVO> shops);
    }

    /**
     * Read when the presenter is constructed, so loadMenu keeps using this city even if the
     * application's location changes later. The application location must already be set when the
     * presenter is created.
     */
    private String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();

    public void loadCommodities() {
        Location location = HuijiaApplication.getInstance().getLocation();
        // Sends one category code, the current city and coordinates, 100000, two empty strings,
        // offset 0 and size 4. Only these four items reach showCommodities.
        appApi.queryCommodities(
                new String[]{"23010000"},
                location.getCityCode(),
                location.getLongitude(),
                location.getLatitude(),
                100000,
                "",
                "",
                0, 4
        ).enqueue(new ApiCallback<CommodityListVoPage>(context(), false) {
            @Override
            public void onSuccess(CommodityListVoPage result) {
                if (result != null) {
                    if (result.getContent() != null && view != null) {
                        view.showCommodities(result.getContent());
                    }
                }
            }
        });
    }

    public void loadMenu() {
        // The menu is stored in CacheManager under key "41", the same value sent as the second
        // request argument, but only when it is non-null. The view is still called, and may
        // receive null.
        appApi.getAppMenus("v10.0.0", "41", cityCode).enqueue(new ApiCallback<AppMenuVO>(context(), false) {
            @Override
            public void onSuccess(AppMenuVO result) {
                if (result != null) {
                    CacheManager.getInstance().put("41", result);
                }
                if (view != null) {
                    view.showMenu(result);
                }
            }
        });
    }

    public void loadShops(int sortType, String keyword) {
        Location location = HuijiaApplication.getInstance().getLocation();
        // The sixth argument is fixed at "yknk" and the keyword goes in the seventh slot, with
        // offset 0 and at most 100 shops.
        appApi.searchShops("3", location.getCityCode(), location.getLongitude(),
                location.getLatitude(), sortType, "yknk", keyword, 0, 100).enqueue(
                new ApiCallback<ShopListVoPage>(context(), true) {
                    @Override
                    public void onSuccess(ShopListVoPage result) {
                        if (result != null) {
                            if (result.getContent() != null && view != null) {
                                view.showShops(result.getContent());
                            }
                        }
                    }
                });
    }
}
