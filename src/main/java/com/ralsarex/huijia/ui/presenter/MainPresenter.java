/*
 * Drives the main screen: a menu version check decides whether to refetch the floor menu, and
 * separate requests load the user, unread count, level-dependent menu, weather, advisories and a
 * location check. A refreshing flag blocks overlapping version checks; startAutoRefresh raises it,
 * and a 5000 ms runnable on handler lowers it if no response has come. CacheManager holds the
 * floor list under home_floor_menu and the menu1 version string under menu_version. loadUser must
 * finish before loadMenuByLevel for the member level to count.
 */
package com.ralsarex.huijia.ui.presenter;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.AppMenuVersionVO;
import com.ralsarex.huijia.bean.FlagVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.JsonHelper;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.a.XiaoNengHelper;
import com.ralsarex.smxc.bean.AdvisoryVO;
import com.ralsarex.smxc.bean.AdvisoryVOPage;
import com.ralsarex.smxc.bean.AppMenuFloorVO;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.WeatherReturnVO;

import java.util.ArrayList;

import retrofit2.Call;

public class MainPresenter extends BasePresenter<MainPresenter.MainView> {
    public interface MainView extends ContextProvider {
        void showFloorMenu(ArrayList<AppMenuFloorVO> menus);
        void showUnreadCount(int count);
        void showMenu(AppMenuVO menuVO);
        void showUser(UserVO userVO);
        void showWeather(WeatherReturnVO weatherVO);
        void showCitySwitch(boolean switched);
        void showLocationResult(boolean usable, String message);
        void showAdvisory(ArrayList<AdvisoryVO> advisories);
        void hideRefreshing();
    }

    /**
     * Bound to the constructing thread's looper; used only to post refreshRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Raised only by startAutoRefresh and cleared by a version response or the timeout. While it
     * is set, checkMenuVersion does nothing.
     */
    private boolean refreshing;
    private long refreshStartTime;

    /**
     * Manual refresh; it is dropped while an automatic one is still waiting.
     */
    public void refresh() {
        checkMenuVersion(false);
    }

    /**
     * autoRefresh true forces a floor-menu reload whatever the version. Example: stored version 5,
     * fresh menu1 version 5, a non-empty cached floor list and autoRefresh false only hides the
     * spinner, while a fresh version 6 reloads the floor menu.
     */
    public void checkMenuVersion(final boolean autoRefresh) {
        if (!refreshing) {
            String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
            appApi.getAppMenuVersion("android", "v10.0.0", cityCode)
                    .enqueue(new ApiCallback<AppMenuVersionVO>(context(), false) {
                        @Override
                        public void onSuccess(AppMenuVersionVO versionVO) {
                            refreshing = false;
                            if (versionVO != null) {
                                // The server time from the version record is passed to the
                                // application on every successful check.
                                HuijiaApplication.getInstance().setTime(versionVO.getNowDate());
                                ArrayList<AppMenuFloorVO> menus =
                                        (ArrayList<AppMenuFloorVO>) CacheManager.getInstance().get("home_floor_menu");
                                String version = CacheManager.getInstance().getString("menu_version");
                                if (autoRefresh || CollectionUtils.isListEmpty(menus) || TextUtils.isEmpty(version) ||
                                        !version.equals(versionVO.getMenu1Version())) {
                                    loadFloorMenu();
                                } else {
                                    if (view != null) {
                                        view.hideRefreshing();
                                    }
                                }
                                // Stored whether or not a reload was started.
                                CacheManager.getInstance().put("menu_version", versionVO.getMenu1Version());
                            } else {
                                loadFloorMenu();
                            }
                        }

                        @Override
                        public void handleError(String errorCode, String errorMessage) {
                            super.handleError(errorCode, errorMessage);
                            refreshing = false;
                            // A failed version check falls back to loading the floor menu
                            // directly.
                            loadFloorMenu();
                        }
                    });
        }
    }

    /**
     * Shows whatever the server returns, even null or empty, but caches only a non-empty list, so
     * an empty answer cannot overwrite an earlier good copy.
     */
    public void loadFloorMenu() {
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        appApi.getAppMenuFloors("v10.0.0", cityCode)
                .enqueue(new ApiCallback<ArrayList<AppMenuFloorVO>>(context(), false) {
                    @Override
                    public void onSuccess(ArrayList<AppMenuFloorVO> menus) {
                        if (view != null) {
                            view.hideRefreshing();
                            view.showFloorMenu(menus);
                        }

                        if (!CollectionUtils.isListEmpty(menus)) {
                            CacheManager.getInstance().put("home_floor_menu", menus);
                        }
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        super.handleError(errorCode, errorMessage);
                        if (view != null) {
                            view.hideRefreshing();
                            // show cache
                            ArrayList<AppMenuFloorVO> menus =
                                    (ArrayList<AppMenuFloorVO>) CacheManager.getInstance().get("home_floor_menu");
                            view.showFloorMenu(menus);
                        }
                    }
                });
    }

    /**
     * Same lookup as selectCity in HomePresenter2: a match in the cached or fetched city list
     * clears the whole cache before the location is set.
     */
    public void selectCity(final Location location) {
        ArrayList<CityBean> cityBeans = (ArrayList<CityBean>) CacheManager.getInstance().get("smxc_city");
        if (!CollectionUtils.isListEmpty(cityBeans)) {
            for (CityBean cityBean : cityBeans) {
                if (cityBean.getCityId().equals(location.getCityCode())) {
                    // Clearing also removes menu_version and home_floor_menu, so the next
                    // checkMenuVersion reloads the floor menu.
                    CacheManager.getInstance().clear();
                    HuijiaApplication.getInstance().setLocation(location);
                    if (view != null) {
                        view.showCitySwitch(true);
                        return;
                    }
                }
            }
            view.showCitySwitch(false);
        } else {
            fuserApi.getCities().enqueue(new ApiCallback<ArrayList<CityBean>>(context(), false) {
                @Override
                public void onSuccess(ArrayList<CityBean> cityBeans) {
                    if (!CollectionUtils.isListEmpty(cityBeans)) {
                        for (CityBean cityBean : cityBeans) {
                            if (cityBean.getCityId().equals(location.getCityCode())) {
                                CacheManager.getInstance().clear();
                                HuijiaApplication.getInstance().setLocation(location);
                                if (view != null) {
                                    view.showCitySwitch(true);
                                    return;
                                }
                            }
                        }
                        if (view != null) {
                            view.showCitySwitch(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * The location counts as usable unless the result field is exactly fail; the message field is
     * passed to the view either way.
     */
    public void checkLocation(double latitude, double longitude) {
        fuserApi.checkAddress(latitude, longitude).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (view != null && jsonObject != null) {
                    boolean usable = !"fail".equals(JsonHelper.getString(jsonObject, "result"));
                    view.showLocationResult(usable, JsonHelper.getString(jsonObject, "message"));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Five-second fallback posted by startAutoRefresh; it hides the spinner only if no version
     * response has cleared refreshing yet.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (refreshing) {
                if (view != null) {
                    refreshing = false;
                    view.hideRefreshing();
                }
            }
        }
    };

    /**
     * checkMenuVersion is called before refreshing is set here, so its guard lets this call
     * through. The flag then keeps other refresh calls out until the response or the timeout.
     */
    public void startAutoRefresh() {
        checkMenuVersion(true);
        refreshing = true;
        refreshStartTime = SystemClock.elapsedRealtime();
        Logger.log("startRefreshTime=" + refreshStartTime);
        // If a response clears refreshing first, the runnable later finds nothing to do.
        handler.postDelayed(refreshRunnable, 5000);
    }

    /**
     * Makes XiaoNengHelper.login run once per presenter instance, on the first user loaded.
     */
    private boolean userSynced = false;
    public void loadUnreadCount() {
        // Only success is handled; a null FlagVO shows nothing.
        appApi.getUnreadFlag().enqueue(new ApiCallback<FlagVO>(context(), false) {
            @Override
            public void onSuccess(FlagVO flagVO) {
                if (flagVO != null) {
                    if (view != null) {
                        view.showUnreadCount(flagVO.getUnreadNum());
                    }
                }
            }
        });
    }

    public void loadUser() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), true) {
            @Override
            public void onSuccess(UserVO userVO) {
                if (userVO == null) {
                    return;
                }
                // Stored in the application before the view sees it, so a loadMenuByLevel call
                // made after this picks up the member level.
                HuijiaApplication.getInstance().setUserVO(userVO);
                if (!userSynced) {
                    userSynced = true;
                    XiaoNengHelper.login(userVO.getPhone(), StringUtils.firstNonEmpty(userVO.getMemberName(), userVO.getPhone()));
                }
                if (view != null) {
                    view.showUser(userVO);
                }
            }
        });
    }

    /**
     * The page type follows the stored user's member level: no user, or any level other than 1 or
     * 2, gives 100; level 1 gives 101; level 2 gives 102.
     */
    public void loadMenuByLevel() {
        Location location = HuijiaApplication.getInstance().getLocation();
        UserVO userVO = HuijiaApplication.getInstance().getUserVO();
        String pageType;
        if (userVO == null) {
            pageType = "100";
        } else {
            if (userVO.getMemberLevel().getLevel() == 1) {
                pageType = "101";
            } else if (userVO.getMemberLevel().getLevel() == 2) {
                pageType = "102";
            } else {
                pageType = "100";
            }
        }
        appApi.getAppMenus("v10.0.0", pageType, location.getCityCode())
                .enqueue(new ApiCallback<AppMenuVO>(context()) {
                    @Override
                    public void onSuccess(AppMenuVO appMenuVO) {
                        if (view != null) {
                            if (appMenuVO != null) {
                                view.showMenu(appMenuVO);
                            }
                        }
                    }
                });
    }

    public void loadWeather() {
        // Uses getLastLocation rather than getLocation, and sends no request when that is null.
        Location location = HuijiaApplication.getInstance().getLastLocation();
        if (location != null) {
            fuserApi.getWeather(location.getCityCode()).enqueue(new ApiCallback<WeatherReturnVO>(context(), false) {
                @Override
                public void onSuccess(WeatherReturnVO weatherReturnVO) {
                    if (view != null && weatherReturnVO != null) {
                        // A response without a weather type id is not shown.
                        if (!TextUtils.isEmpty(weatherReturnVO.getTypeIdStr())) {
                            view.showWeather(weatherReturnVO);
                        }
                    }
                }
            });
        }
    }

    public void loadAdvisory() {
        fuserApi.getMemberAdvisory(0, 2).enqueue(new ApiCallback<AdvisoryVOPage>(context()) {
            @Override
            public void onSuccess(AdvisoryVOPage advisoryVOPage) {
                // Shown only when both the page and its content list are present.
                if (advisoryVOPage != null && advisoryVOPage.getContent() != null) {
                    if (view != null ) {
                        view.showAdvisory(advisoryVOPage.getContent());
                    }
                }
            }
        });
    }
}
