/*
 * Handles a WeChat sign-in. requestWechatAuth fetches auth settings from the server, stores the
 * returned id as wechatState and sends a SendAuth request through the WeChat SDK. loginWithCode
 * takes a code and sends it with the stored wechatState to checkNeedBindPhone, loading the user on
 * a non-null reply; checkWechatLogin reaches loadUser through the login-result call instead.
 * loginWithCode therefore relies on requestWechatAuth having succeeded earlier on the same
 * presenter instance.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.lejia.wxapi.bean.WcwWechatConfigVO;
import com.ralsarex.lejia.wxapi.bean.WechatLoginVO;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信登录
 */
public class WechatLoginPresenter extends BasePresenter<WechatLoginPresenter.WechatLoginView> {

    /**
     * Set only by requestWechatAuth from the config id and read by loginWithCode; null until then.
     */
    private String wechatState;

    public void loadUser() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), true) {
            @Override
            public void onSuccess(UserVO user) {

                if (view != null) {
                    view.showUser(user);
                }
            }

            @Override
            public void handleError(String code, String msg) {

                if (view != null) {
                    view.showUser(null);
                }
            }
        });
    }

    /**
     * 请求微信授权
     */
    public void requestWechatAuth() {

        //请求微信授权配置
        final int APP_TYPE = 1;
        final int LOGIN_TYPE = 2;
        // The two ids go out as decimal strings "1" and "2", through ApiClient's fuserApi rather
        // than the field the other methods use.
        ApiClient.getInstance().getFuserApi().getWechatCodeParams(APP_TYPE + "", LOGIN_TYPE + "")
                .enqueue(new ApiCallback<WcwWechatConfigVO>(context()) {
                    @Override
                    public void onSuccess(WcwWechatConfigVO wcwWechatConfigVO) {

                        if (wcwWechatConfigVO == null || view == null) {
                            return;
                        }

                        // The config id is kept for loginWithCode, while the request's own state
                        // comes from getState below.
                        wechatState = wcwWechatConfigVO.getId();

                        final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

                        // 通过WXAPIFactory工厂，获取IWXAPI的实例
                        IWXAPI api = WXAPIFactory.createWXAPI(context(), WX_APP_ID, true);

                        // 将该app注册到微信
                        api.registerApp(WX_APP_ID);
                        // scope and state come from the server config, not from constants in the
                        // app.
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = wcwWechatConfigVO.getScope();
                        req.state = wcwWechatConfigVO.getState();
                        api.sendReq(req);
                    }
                });
    }


    /**
     * 检查微信登录结果
     */
    public void checkWechatLogin() {
        fuserApi.getWechatLoginResult().enqueue(new ApiCallback<WechatLoginVO>(context()) {
            @Override
            public void onSuccess(WechatLoginVO wechatLoginVO) {

                if (wechatLoginVO == null || view == null) {
                    return;
                }

                // Only a non-null result with a view present triggers loadUser; the result's
                // fields are not read.
                loadUser();
            }
        });
    }

    /**
     * 使用微信返回的code登录
     */
    public void loginWithCode(String code) {
        // wechatState is null here unless requestWechatAuth has already succeeded.
        fuserApi.checkNeedBindPhone(code, wechatState).enqueue(new ApiCallback<WechatLoginVO>(context()) {
            @Override
            public void onSuccess(WechatLoginVO wechatLoginVO) {

                if (wechatLoginVO == null || view == null) {
                    return;
                }

                //登陆成功，获取user
                loadUser();
            }
        });
    }


    public interface WechatLoginView extends ContextProvider {

        void showUser(UserVO user);
    }

}
