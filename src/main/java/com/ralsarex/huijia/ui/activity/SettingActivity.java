/*
 * Settings screen with a login or logout button, the app version and one persisted switch, plus
 * links to the about page, the upgrade check and the share page. Tapping the button either opens
 * login or sends a logout request to the server. Whatever the server answers, onLogoutSuccess
 * wipes cookies, cached data and the current user, broadcasts LogoutEvent and returns to
 * MainActivity. A LoginEvent delivered to onEvent updates the button label after a login that
 * happens elsewhere.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.AppCookieStore;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.LogoutEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.TintedButton;
import com.ralsarex.huijia.ui.widget.SwitchButton;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends HuijiaActivity {

    @Bind(R.id.btn_logout)
    TintedButton      btn_logout;
    @Bind(R.id.tv_version)
    TextView          tv_version;
    @Bind(R.id.switch_xiaohui)
    SwitchButton      switch_xiaohui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        // The label is chosen once here from the current login state; onEvent changes it after a
        // later login.
        btn_logout.setText(HuijiaApplication.getInstance().isLoggedIn() ? "退出登录" : "立即登录");

        tv_version.setText(String.format("当前版本 %s", AndroidUtils.getVersionName()));

        // The switch is off when the "xiaohui" key has never been saved; the listener below writes
        // every change back under the same key, so the state is restored next time.
        switch_xiaohui.setSwitchOn(SharedPrefs.getBoolean("xiaohui", false));
        switch_xiaohui.setOnSwitchListener(new SwitchButton.OnSwitchListener() {

            @Override
            public void onSwitchChanged(boolean isOn) {
                if (isOn) {
                    SharedPrefs.saveBoolean("xiaohui", true);
                } else {
                    SharedPrefs.saveBoolean("xiaohui", false);
                }

            }
        });

    }

    @OnClick(R.id.about_us)
    public void toAboutUs() {
        startPage(AboutActivity.class);
    }

    @OnClick(R.id.version_check)
    public void checkVersion() {
        Beta.checkUpgrade();
    }

    @OnClick(R.id.share_app)
    public void shareApp() {
        startPage(ShareAppActivity.class);
    }

    @OnClick(R.id.btn_logout)
    public void loginOrLogout() {
        // The choice comes from the live login state, not from the button label.
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            logout();
        } else {
            HuijiaUtils.startLoginActivity(this);
        }
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        btn_logout.setText("退出登录");
    }

    private void logout() {

        ApiClient.getInstance().getFuserApi().prepareLogout(HuijiaApplication.getInstance().getRegistrationId()).enqueue(new ApiCallback<Empty>(this, false) {

            @Override
            public void onSuccess(Empty data) {
                onLogoutSuccess();
            }

            // Errors are treated like success, so the local logout always completes even when the
            // server call fails.
            @Override
            public void handleError(String errorCode, String reason) {
                onLogoutSuccess();
            }
        });
    }

    private void onLogoutSuccess() {
        // Local session state is cleared before LogoutEvent is posted, so subscribers reacting to
        // it run after the user has been set to null.
        AppCookieStore.getInstance().clearAll();
        SharedPrefs.saveBoolean("auto_login", false);
        CacheManager.getInstance().remove("default_car");
        HuijiaApplication.getInstance().setUser(null);
        CookieManager.getInstance().removeAllCookie();
        PubEventBus.getInstance().post(new LogoutEvent());
        Intent toHome = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and finish
        // closes this screen, so the user lands on the home screen.
        toHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent(toHome);
        finish();
    }
}
