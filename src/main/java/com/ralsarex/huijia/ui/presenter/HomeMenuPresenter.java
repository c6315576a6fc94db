/*
 * Fetches data for the home screen: a menu for the city, the service catalog under "carwash", and
 * a first-order flag. Menu and service results are also written to CacheManager, and their failure
 * paths remove cache entries instead. The menu's city code is read once, when the presenter is
 * constructed, while the service request reads the location again on each call. Every callback
 * checks that a view is attached before calling it.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.callback.PageTypes;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.JsonHelper;
import com.ralsarex.smxc.bean.CatalogVO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeMenuPresenter extends BasePresenter<HomeMenuPresenter.HomeMenuView>
        implements PageTypes {

    /**
     * Captured once at construction. A later location change reaches loadAppMenu only through a
     * new presenter.
     */
    private String cityCode;

    public HomeMenuPresenter() {
        Location location = HuijiaApplication.getInstance().getLocation();
        cityCode = location.getCityCode();
    }

    public void loadAppMenu() {
        appApi.getAppMenus("v10.0.0", "61", cityCode).enqueue(
                new ApiCallback<AppMenuVO>(context(), false) {
                    @Override
                    public void onSuccess(AppMenuVO appMenuVO) {
                        // The menu is cached under "61" only when a view is attached, so a
                        // response that arrives with no view is neither shown nor cached.
                        if (appMenuVO != null && view != null) {
                            view.onMenuLoaded(appMenuVO);
                            CacheManager.getInstance().put("61", appMenuVO);
                        }
                    }

                    @Override
                    public void handleError(String errCode, String errMsg) {
                        // On error the entry under "61" is left as it is; only "menu_version" is
                        // removed.
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /**
     * 加载洗车服务列表
     */
    public void loadCarwashServices() {
        Location location = HuijiaApplication.getInstance().getLocation();
        fuserApi.getCatalogItems("carwash", location.getCityCode())
                .enqueue(new ApiCallback<ArrayList<CatalogVO>>(context(), false) {
                    @Override
                    public void onSuccess(ArrayList<CatalogVO> catalogVOs) {
                        if (view != null) {
                            view.onServicesLoaded(catalogVOs);
                        }
                        // The service list is cached whether or not a view is attached.
                        CacheManager.getInstance().put("smxc_service", catalogVOs);
                    }

                    @Override
                    public void onFailure(Call<ArrayList<CatalogVO>> call, Throwable t) {
                        // super.onFailure keeps the base callback's failure handling. The removal
                        // afterwards means no earlier list stays cached after a failed fetch.
                        super.onFailure(call, t);
                        CacheManager.getInstance().remove("smxc_service");
                    }
                });
    }

    /**
     * 判断是否首次启动
     */
    public void checkFirstLaunch() {
        fuserApi.checkFirstOrder().enqueue(
                new ApiCallback<JsonObject>(context(), false) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        if (view != null) {
                            // When the helper yields null, the view call is skipped, so the view
                            // hears nothing rather than a default false.
                            Boolean first = JsonHelper.getBoolean(data, "first");
                            if (first != null) {
                                view.onFirstLaunchChecked(first);
                            }
                        }
                    }
                });
    }

    public interface HomeMenuView extends ContextProvider {

        void onFirstLaunchChecked(boolean isFirstLaunch);

        void onServicesLoaded(List<CatalogVO> catalogVOs);

        void onMenuLoaded(AppMenuVO appMenuVO);
    }
}
