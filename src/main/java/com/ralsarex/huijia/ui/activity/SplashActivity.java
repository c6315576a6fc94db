/*
 * Shows a splash screen for a countdown, sometimes with a cached ad image, then moves on to the
 * next screen. onCreate reads the cached ad, starts the countdown, attaches a SplashPresenter that
 * caches reference data, keeps any APP_PAGE deep-link target from the launch intent and starts the
 * Xiaoneng SDK. Countdown taps, countdown end and ad taps all lead into enterNextScreen. That
 * method passes deep-link extras to MainActivity or, on first launch, opens WelcomeActivity and
 * reports the device source. The adClicked flag stops countdown end from navigating again after an
 * ad tap.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.xiaoneng.uiapi.Ntalker;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.DeviceUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.widget.CountDownCircleButton;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.SplashAdCacheBean;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.SplashPresenter;
import com.ralsarex.huijia.util.HuijiaLog;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.RouteUtils;

public class SplashActivity extends HuijiaActivity implements SplashPresenter.SplashView {

    private static final String APP_PAGE_KEY = "APP_PAGE";

    @Bind(R.id.iv_ad)
    ImageView iv_ad;

    @Bind(R.id.btn_count_down)
    CountDownCircleButton btn_count_down;

    private final int splashDurationMs = 3 * 1000;

    private Intent launchIntent;

    private String appPage;

    private SplashPresenter presenter;

    private boolean adClicked;

    private String kefuSettingId = "YOUR_XIAONENG_SITE_ID";
    private String xiaonengAppKey = "YOUR_XIAONENG_SDK_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        btn_count_down.setTotalTime(splashDurationMs);
        // A cached SplashAdCacheBean changes the screen. A positive waitTime replaces the 3000 ms
        // default: 5000 gives a five-second countdown, while 0 keeps 3000. The ad image is shown
        // and made clickable only while its bitmap is still in the cache.
        SplashAdCacheBean adCache = (SplashAdCacheBean) CacheManager.getInstance().getObject("splash_advertisement");
        if (adCache != null) {
            if (adCache.waitTime > 0) {
                btn_count_down.setTotalTime(adCache.waitTime);
            }
            Bitmap bitmap = CacheManager.getInstance().getBitmap(adCache.bitmapCacheKey);
            if (bitmap != null) {
                iv_ad.setImageBitmap(bitmap);
                iv_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set before navigating so onCountFinish skips its own
                        // enterNextScreen call. The ad link is opened after the next screen has
                        // been started.
                        adClicked = true;
                        enterNextScreen();
                        RouteUtils.openLink(SplashActivity.this, adCache.gotoUrl);
                    }
                });
            }
        }

        // Tapping the countdown skips the wait. Its finish navigates only if no ad was tapped.
        btn_count_down.startCountDown();
        btn_count_down.setOnCountClickListener(new CountDownCircleButton.OnCountClickListener() {
            @Override
            public void onCountClick() {
                enterNextScreen();
            }

            @Override
            public void onCountFinish() {
                if (!adClicked) {
                    enterNextScreen();
                }
            }
        });

        // The presenter is attached first, and the three cache requests are then issued while the
        // countdown runs.
        presenter = new SplashPresenter();
        presenter.attach(this);
        presenter.cacheAppointTime();
        presenter.cacheCityList();
        presenter.cacheServiceGroups();

        // Only APP_PAGE is read here. The url or id extras are read from launchIntent later in
        // enterNextScreen, which is why the intent is kept in a field.
        launchIntent = getIntent();
        if (launchIntent != null) {
            appPage = launchIntent.getStringExtra(APP_PAGE_KEY);
        }
        // User info is requested only when the application reports no logged-in user.
        if (!HuijiaApplication.getInstance().isLoggedIn()) {
            presenter.loadUserInfo();
        }

        initXiaoneng();

    }

    /**
     * 初始化小能客服界面
     */
    private void initXiaoneng() {
        Ntalker.getBaseInstance().initSDK(this, kefuSettingId, xiaonengAppKey);
        HuijiaLog.wtf("xiaonengkefu", "SDK初始化成功");
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The splash ad is requested as this screen is destroyed, after navigation has already
        // moved on.
        presenter.loadSplashAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * There are two routes. A non-empty appPage is sent to MainActivity with CLEAR_TOP plus its
     * payload: url for p9 and p10, id for p1, and nothing extra for other pages. Otherwise the
     * isFirstLoad preference, which defaults to true, chooses between MainActivity and a one-time
     * WelcomeActivity. A non-empty appPage implies launchIntent was non-null, so the extra reads
     * cannot hit a null intent. Both routes finish the splash screen.
     */
    private void enterNextScreen() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(this, MainActivity.class);

        if (!TextUtils.isEmpty(appPage)) {
            intent.putExtra(APP_PAGE_KEY, appPage);
            if ("p9".equals(appPage)) {
                intent.putExtra("url", launchIntent.getStringExtra("url"));
            } else if ("p10".equals(appPage)) {
                intent.putExtra("url", launchIntent.getStringExtra("url"));
            } else if ("p1".equals(appPage)) {
                intent.putExtra("id", launchIntent.getStringExtra("id"));
            }
            HuijiaUtils.startActivity(this, intent);
            finish();
        } else {
            boolean isFirstLoad = SharedPrefs.getBoolean("isFirstLoad", true);
            if (!isFirstLoad) {
                HuijiaUtils.startActivity(this, MainActivity.class);
            } else {
                // The flag is cleared before leaving, so only the first launch with these
                // preferences reaches WelcomeActivity and sends the device identifier and channel
                // code through saveDeviceSource. The response is only logged.
                SharedPrefs.saveBoolean("isFirstLoad", false);
                startPage(WelcomeActivity.class);
                ApiClient.getInstance().getMainApi()
                        .saveDeviceSource(DeviceUtils.getDeviceIdentifier(HuijiaApplication.getInstance()),
                                HuijiaApplication.getInstance().getChannelCode())
                        .enqueue(new ApiCallback<Empty>(this, false) {
                            @Override
                            public void onSuccess(Empty result) {
                                Logger.log("--------registerSource-----" + HuijiaApplication.getInstance()
                                        .getChannelCode());
                            }
                        });
            }
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

}
