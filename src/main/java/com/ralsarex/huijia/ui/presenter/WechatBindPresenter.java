/*
 * Handles binding a WeChat account. It reads the user's bind status, asks the server for auth
 * parameters and starts WeChat authorization with them, and logs in with a token and a user id.
 * requestWechatConfig only sends the SendAuth request. The authorization reply is not received by
 * this presenter.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.lejia.wxapi.bean.WcwWechatConfigVO;
import com.ralsarex.lejia.wxapi.bean.WechatLoginVO;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatBindPresenter
        extends BasePresenter<WechatBindPresenter.WechatBindView> {
    /**
     * Declared without public, so only classes in this package can implement this view.
     */
    interface WechatBindView extends ContextProvider {
        void showBindStatus(int status);

        void showLoginResult(WechatLoginVO result);
    }

    public void login(String token, String userId) {
        fuserApi.bindWeixinLogin(token, userId).
                enqueue(new ApiCallback<WechatLoginVO>(context()) {
                    @Override
                    public void onSuccess(WechatLoginVO result) {
                        if (result != null && view != null) {
                            view.showLoginResult(result);
                        }
                    }
                });
    }

    public void requestWechatConfig() {
        // Gets the API from ApiClient at call time instead of using the fuserApi field that login
        // uses. "1" and "2" are passed unchanged.
        ApiClient.getInstance().getFuserApi().getWechatCodeParams("1", "2")
                .enqueue(new ApiCallback<WcwWechatConfigVO>(context()) {
                    @Override
                    public void onSuccess(WcwWechatConfigVO result) {
                        if (result != null && view != null) {
                            // Creates and registers a WeChat API handle on each call. It then
                            // sends an auth request whose scope and state come from the server
                            // response.
                            IWXAPI api = WXAPIFactory.createWXAPI(WechatBindPresenter.this.context(),
                                    "YOUR_WECHAT_APP_ID",
                                    true);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = result.getScope();
                            req.state = result.getState();
                            api.sendReq(req);
                        }
                    }
                });
    }

    public void loadBindStatus() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), false) {
            @Override
            public void onSuccess(UserVO result) {
                if (result != null && view != null) {
                    // The raw integer flag from the user record goes to the view, and
                    // showBindStatus interprets it.
                    view.showBindStatus(result.getIsBindWeChat());
                }
            }
        });
    }
}
