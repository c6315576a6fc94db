/*
 * Presents the login choices (close, terms page, phone login, password login and WeChat login),
 * each logging a "login_choose" analytics event with the choice made. WeChat login runs as a
 * chain. requestWeixinAuth fetches scope, state and an id from the server and sends the WeChat
 * auth request. The WeChat result arrives later as a WeixinAuthEvent, whose code goes to
 * loginWithWeixinCode together with the stored configId. That call either sends the user to phone
 * binding, or stores the connect id cookie and calls loadUser, which records the login and closes
 * the screen.
 */
package com.ralsarex.smxc.ui.activity;

import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.AppCookieStore;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.WeixinAuthEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.ui.activity.BindPhoneActivity;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.wxapi.bean.WcwWechatConfigVO;
import com.ralsarex.lejia.wxapi.bean.WechatLoginVO;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class LoginActivity extends HuijiaActivity {
    /**
     * Id from the WeChat config response, set in requestWeixinAuth and read in
     * loginWithWeixinCode, so it is still null if an auth event arrives before any config request
     * succeeded.
     */
    private String configId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // 手机号、密码框和登录按钮由 huijia 的 LoginActivity 处理，这里不显示
        ((View) findViewById(R.id.et_user_name).getParent()).setVisibility(View.GONE);
        ((View) findViewById(R.id.et_password).getParent()).setVisibility(View.GONE);
        findViewById(R.id.btn_login).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The back key logs the same "close_login" value as the close button.
        super.onBackPressed();
        MobclickAgent.onEvent(this, "login_choose",
                TrackParams.create().put("login_choose", "close_login"));
    }

    @OnClick(R.id.ib_close)
    public void close() {
        finish();
        MobclickAgent.onEvent(this, "login_choose",
                TrackParams.create().put("login_choose", "close_login"));
    }

    @OnClick(R.id.btn_protocol)
    public void checkProtocol() {
        // Opens the page registered under the "zc_xy" key in CommonDataRepository.
        CommonDataRepository.getInstance().openWebPage(this, "zc_xy");
    }

    @OnClick(R.id.tv_phone_login)
    public void onPhoneLogin() {
        startPage(PhoneLoginActivity.class);
        MobclickAgent.onEvent(this, "login_choose",
                TrackParams.create().put("login_choose", "choose_phone"));
    }

    @OnClick(R.id.ib_weixin)
    public void loginByWeixin() {
        // Only starts the asynchronous request; the WeChat result comes back through
        // onWeixinAuthEvent.
        requestWeixinAuth();
        MobclickAgent.onEvent(this, "login_choose",
                TrackParams.create().put("login_choose", "choose_wx"));

    }

    @OnClick(R.id.ib_password)
    public void loginByPassword() {
        startPage(LoginByPasswordActivity.class);
        MobclickAgent.onEvent(this, "login_choose",
                TrackParams.create().put("login_choose", "choose_pw"));

    }

    private void requestWeixinAuth() {
        ApiClient.getInstance()
                .getFuserApi().getWechatCodeParams("1", "2")
                .enqueue(new ApiCallback<WcwWechatConfigVO>(this) {
                    @Override
                    public void onSuccess(WcwWechatConfigVO data) {
                        // Skips the WeChat call when the response is empty or the activity is no
                        // longer valid, leaving configId unchanged.
                        if (data != null && AndroidUtils.isActivityValid(LoginActivity.this)) {
                            configId = data.getId();
                            // 通过WXAPIFactory工厂，获取IWXAPI的实例
                            IWXAPI api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID", true);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            SendAuth.Req req = new SendAuth.Req();
                            // Scope and state come from the server response rather than being
                            // fixed in the app.
                            req.scope = data.getScope();
                            req.state = data.getState();
                            api.sendReq(req);
                        }
                    }
                });
    }

    private void loginWithWeixinCode(String code) {
        // configId pairs this auth code with the config fetched in requestWeixinAuth.
        final Call<WechatLoginVO> call = ApiClient.getInstance().getFuserApi().checkNeedBindPhone(code, configId);
        call.enqueue(new ApiCallback<WechatLoginVO>(this) {
            @Override
            public void onSuccess(WechatLoginVO data) {
                if (data != null) {
                    // Only the exact string "1" means binding is needed; any other value,
                    // including null, takes the login branch.
                    if ("1".equals(data.getIsNeedBind())) {
                        Intent bindIntent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        bindIntent.putExtra("union_id", data.getUnionid());
                        startIntent(bindIntent);

                    } else {
                        if (!TextUtils.isEmpty(data.getConnectid())) {
                            Logger.print("===========" + call.request().url().host());
                            // Stores the connect id under the host that served this call, using
                            // AppCookieStore.connectIdKey; an empty connect id skips this, and
                            // loadUser still runs.
                            AppCookieStore.getInstance().putCookie(call.request().url().host(),
                                    AppCookieStore.connectIdKey, data.getConnectid());
                        }
                        loadUser();
                    }
                }
            }
        });
    }

    private void loadUser() {
        // Sends the application's registration id with loginAgain to fetch the logged-in User.
        String registrationId = HuijiaApplication.getInstance().getRegistrationId();
        ApiClient.getInstance().getAppApi().loginAgain(registrationId)
                .enqueue(new ApiCallback<User>(this) {
                    @Override
                    public void onSuccess(User data) {
                        // The login is recorded even if the activity has gone; only finish depends
                        // on isActivityValid.
                        HuijiaUtils.onLoginSuccess(data);
                        if (AndroidUtils.isActivityValid(LoginActivity.this)) {
                            finish();
                        }
                    }
                });
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    @Subscribe
    public void onWeixinAuthEvent(WeixinAuthEvent event) {
        SendAuth.Resp authResp = event.weixinResponse;
        // Only errCode 0 continues; any other code or a null response is ignored without a
        // message.
        if (authResp != null && authResp.errCode == 0) {
            Logger.printf("微信用户同意授权" + authResp);
            loginWithWeixinCode(authResp.code);
        }
    }
}
