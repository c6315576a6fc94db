/*
 * Login screen offering three routes: a phone number that moves on to SMS code entry, password
 * login, and WeChat authorization. The WeChat route is a chain of asynchronous steps.
 * requestWeixinAuth fetches auth parameters and sends the SDK request, and the SDK reply arrives
 * as a WeixinAuthEvent. loginWithWeixinCode then exchanges the code and either sends the user to
 * bind a phone or lets fetchUserInfo complete the login. configId is set in the first step and
 * read in the exchange, so the exchange depends on an earlier successful parameter request. Any
 * LoginEvent closes the screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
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

public class PhoneLoginActivity extends HuijiaActivity {

    @Bind(R.id.et_phone) EditText etPhone;

    /**
     * Holds the id of the WeChat parameter set from the last successful parameter request; it is
     * null until then.
     */
    private String configId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
    }

    @OnClick(R.id.btn_next)
    public void onNext() {
        String phone = etPhone.getText().toString();
        // Only checks presence and a minimum of 11 characters. For example, a 10-digit entry is
        // refused with a toast, while a 12-character one is passed through.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            AndroidUtils.showToast("请输入正确的手机号码");
            return;
        }

        Intent intent = new Intent(this, LoginSendSmsCodeActivity.class);
        intent.putExtra("phone", phone);
        startIntent(intent);
    }

    @OnClick(R.id.btn_protocol)
    public void checkProtocol() {
        CommonDataRepository.getInstance().openWebPage(this, "zc_xy");
    }

    @OnClick(R.id.ib_weixin)
    public void loginByWeixin() {
        requestWeixinAuth();
    }

    @OnClick(R.id.ib_password)
    public void loginByPassword() {
        startPage(LoginByPasswordActivity.class);
    }


    private void requestWeixinAuth() {
        Call<WcwWechatConfigVO> call = ApiClient.getInstance().getFuserApi().getWechatCodeParams("1", "2");
        call.enqueue(new ApiCallback<WcwWechatConfigVO>(this) {
            @Override
            public void onSuccess(WcwWechatConfigVO config) {
                // The callback can arrive after the screen has closed. The isActivityValid check
                // stops the SDK request from being sent from an activity that is no longer valid.
                if (config == null || !AndroidUtils.isActivityValid(PhoneLoginActivity.this)) {
                    return;
                }
                configId = config.getId();

                String appId = "YOUR_WECHAT_APP_ID";

                IWXAPI api = WXAPIFactory.createWXAPI(PhoneLoginActivity.this, appId, true);
                api.registerApp(appId);

                SendAuth.Req req = new SendAuth.Req();
                // scope and state come from the server config rather than being fixed here.
                req.scope = config.getScope();
                req.state = config.getState();

                // The result is not returned here; it comes back later through onWeixinAuthEvent.
                api.sendReq(req);
            }
        });
    }

    private void loginWithWeixinCode(String code) {
        final Call<WechatLoginVO> call = ApiClient.getInstance().getFuserApi().checkNeedBindPhone(code, configId);
        call.enqueue(new ApiCallback<WechatLoginVO>(this) {
            @Override
            public void onSuccess(WechatLoginVO vo) {
                if (vo == null) {
                    return;
                }

                String needBind = vo.getIsNeedBind();
                // Only the exact string "1" means a phone must be bound. Any other value,
                // including null, takes the existing-account branch.
                if ("1".equals(needBind)) {
                    Intent intent = new Intent(PhoneLoginActivity.this, BindPhoneActivity.class);
                    intent.putExtra("union_id", vo.getUnionid());
                    startIntent(intent);
                } else {
                    if (!TextUtils.isEmpty(vo.getConnectid())) {
                        Logger.log("===========" + call.request().url().host());
                        // The connect id is stored as a cookie keyed by the host of the request
                        // just made. This happens before fetchUserInfo issues its own request.
                        AppCookieStore.getInstance().putCookie(call.request().url().host(), AppCookieStore.connectIdKey, vo.getConnectid());
                    }
                    fetchUserInfo();
                }
            }
        });
    }

    private void fetchUserInfo() {
        String rid = HuijiaApplication.getInstance().getRegistrationId();
        Call<User> call = ApiClient.getInstance().getAppApi().loginAgain(rid);
        call.enqueue(new ApiCallback<User>(this) {
            @Override
            public void onSuccess(User user) {
                // Login state is recorded even when the activity is gone; only finish is guarded.
                HuijiaUtils.onLoginSuccess(user);

                if (AndroidUtils.isActivityValid(PhoneLoginActivity.this)) {
                    finish();
                }
            }
        });
    }


    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    /**
     * 微信回调
     */
    @Subscribe
    public void onWeixinAuthEvent(WeixinAuthEvent event) {
        SendAuth.Resp authResp = event.weixinResponse;
        // Only errCode 0 continues. A null response or any other code is ignored silently.
        if (authResp != null && authResp.errCode == 0) {
            Logger.logFormat("微信用户同意授权" + authResp);
            String code = authResp.code;
            loginWithWeixinCode(code);
        }
    }
}
