/*
 * Warms caches during startup and refreshes the user session. Appointment times and the city list
 * are fetched only when the cached copy is missing or unusable, while service groups are always
 * fetched. The splash-ad menu decides whether the stored ad is removed or replaced by a newly
 * downloaded image. loadUserInfo logs in again with the registration id and calls itself on some
 * errors, counting attempts in retryCount. No method calls the view.
 */
package com.ralsarex.huijia.ui.presenter;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.AppCookieStore;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.bean.SplashAdCacheBean;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.CustomServiceGroup;
import com.ralsarex.smxc.bean.WcwAppointmentTime;

import java.util.ArrayList;

public class SplashPresenter extends BasePresenter<SplashPresenter.SplashView> {

    /**
     * Static, so every instance shares it. loadUserInfo stops retrying once retryCount reaches
     * this value.
     */
    private static int MAX_RETRY = 3;
    /**
     * Never reset here, so the limit spans the presenter's lifetime rather than one call. With
     * MAX_RETRY 3, a first call followed by repeated failures makes three requests: after failures
     * 1 and 2 the count is below 3, after failure 3 it is not.
     */
    private int retryCount = 0;

    public void cacheAppointTime() {
        WcwAppointmentTime appointmentData = (WcwAppointmentTime) CacheManager.getInstance()
                .get("param_appoint_time");
        // A missing entry, or a delayAmount of zero or less, triggers a fetch; otherwise the
        // cached value is kept.
        if (appointmentData == null || appointmentData.getDelayAmount() <= 0) {
            Location location = HuijiaApplication.getInstance().getLocation();
            fuserApi.getAppointmentTimesByCity(location.getCityCode())
                    .enqueue(new ApiCallback<WcwAppointmentTime>(context(), false) {
                        @Override
                        public void onSuccess(WcwAppointmentTime appointmentTime) {
                            if (appointmentTime != null) {
                                CacheManager.getInstance().put("param_appoint_time",
                                        appointmentTime, 86400);
                            }
                        }
                    });
        }
    }

    public void cacheServiceGroups() {
        fuserApi.getCustomServiceGroups()
                .enqueue(new ApiCallback<ArrayList<CustomServiceGroup>>(context(), false) {
                    @Override
                    public void onSuccess(ArrayList<CustomServiceGroup> groups) {
                        CacheManager.getInstance().put("cs_group", groups);
                    }
                });
    }

    public void loadUserInfo() {
        // The registration id is sent as the login token.
        String token = HuijiaApplication.getInstance().getRegistrationId();
        appApi.loginAgain(token).enqueue(new ApiCallback<User>(context(), false) {
            @Override
            public void onSuccess(User user) {
                HuijiaApplication.getInstance().setUser(user);
            }

            @Override
            public void handleError(String errCode, String errMsg) {
                // Error "010006" gets no retry. Any other error retries only while a cookie is
                // stored for that host.
                if (!"010006".equals(errCode)) {
                    String cookieStr = AppCookieStore.getInstance().getCookieForHost("m.service.example");
                    if (!TextUtils.isEmpty(cookieStr)) {
                        /* retry while a cookie is stored, bounded by MAX_RETRY */
                        retryCount++;
                        if (retryCount < MAX_RETRY) {
                            // Each retry builds a new callback but increments the same retryCount
                            // field.
                            loadUserInfo();
                        }
                    }
                }
            }
        });
    }

    public void cacheCityList() {
        ArrayList<CityBean> cities = (ArrayList<CityBean>) CacheManager.getInstance().get("smxc_city");
        // A missing or empty cached list triggers a fetch; otherwise no request is made.
        if (CollectionUtils.isListEmpty(cities)) {
            fuserApi.getCities().enqueue(new ApiCallback<ArrayList<CityBean>>(context(), false) {
                @Override
                public void onSuccess(ArrayList<CityBean> cityBeen) {
                    CacheManager.getInstance().put("smxc_city", cityBeen, 28800);
                }
            });
        }
    }

    public void loadSplashAd() {
        appApi.getAppMenus("v10.0.0", "33", HuijiaApplication.getInstance().getLocation().getCityCode())
                .enqueue(new ApiCallback<AppMenuVO>(context(), false) {
                    @Override
                    public void onSuccess(AppMenuVO menuData) {
                        // No rows means no ad. The stored ad record and the bitmap it points to
                        // are both removed, and the bitmap goes first because its key is read from
                        // the record.
                        if (menuData == null || CollectionUtils.isArrayEmpty(menuData.getRows())) {
                            SplashAdCacheBean cacheBean = (SplashAdCacheBean) CacheManager
                                    .getInstance().get("splash_advertisement");
                            if (cacheBean != null) {
                                CacheManager.getInstance().remove(cacheBean.bitmapCacheKey);
                                CacheManager.getInstance().remove("splash_advertisement");
                            }
                        } else {
                            // Only the first cell of the first row is used. The first row is
                            // expected to hold at least one cell.
                            final MenuCell menuCell = menuData.getRows()[0].getCells()[0];
                            String bitmapUrl = menuCell.getMenuPic();

                            final SplashAdCacheBean adCacheBean = new SplashAdCacheBean();
                            if (!TextUtils.isEmpty(menuCell.getMark())) {
                                try {
                                    // The mark is multiplied by 1000, so "5" gives waitTime 5000.
                                    // A non-numeric mark is logged and waitTime keeps its default.
                                    adCacheBean.waitTime = Integer.parseInt(menuCell.getMark()) * 1000;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Navigation fields are filled only when an image URL is present. A
                            // "native" goto type takes gotoClass as its target; any other type
                            // takes gotoUrl.
                            if (!TextUtils.isEmpty(bitmapUrl)) {
                                adCacheBean.gotoType = menuCell.getGotoType();
                                if ("native".equals(adCacheBean.gotoType)) {
                                    adCacheBean.gotoUrl = menuCell.getGotoClass();
                                } else {
                                    adCacheBean.gotoUrl = menuCell.getGotoUrl();
                                }
                            }

                            // Both cache entries are written only after the image loads, so if the
                            // bitmap never arrives the previously stored ad stays in place.
                            ImageLoaderHelper.getInstance().loadBitmap(bitmapUrl,
                                    new ImageLoaderHelper.BitmapCallback() {
                                        @Override
                                        public void onBitmapLoaded(Bitmap bitmap) {
                                            // Each image gets a key built from the thread's CPU
                                            // time. The record stores that key so a later empty
                                            // menu can remove the image.
                                            adCacheBean.bitmapCacheKey = "ad_img_" + SystemClock.currentThreadTimeMillis();
                                            CacheManager.getInstance().put(adCacheBean.bitmapCacheKey, bitmap);
                                            CacheManager.getInstance().put("splash_advertisement",
                                                    adCacheBean);
                                        }
                                    });
                        }
                    }
                });
    }

    public interface SplashView extends ContextProvider {

    }
}
