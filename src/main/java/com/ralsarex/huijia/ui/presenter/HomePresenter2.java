/*
 * Loads the home screen's six menus, promotion list and coupon link, choosing what to refetch by
 * comparing a freshly fetched menu version record with the one stored in CacheManager. Each
 * version, menu and promotion request sends one target message to progressHandler before it is
 * queued and one progress message when it succeeds or fails. Once progress has caught up with
 * target, or the 8000 ms timeout set by startRefresh passes, the view's onRefreshFinished runs and
 * refreshing is cleared. Menu responses are cached under their page type, and a failed menu
 * request drops the stored version record so the next check reloads everything. selectCity clears
 * the whole cache when a known city is picked.
 */
package com.ralsarex.huijia.ui.presenter;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.AppMenuVersionVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.callback.PageTypes;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.ProductVOPage;

import java.util.ArrayList;

public class HomePresenter2 extends BasePresenter<HomePresenter2.HomeView> implements PageTypes {
    /**
     * Cleared by whichever of the three exits runs first: the counters meeting, the late check in
     * handleMessage, or timeoutRunnable. Each exit clears it only while a view is attached.
     */
    private boolean refreshing = false;
    /**
     * Elapsed-realtime stamp taken by startRefresh; handleMessage compares against it to end a
     * refresh that has run longer than 8000 ms.
     */
    private long refreshStartTime;

    /**
     * Sends no request itself; call it alongside the loads so the timeout and the late check in
     * handleMessage have a start time to measure from.
     */
    public void startRefresh() {
        refreshing = true;
        refreshStartTime = SystemClock.elapsedRealtime();
        Logger.log("startRefreshTime=" + refreshStartTime);
        // Removed by handleMessage when the counters meet, so a refresh that has already completed
        // does not also end through the timeout.
        progressHandler.postDelayed(timeoutRunnable, 8000);
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread constructing
     * the presenter and handles the counter messages there one at a time.
     */
    private Handler progressHandler = new Handler() {
        // Running totals kept for the presenter's lifetime and never reset, so only the gap
        // between them matters. Example: three requests started and two finished gives target 3
        // and progress 2, and the refresh stays open.
        int targetCount;
        int progressCount;
        @Override
        public void handleMessage(Message msg) {
            // arg1 carries a started request from sendTargetMessage and arg2 a finished one from
            // sendProgressMessage; either can be zero.
            targetCount += msg.arg1;
            progressCount += msg.arg2;
            Logger.log("target=" + targetCount + " progress=" + progressCount);
            // Target not ahead of progress means every request counted so far has reported back.
            if (targetCount <= progressCount) {
                if (view != null) {
                    refreshing = false;
                    view.onRefreshFinished();
                    // Drops the pending 8000 ms timeout now that the refresh has ended.
                    progressHandler.removeCallbacks(timeoutRunnable);
                }
            }
            Logger.log("endTime=" + SystemClock.elapsedRealtime());
            // Second exit: any message arriving more than 8000 ms after startRefresh ends the
            // refresh even with requests still outstanding. Example: start at 1000 ms and a
            // message at 9500 ms gives 8500, which is over 8000.
            if (refreshing && SystemClock.elapsedRealtime() - refreshStartTime > 8000) {
                if (view != null) {
                    refreshing = false;
                    view.onRefreshFinished();
                    progressHandler.removeCallbacks(timeoutRunnable);
                }
            }
        }
    };

    /**
     * Posted by startRefresh; ends a refresh that is still open after 8000 ms. With no view
     * attached it leaves refreshing set.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (refreshing) {
                if (view != null) {
                    refreshing = false;
                    view.onRefreshFinished();
                }
            }
        }
    };

    /**
     * Counts one request as started. It must be sent before the request is enqueued and paired
     * with exactly one sendProgressMessage in that request's callbacks, or the counters never
     * meet.
     */
    private void sendTargetMessage() {
        // Message.obtain takes a pooled message already targeted at progressHandler, and
        // sendToTarget queues it there.
        Message message = Message.obtain(progressHandler);
        message.arg1 = 1;
        message.arg2 = 0;
        message.sendToTarget();
    }

    /**
     * Counts one request as finished; every counted callback sends it first, on success and on
     * error alike.
     */
    private void sendProgressMessage() {
        Message message = Message.obtain(progressHandler);
        message.arg1 = 0;
        message.arg2 = 1;
        message.sendToTarget();
    }

    /**
     * Every call the presenter makes into this view is guarded by a null check on view, so nothing
     * reaches a detached view.
     */
    public interface HomeView extends ContextProvider {
        void showFirstMenu(AppMenuVO menu);
        void showSecondMenu(AppMenuVO menu);
        void showThirdMenu(AppMenuVO menu);
        void showFourthMenu(AppMenuVO menu);
        void onRefreshFinished();
        void onCitySwitched(boolean switched);
        void showPromotions(ArrayList<ProductVO> products);
        void showCouponUrl(UrlConfig url);
        void showFifthMenu(AppMenuVO menu);
        void showSixthMenu(AppMenuVO menu);
    }

    /**
     * Fetches the URL config stored under the key coupon_daily through CommonDataRepository. It
     * sends no counter messages, so it never holds a refresh open. A null result shows nothing,
     * and failures are only logged, without the ApiCallback default handling.
     */
    public void loadCouponUrl() {
        CommonDataRepository.getInstance().loadUrlConfig(context(), "coupon_daily",
                new ApiCallback<UrlConfig>(context(), false) {
                    @Override
                    public void onSuccess(UrlConfig url) {
                        if (url != null) {
                            if (view != null) {
                                view.showCouponUrl(url);
                            }
                        }
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        Logger.log(errorMessage);
                    }
                });
    }

    /**
     * Starting point of a refresh: fetches the version record for the current city and reloads
     * only the parts whose version changed or whose cached copy is gone. A null record, a failed
     * request or no stored record reloads everything through loadAllMenus.
     */
    public void loadMenuVersion() {
        // Counts the version request so the counters cannot meet before its response; both
        // callbacks send the matching progress message first.
        sendTargetMessage();
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        appApi.getAppMenuVersion("android", "v10.0.0", cityCode)
                .enqueue(new ApiCallback<AppMenuVersionVO>(context(), false) {
                    @Override
                    public void onSuccess(AppMenuVersionVO versionVO) {
                        sendProgressMessage();
                        if (versionVO != null) {
                            // a cached first menu without rows means the cache is broken
                            AppMenuVO firstMenu = (AppMenuVO) CacheManager.getInstance().get("11");
                            // This full reload skips the version comparison, and the new record is
                            // stored straight away.
                            if (firstMenu != null && CollectionUtils.isArrayEmpty(firstMenu.getRows())) {
                                loadAllMenus();
                                CacheManager.getInstance().put("menu_version", versionVO);
                            } else {
                                // Holds the record saved by the previous successful check. It is
                                // absent on first run, after selectCity clears the cache, and
                                // after any menu request fails.
                                AppMenuVersionVO cachedVersion = (AppMenuVersionVO) CacheManager.getInstance().get("menu_version");
                                if (cachedVersion != null) {
                                    // Each page type is tested on its own, so one changed version
                                    // refetches only its own part. The loader chosen for each type
                                    // must match the cache keys that isMenuChanged tests for it.
                                    if (isMenuChanged(versionVO, cachedVersion, "11")) {
                                        loadFirstMenu();
                                    }
                                    if (isMenuChanged(versionVO, cachedVersion, "12")) {
                                        loadSecondMenu();
                                    }
                                    if (isMenuChanged(versionVO, cachedVersion, "13")) {
                                        loadThirdMenu();
                                    }
                                    // Type 14 refetches both the fourth and fifth menus, which is
                                    // why isMenuChanged needs both the 14 and 15 cache entries
                                    // before it reports no change.
                                    if (isMenuChanged(versionVO, cachedVersion, "14")) {
                                        loadFourthMenu();
                                        loadFifthMenu();
                                    }
                                    // Type 15 here drives the promotion list, not the fifth menu.
                                    if (isMenuChanged(versionVO, cachedVersion, "15")) {
                                        loadPromotions();
                                    }
                                    if (isMenuChanged(versionVO, cachedVersion, "16")) {
                                        loadSixthMenu();
                                    }
                                    // A changed URL version only removes the html_url cache entry;
                                    // nothing is reloaded here.
                                    if (isMenuChanged(versionVO, cachedVersion, "31")) {
                                        CacheManager.getInstance().remove("html_url");
                                    }
                                } else {
                                    loadAllMenus();
                                }

                                // Stored after the loaders have been started. A loader that later
                                // fails removes it again, so the next check falls back to a full
                                // reload.
                                CacheManager.getInstance().put("menu_version", versionVO);
                            }
                        } else {
                            loadAllMenus();
                        }
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        sendProgressMessage();
                        // Unlike the menu loaders, this runs the ApiCallback default error
                        // handling before falling back to a full reload.
                        super.handleError(errorCode, errorMessage);
                        loadAllMenus();
                    }
        });
    }

    /**
     * Starts from true and turns false only when the fresh and stored versions match and the cache
     * still holds what that page's loader writes. Example: menu4Version 7 against a stored 7, with
     * 14 cached but 15 missing, returns true. Page types not listed return false.
     */
    private boolean isMenuChanged(AppMenuVersionVO versionVO, AppMenuVersionVO cachedVersion, String pageType) {
        boolean changed = true;
        switch (pageType) {
            case "11":
                if (versionVO.getMenu1Version().equals(cachedVersion.getMenu1Version())) {
                    // check cache
                    if (CacheManager.getInstance().get(pageType) != null) {
                        changed = false;
                    }
                }
                break;
            case "12":
                if (versionVO.getMenu2Version().equals(cachedVersion.getMenu2Version())) {
                    // check cache
                    if (CacheManager.getInstance().get(pageType) != null) {
                        changed = false;
                    }
                }
                break;
            case "13":
                if (versionVO.getMenu3Version().equals(cachedVersion.getMenu3Version())) {
                    // check cache
                    if (CacheManager.getInstance().get(pageType) != null) {
                        changed = false;
                    }
                }
                break;
            case "14":
                if (versionVO.getMenu4Version().equals(cachedVersion.getMenu4Version())) {
                    // check cache
                    if (CacheManager.getInstance().get(pageType) != null &&
                            CacheManager.getInstance().get("15") != null) {
                        changed = false;
                    }
                }
                break;
            case "15":
                if (versionVO.getMenu5Version().equals(cachedVersion.getMenu5Version())) {
                    // check cache
                    if (CacheManager.getInstance().get("home_promote") != null) {
                        changed = false;
                    }
                }
                break;
            case "16":
                if (versionVO.getMenu6Version().equals(cachedVersion.getMenu6Version())) {
                    // check cache
                    if (CacheManager.getInstance().get("81") != null) {
                        changed = false;
                    }
                }
                break;
            case "31":
                // Only the version is compared here, because this class writes no cache entry for
                // the URL type.
                if (versionVO.getUrlVersion().equals(cachedVersion.getUrlVersion())) {
                    changed = false;
                }
                break;

            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * Starts all seven requests, each adding one to the target count. With no view attached it
     * starts none.
     */
    private void loadAllMenus() {
        if (view != null) {
            loadFirstMenu();
            loadSecondMenu();
            loadThirdMenu();
            loadFourthMenu();
            loadFifthMenu();
            loadSixthMenu();
            loadPromotions();
        }
    }

    /**
     * Fetches page type 11 for the current city, shows it, and caches it under 11, the key that
     * loadMenuVersion and isMenuChanged read back.
     */
    public void loadFirstMenu() {
        sendTargetMessage();
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        appApi.getAppMenus("v10.0.0", "11", cityCode)
                .enqueue(new ApiCallback<AppMenuVO>(context()) {
                    @Override
                    public void onSuccess(AppMenuVO appMenuVO) {
                        sendProgressMessage();
                        if (appMenuVO != null) {
                            if (view != null) {
                                view.showFirstMenu(appMenuVO);
                            }
                        }
                        // The put runs whether or not the response was null, after the view has
                        // been updated.
                        CacheManager.getInstance().put("11", appMenuVO);
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        sendProgressMessage();
                        // Removing the stored record makes the next loadMenuVersion reload every
                        // part rather than keep a partly stale cache; super.handleError is not
                        // called.
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /**
     * Same pattern as loadFirstMenu for page type 12, except that the view receives the response
     * even when it is null.
     */
    public void loadSecondMenu() {
        sendTargetMessage();
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        appApi.getAppMenus("v10.0.0", "12", cityCode)
                .enqueue(new ApiCallback<AppMenuVO>(context()) {
                    @Override
                    public void onSuccess(AppMenuVO appMenuVO) {
                        sendProgressMessage();
                        if (view != null) {
                            view.showSecondMenu(appMenuVO);
                        }
                        CacheManager.getInstance().put("12", appMenuVO);
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        sendProgressMessage();
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /**
     * Same pattern as loadFirstMenu for page type 13.
     */
    public void loadThirdMenu() {
        sendTargetMessage();
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        appApi.getAppMenus("v10.0.0", "13", cityCode)
                .enqueue(new ApiCallback<AppMenuVO>(context()) {
                    @Override
                    public void onSuccess(AppMenuVO appMenuVO) {
                        sendProgressMessage();
                        if (appMenuVO != null) {
                            if (view != null) {
                                view.showThirdMenu(appMenuVO);
                            }
                        }
                        CacheManager.getInstance().put("13", appMenuVO);
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        sendProgressMessage();
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /**
     * Page type 14; loadMenuVersion always starts it together with loadFifthMenu.
     */
    public void loadFourthMenu() {
        sendTargetMessage();
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        appApi.getAppMenus("v10.0.0", "14", cityCode)
                .enqueue(new ApiCallback<AppMenuVO>(context()) {
                    @Override
                    public void onSuccess(AppMenuVO appMenuVO) {
                        sendProgressMessage();
                        if (appMenuVO != null) {
                            if (view != null) {
                                view.showFourthMenu(appMenuVO);
                            }
                        }
                        CacheManager.getInstance().put("14", appMenuVO);
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        sendProgressMessage();
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /**
     * Caches its page under 15, the second key that isMenuChanged checks for page type 14.
     */
    public void loadFifthMenu() {
        sendTargetMessage();
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        appApi.getAppMenus("v10.0.0", "15", cityCode)
                .enqueue(new ApiCallback<AppMenuVO>(context()) {
                    @Override
                    public void onSuccess(AppMenuVO appMenuVO) {
                        sendProgressMessage();
                        if (appMenuVO != null) {
                            if (view != null) {
                                view.showFifthMenu(appMenuVO);
                            }
                        }
                        CacheManager.getInstance().put("15", appMenuVO);
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        sendProgressMessage();
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /**
     * Page type 81 serves as both the request type and the cache key.
     */
    public void loadSixthMenu() {
        sendTargetMessage();
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        appApi.getAppMenus("v10.0.0", "81", cityCode)
                .enqueue(new ApiCallback<AppMenuVO>(context()) {
                    @Override
                    public void onSuccess(AppMenuVO appMenuVO) {
                        sendProgressMessage();
                        if (appMenuVO != null) {
                            if (view != null) {
                                view.showSixthMenu(appMenuVO);
                            }
                        }
                        CacheManager.getInstance().put("81", appMenuVO);
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        sendProgressMessage();
                        CacheManager.getInstance().remove("menu_version");
                    }
                });
    }

    /**
     * Fetches rebate products for the current city and shows the page content. That content is
     * cached under home_promote only while a view is attached. Failures go to the ApiCallback
     * default handling and leave the stored version record in place.
     */
    public void loadPromotions() {
        sendTargetMessage();
        Location location = HuijiaApplication.getInstance().getLocation();
        fuserApi.getRebateProducts(location.getCityCode(), "v10.0.0", 0, 20)
                .enqueue(new ApiCallback<ProductVOPage>(context(), false) {
                    @Override
                    public void onSuccess(ProductVOPage productVOPage) {
                        sendProgressMessage();
                        if (productVOPage != null) {
                            if (view != null) {
                                view.showPromotions(productVOPage.getContent());
                                CacheManager.getInstance().put("home_promote", productVOPage.getContent());
                            }
                        }
                    }

                    @Override
                    public void handleError(String errorCode, String errorMessage) {
                        sendProgressMessage();
                        super.handleError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * Accepts the location only if its city code matches a city id in the cached smxc_city list,
     * or in a freshly fetched list when the cached one is missing or empty. On a match the cache
     * is cleared before the new location is set, so the next loadMenuVersion finds no stored
     * record and reloads everything for the new city.
     */
    public void selectCity(final Location location) {
        ArrayList<CityBean> cityBeans = (ArrayList<CityBean>) CacheManager.getInstance().get("smxc_city");
        if (!CollectionUtils.isListEmpty(cityBeans)) {
            for (CityBean cityBean : cityBeans) {
                if (cityBean.getCityId().equals(location.getCityCode())) {
                    // The clear also drops smxc_city itself, so the next selectCity fetches the
                    // city list again.
                    CacheManager.getInstance().clear();
                    HuijiaApplication.getInstance().setLocation(location);
                    if (view != null) {
                        view.onCitySwitched(true);
                    }
                    return;
                }
            }
            if (view != null) {
                view.onCitySwitched(false);
            }
        } else {
            // The fetched list is not stored here, and an empty or null response reports nothing
            // to the view.
            fuserApi.getCities().enqueue(new ApiCallback<ArrayList<CityBean>>(context(), false) {
                @Override
                public void onSuccess(ArrayList<CityBean> cityBeans) {
                    if (!CollectionUtils.isListEmpty(cityBeans)) {
                        for (CityBean cityBean : cityBeans) {
                            if (cityBean.getCityId().equals(location.getCityCode())) {
                                CacheManager.getInstance().clear();
                                HuijiaApplication.getInstance().setLocation(location);
                                if (view != null) {
                                    view.onCitySwitched(true);
                                    return;
                                }
                            }
                        }
                        if (view != null) {
                            view.onCitySwitched(false);
                        }
                    }
                }
            });
        }
    }
}
