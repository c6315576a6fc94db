/*
 * Prepares and runs payment for an order: it loads the order detail, user, deduction types, red
 * packet and wash card options, pay codes and the payable amount. It then pays a zero amount
 * directly or requests third-party payment parameters and hands them to the Alipay or WeChat SDK.
 * Loaders forward results to PayView while a view is held. Alipay and zero-amount successes post
 * PaySuccessEvent on PubEventBus, an Alipay failure posts PayFailureEvent, and these outcomes are
 * logged as Umeng events; for WeChat the request is only sent.
 */
package com.ralsarex.smxc.ui.presenter;

import android.app.Activity;

import com.alipay.sdk.pay.AliPay;
import com.alipay.sdk.pay.AlipayMobileResVO;
import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.pay.PaymentVO;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;
import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.huijia.event.PayFailureEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.JsonHelper;
import com.ralsarex.smxc.bean.DeductionTypeVO;
import com.ralsarex.smxc.bean.PayCodeVO;
import com.ralsarex.smxc.bean.RedPacketPayVO;
import com.ralsarex.smxc.bean.WashCalcCardPayVO;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit2.Call;

public class PayPresenter extends BasePresenter<PayPresenter.PayView> implements CouponCodes {

    public interface PayView extends ContextProvider {
        void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO);
        void showUser(UserVO userVO);
        void showRedPacketPay(RedPacketPayVO redPacketPayVO);
        void showWashCalcCardPay(WashCalcCardPayVO washCalcCardPayVO);
        void showError(String err);
        void showPayCodes(ArrayList<PayCodeVO> payCodeVOs);
        void showDeductionTypes(ArrayList<DeductionTypeVO> deductionTypeVOs);
        void showPayAmount(int amount);
    }

    public void loadDeductionTypes(String orderId) {
        Call<ArrayList<DeductionTypeVO>> deductionTypeVOCall = fuserApi.getDeductions(orderId);
        deductionTypeVOCall.enqueue(new ApiCallback<ArrayList<DeductionTypeVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<DeductionTypeVO> deductionTypeVOs) {
                if (view != null) {
                    // The list is passed as received, so a null or empty list reaches the view.
                    view.showDeductionTypes(deductionTypeVOs);
                }
            }
        });
    }

    public void loadRedPacketPay(String orderId) {
        Call<RedPacketPayVO> redPacketPayVOCall = fuserApi.getRedPacketForPay(orderId);
        redPacketPayVOCall.enqueue(new ApiCallback<RedPacketPayVO>(context()) {
            @Override
            public void onSuccess(RedPacketPayVO redPacketPayVO) {
                // A null body is dropped here, unlike loadDeductionTypes, which forwards its list
                // unchecked.
                if (redPacketPayVO != null) {
                    if (view != null) {
                        view.showRedPacketPay(redPacketPayVO);
                    }
                }
            }
        });
    }

    public void loadWashCalcCardPay(String orderId) {
        Call<WashCalcCardPayVO> washCalcCardPayVOCall = fuserApi.getWashCardPayList(orderId);
        washCalcCardPayVOCall.enqueue(new ApiCallback<WashCalcCardPayVO>(context()) {
            @Override
            public void onSuccess(WashCalcCardPayVO washCalcCardPayVO) {
                if (washCalcCardPayVO != null) {
                    if(view != null) {
                        view.showWashCalcCardPay(washCalcCardPayVO);
                    }
                }
            }
        });
    }

    public void loadPayCodes(String orderId) {  //获取支付码列表
        Call<ArrayList<PayCodeVO>> codeVOCall = fuserApi.getPayWays(orderId, 10);
        codeVOCall.enqueue(new ApiCallback<ArrayList<PayCodeVO>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<PayCodeVO> payCodeVOs) {
                if (view != null) {
                    view.showPayCodes(payCodeVOs);
                }
            }

            // Failure becomes showPayCodes(null), so the view gets a call on both outcomes and
            // must handle a null list.
            @Override
            public void onFailure(Call<ArrayList<PayCodeVO>> call, Throwable t) {
                if (view != null) {
                    view.showPayCodes(null);
                }
            }
        });
    }

    public void payZeroAmount(String orderId) {  //0元支付
        // Gets the API from the ApiClient singleton instead of the inherited fuserApi field.
        Call<JsonObject> jsonObjectCall = ApiClient.getInstance().getFuserApi().payForZero(orderId);

        jsonObjectCall.enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // Success is published even when no view is held, since nothing in this callback
                // checks view.
                PubEventBus.getInstance().post(new PaySuccessEvent());
                // PayPresenter.this picks the presenter's context() from inside the anonymous
                // ApiCallback.
                MobclickAgent.onEvent(PayPresenter.this.context(), "order_pay_success", TrackParams.create().put("pay_way", "0元支付"));
            }

            @Override
            public void handleError(String code, String message) {
                // The base error handling runs first, then the failure is logged with the server
                // message as the reason.
                super.handleError(code, message);
                MobclickAgent.onEvent(PayPresenter.this.context(), "order_pay_fail", TrackParams.create().put("pay_way", "0元支付").put("pay_fail_reason", message));
            }
        });
    }


    public void loadPayAmount(String orderId, String orderTypeId, String code){  //需要加载每个订单的支付金额
        Call<JsonObject> call = fuserApi.consumeDeduction(orderId, orderTypeId, code);
        call.enqueue(new ApiCallback<JsonObject>(context()) {

            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (jsonObject != null && view != null) {
                    // payAmount is read as an int through JsonHelper and passed on unconverted.
                    view.showPayAmount(JsonHelper.getInt(jsonObject, "payAmount"));
                }
            }
        });
    }

    /**
     * payType chooses the SDK: "8003" reads the Alipay block of the PaymentVO and "1202" the
     * WeChat block. payType must not be null, since switching on a null String throws
     * NullPointerException.
     */
    public void pay(String payType, ThirdPartyPayVO tpVO) {  //按支付方式编号发起第三方支付
        appApi.requestThirdPartyPay(tpVO).enqueue(new ApiCallback<PaymentVO>(context()) {
            @Override
            public void onSuccess(PaymentVO paymentVO) {
                // With no view held, the payment is dropped before any SDK is started.
                if (view == null) {
                    return;
                }
                if (paymentVO == null) {
                    view.showError("支付出现问题，请稍候再试");
                    return;
                }
                // Any other payType ends here with no SDK call and no error shown.
                switch (payType) {
                    case "8003":
                        AlipayMobileResVO alipayMobileResVO = paymentVO.getAlipayMobileResVO();
                        if (alipayMobileResVO == null) {
                            view.showError("支付异常，请稍候再试");
                            return;
                        }
                        payWithAlipay(alipayMobileResVO);
                        break;
                    case "1202":
                        WeiXinAppResponseVO weiXinAppResponseVO = paymentVO.getWeiXinAppResponseVO();
                        if (weiXinAppResponseVO == null) {
                            view.showError("支付异常，请稍候再试");
                            return;
                        }
                        payWithWeChat(weiXinAppResponseVO);
                        break;
                }
            }
        });
    }

    private void payWithAlipay(AlipayMobileResVO aliPayInfo) {
        // context() must be an Activity, or the cast throws ClassCastException. Success and
        // failure are posted to the bus and tracked, while the waiting state does neither.
        AliPay.create((Activity) context()).setAlipayMobileResVO(aliPayInfo).setOnAliPayResultListener(new AliPay.OnAliPayResultListener() {
            @Override
            public void onPaySuccess() {
                PubEventBus.getInstance().post(new PaySuccessEvent());
                MobclickAgent.onEvent(context(), "order_pay_success", TrackParams.create().put("pay_way", "支付宝"));
            }

            @Override
            public void onPayWaiting() {}

            @Override
            public void onPayFailed(String message) {
                PubEventBus.getInstance().post(new PayFailureEvent(0, message));
                MobclickAgent.onEvent(context(), "order_pay_fail", TrackParams.create().put("pay_way", "支付宝").put("pay_fail_reason", message));
            }
        }).pay();
    }

    private void payWithWeChat(WeiXinAppResponseVO response) {
        PayReq req = new PayReq();
        // The API is created with a null app id; the app id from the response is registered just
        // before sending.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context(), null);
        // Every PayReq field, including the sign, is copied unchanged from the server response.
        req.appId = response.getAppId();
        req.partnerId = response.getPartnerId();
        req.nonceStr = response.getNoncestr();
        req.prepayId = response.getPrepayId();
        req.packageValue = response.getWxPackage();
        req.sign = response.getSign();
        req.timeStamp = response.getTimestamp();
        // 将该app注册到微信
        msgApi.registerApp(response.getAppId());
        // sendReq hands the request to the WeChat app; the payment result does not come back
        // through this method.
        msgApi.sendReq(req);
    }

    public void loadOrderDetail(String orderId) {
        Call<SmxcOrderDetailVO> orderDetailVOCall = fuserApi.getOrderDetail(orderId);
        orderDetailVOCall.enqueue(new ApiCallback<SmxcOrderDetailVO>(context()) {
            @Override
            public void onSuccess(SmxcOrderDetailVO smxcOrderDetailVO) {
                // The detail is forwarded unchecked, so a null body reaches showOrderDetail.
                if (view != null) {
                    view.showOrderDetail(smxcOrderDetailVO);
                }
            }
        });
    }

    public void loadUser() {
        Call<UserVO> userVOCall = appApi.getUser();
        // Unlike the other loaders here, this callback is built with an explicit true as its
        // second argument.
        userVOCall.enqueue(new ApiCallback<UserVO>(context(), true) {
            @Override
            public void onSuccess(UserVO userVO) {
                if (view != null) {
                    view.showUser(userVO);
                }
            }
        });
    }

}
