/*
 * Shows the current user's profile and settings and sends each row to its screen. onCreate asks
 * WechatLoginPresenter to load the user, which arrives in showUser and is kept in userInfo; the
 * setting rows and WeChat binding do nothing until that has happened. Event-bus handlers reload
 * the user after a refresh or a login, and close this screen when the password changes. Logout
 * chains two server calls through ApiCallback, then clears the local session state and returns to
 * MainActivity.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.AppCookieStore;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.ChangePasswordEvent;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.LogoutEvent;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.event.WeixinAuthEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.presenter.WechatLoginPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.view.TintedButton;
import com.ralsarex.huijia.ui.widget.SwitchButton;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.a.XiaoNengHelper;
import com.ralsarex.smxc.ui.activity.LoginActivity;
import com.ralsarex.smxc.ui.activity.MyCommonAddressActivity;
import com.ralsarex.smxc.ui.activity.MyMeicheshiActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;

public class MyPersonalInfoActivity extends HuijiaActivity implements WechatLoginPresenter.WechatLoginView {

    private int exp;
    private int previousExp;
    private int nextExp;

    @Bind(R.id.my_pay_pwd_text)
    TextView tv_payment_pwd;

    @Bind(R.id.my_username_text)
    TextView tv_username;

    @Bind(R.id.my_phone_text)
    TextView tv_phone;

    @Bind(R.id.btn_logout)
    TintedButton btn_logout;

    @Bind(R.id.tv_version)
    TextView tv_version;

    @Bind(R.id.switch_xiaohui)
    SwitchButton switch_xiaohui;

    @Bind(R.id.layout_user_info)
    View layout_user_info;

    @Bind(R.id.tv_weixin_bind_status)
    TextView tv_weixin_bind_status;

    private WechatLoginPresenter presenter;
    private UserVO userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_personal_info);

        presenter = new WechatLoginPresenter();
        presenter.attach(this);

        presenter.loadUser();

        // The label reflects the login state when the screen is created; loginOrLogout checks the
        // state again on each tap, and the LoginEvent handler updates the label.
        btn_logout.setText(HuijiaApplication.getInstance().isLoggedIn() ? "退出登录" : "立即登录");

        tv_version.setText(String.format("当前版本 %s", AndroidUtils.getVersionName()));

        // The "xiaohui" preference defaults to false when it has never been saved, and the
        // listener writes each toggle straight back under the same key.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detach();
    }

    @OnClick(R.id.layout_common_address)
    public void onCommonAddressMenuClick() {
        startPage(MyCommonAddressActivity.class);
    }

    @OnClick(R.id.layout_common_meicheshi)
    public void onCommonMeicheshiMenuClick() {
        startPage(MyMeicheshiActivity.class);
    }

    @OnClick(R.id.layout_weixin_bind)
    public void onWeixinBindClick() {

    }

    @OnClick({R.id.username_change_layout, R.id.phone_change_layout, R.id.password_change_layout, R.id.payment_pwd_set_layout})
    public void onClick(View v) {
        // Taps are ignored until showUser has stored a non-null user, because the username and
        // pay-password rows read userInfo.
        if (userInfo != null) {
            switch (v.getId()) {
                case R.id.username_change_layout:
                    Intent intent = new Intent(this, MyUsernameActivity.class);
                    intent.putExtra("nickname", userInfo.getNickName());
                    startActivity(intent);
                    break;
                case R.id.password_change_layout:
                    startPage(MyPasswordActivity.class);
                    break;
                case R.id.phone_change_layout:
                    startPage(MyPhoneActivity.class);
                    break;
                case R.id.payment_pwd_set_layout:
                    // With a pay key the set-or-reset screen opens; otherwise
                    // SetPayPasswordOneActivity is started with the extra typepwd set to setpwd.
                    if (userInfo.isHavePayKey()) {
                        startPage(SetAndResetPayPasswordActivity.class);
                    } else {
                        Intent intent_pwd = new Intent(this, SetPayPasswordOneActivity.class);
                        intent_pwd.putExtra("typepwd", "setpwd");
                        startActivity(intent_pwd);
                    }
                    break;
            }
        }
	}

    @Override
    public void showUser(UserVO user) {
        // A null user hides the info section but leaves any earlier userInfo in place, so the
        // setting rows keep acting on that earlier user.
        if (user == null) {
            layout_user_info.setVisibility(View.GONE);
            return;
        }

        layout_user_info.setVisibility(View.VISIBLE);

        this.userInfo = user;
        // Only 0 shows the unbound label; every other value shows the bound label.
        tv_weixin_bind_status.setText(user.getIsBindWeChat() == 0 ? "未绑定" : "已绑定");

        exp = user.getExp();
        previousExp = user.getPreviousExp();
        nextExp = user.getNextExp();

        if (user.isHavePayKey()) {
            tv_payment_pwd.setText("修改");
        } else {
            tv_payment_pwd.setText("未设定");
        }
        tv_username.setText(user.getNickName());
        tv_phone.setText(StringUtils.maskIdNumber(user.getPhone()));
    }

    @Subscribe
    public void onEvent(RefreshUserEvent event) {
        presenter.loadUser();
    }

    @Subscribe
    public void onEvent(ChangePasswordEvent event) {
        // Posted by MyPasswordActivity after a successful password change, which also opens the
        // login screen, so this page does not stay open for the old session.
        finish();
    }

    /**
     * Reads the width in pixels from the given context's display metrics and uses no state of this
     * activity.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @OnClick(R.id.about_us)
    public void toAboutUs() {
        startPage(AboutActivity.class);
    }

    @OnClick(R.id.version_check)
    public void checkVersion() {
        HuijiaUtils.checkAppUpdate(this, true);
    }

    @OnClick(R.id.share_app)
    public void shareApp() {
        startPage(ShareAppActivity.class);
    }

    @OnClick(R.id.btn_logout)
    public void loginOrLogout() {
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            logout();
        } else {
            startPage(LoginActivity.class);
        }
    }

    @OnClick(R.id.layout_weixin_bind)
    public void bindWeixin() {
        if (userInfo == null) {
            return;
        }
        // A value of 1 asks for confirmation and calls checkWechatLogin only when the user
        // confirms; any other value starts WeChat authorization, and a later WeixinAuthEvent is
        // handled in onWeixinAuthEvent.
        if (userInfo.getIsBindWeChat() == 1) {
            final AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.setMessageSize(14);
            alertDialog.showWithTitle("解绑微信", "确定解除与微信账号的绑定吗？");
            alertDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.checkWechatLogin();
                    alertDialog.dismiss();
                }
            });
        } else {
            presenter.requestWechatAuth();
        }
    }

    @Subscribe
    public void onWeixinAuthEvent(WeixinAuthEvent event) {
        SendAuth.Resp weixinResponse = event.weixinResponse;
        // Only errCode 0 continues to loginWithCode; a null response or any nonzero code is
        // ignored.
        if (weixinResponse == null || weixinResponse.errCode != 0){
            return;
        }
        Logger.debug("微信用户同意授权" + weixinResponse);
        presenter.loginWithCode(weixinResponse.code);
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        presenter.loadUser();
        // Reloads the user after a login elsewhere and sets the button to the label that onCreate
        // uses for a logged-in user.
        btn_logout.setText("退出登录");
    }

    private int retryCount = 0;
    private void logout() {

        // Step one of logout sends the registration id. Success continues to logoutCAS, while any
        // error skips the second call and clears the local session at once.
        ApiClient.getInstance().getFuserApi().prepareLogout(HuijiaApplication.getInstance().getRegistrationId()).enqueue(new ApiCallback<Empty>(this, true) {
            @Override
            public void onSuccess(Empty empty) {
                Logger.debug("御林珺登出账户成功");
                logoutCAS();
            }

            @Override
            public void handleError(String errorCode, String msg) {
                clearSessionAndGoHome();
            }
        });
    }

    private void logoutCAS() {

        // Step two of logout; only its success path clears the session and leaves this screen.
        ApiClient.getInstance().getMainApi().logoutRemote().enqueue(new ApiCallback<Empty>(this, true) {
            @Override
            public void onSuccess(Empty empty) {
                Logger.debug("CAS登出账户成功");
                clearSessionAndGoHome();
            }
        });
    }

    private void clearSessionAndGoHome() {
        // Local state goes first: the chat helper, the app cookie store, the auto-login flag, the
        // cached default car, the current user and the WebView cookies are all cleared before
        // LogoutEvent is posted. Pages that react to the event therefore do so after the user has
        // been set to null.
        XiaoNengHelper.logout();
        AppCookieStore.getInstance().clearAll();
        SharedPrefs.saveBoolean("auto_login", false);
        CacheManager.getInstance().remove("default_car");
        HuijiaApplication.getInstance().setUser((User) null);
        CookieManager.getInstance().removeAllCookie();

        // 通知各页面已退出登录
        PubEventBus.getInstance().post(new LogoutEvent());

        // 回到主页面
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing MainActivity, and
        // this page finishes too, so Back does not return to the logged-out profile.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent(intent);
        finish();
    }
}
