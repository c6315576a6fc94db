/*
 * Loads the car-wash home page data for the current city and runs the pre-order check. loadAppMenu
 * and loadCatalogs are independent requests, and each feeds one view method. checkCarAndAddress
 * first fetches the user's cars and, only when there is at least one, goes on to fetch the address
 * list. navigateAfterCheck is therefore called at most once per check, with true when either list
 * is empty; a failed request leaves it uncalled.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.UserAutoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 上门洗车首页：横幅菜单、洗车服务，以及下单前检查是否已有车辆和常用地址。
 */
public class SmxcPresenter extends BasePresenter<SmxcPresenter.SmxcView> {

    public interface SmxcView extends ContextProvider {

        void showAppMenu(AppMenuVO menu);

        void showCatalogs(List<CatalogVO> catalogs);

        /**
         * needAddCar 为 true 时需先补全车辆或地址
         */
        void navigateAfterCheck(boolean needAddCar);
    }

    private String cityCode() {
        // The city is read from the app's location on every request, so each load uses the city
        // that is current at call time.
        return HuijiaApplication.getInstance().getLocation().getCityCode();
    }

    public void loadAppMenu() {
        appApi.getAppMenus("v10.0.0", "61", cityCode()).enqueue(new ApiCallback<AppMenuVO>(context(), false) {
            @Override
            public void onSuccess(AppMenuVO appMenuVO) {
                if (view != null && appMenuVO != null) {
                    view.showAppMenu(appMenuVO);
                }
            }
        });
    }

    public void loadCatalogs() {
        fuserApi.getCatalogItems("carwash", cityCode()).enqueue(new ApiCallback<ArrayList<CatalogVO>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<CatalogVO> catalogs) {
                // Unlike loadAppMenu, this passes a null list through to the view, which has to
                // handle it.
                if (view != null) {
                    view.showCatalogs(catalogs);
                }
            }
        });
    }

    /**
     * 没有车辆时直接要求补全；有车辆再看是否有地址。
     */
    public void checkCarAndAddress() {
        fuserApi.getUserCars().enqueue(new ApiCallback<ArrayList<UserAutoVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<UserAutoVO> cars) {
                if (view == null) {
                    return;
                }
                // When the user has no cars, the address request is skipped.
                if (CollectionUtils.isListEmpty(cars)) {
                    view.navigateAfterCheck(true);
                } else {
                    checkAddress();
                }
            }
        });
    }

    private void checkAddress() {
        fuserApi.getAddressList("0").enqueue(new ApiCallback<ArrayList<AddressVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<AddressVO> addresses) {
                if (view != null) {
                    // This is true when the user has no saved address and false when at least one
                    // exists.
                    view.navigateAfterCheck(CollectionUtils.isListEmpty(addresses));
                }
            }
        });
    }
}
