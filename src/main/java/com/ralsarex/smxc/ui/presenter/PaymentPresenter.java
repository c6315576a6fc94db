/*
 * Starts third-party payments and reports how they end. pay wraps an order id and pay code in a
 * ThirdPartyPayVO for payThirdParty, while payByOrder asks fuserApi to create the payment. Both
 * then switch on the pay code to hand the returned PaymentVO to the WeChat SDK, Alipay, the
 * UnionPay control, UnionPay SE pay or, in payThirdParty only, a web page. Alipay's listener and
 * handleActivityResult report outcomes as PaySuccessEvent or PayFailureEvent on PubEventBus. The
 * static seType is shared by every instance and is filled by querySePayInfo or by the first SE
 * payment.
 */
package com.ralsarex.smxc.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.pay.AliPay;
import com.alipay.sdk.pay.AlipayMobileResVO;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.pay.PaymentVO;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;
import com.ralsarex.huijia.event.PayFailureEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.payment.UnionPayHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

public class PaymentPresenter<V extends PaymentPresenter.PaymentView> extends BasePresenter<V> {

    /**
     * Shared by every PaymentPresenter instance and subclass, and null until set. The SE branches
     * fill it only while it is null, so once set it keeps its value until querySePayInfo's
     * callback writes a new one.
     */
    protected static String seType = null;

    /*********************以下是支付功能*****************************************/

    public void pay(String payCode, String orderId){
        // Only the order id and pay code are set; every other field of the request keeps its
        // default.
        ThirdPartyPayVO vo = new ThirdPartyPayVO();
        vo.setOmsOrderId(orderId);
        vo.setThirdPartyPayCodeEnum(payCode);
        payThirdParty(payCode,vo);
    }

    /**
     * Both parameters are final because the anonymous callback reads them after this method
     * returns. When no view is attached at reply time, the whole switch is skipped, so no payment
     * SDK is launched for a screen that has gone.
     */
    public void payThirdParty(final String payCode, final ThirdPartyPayVO payParams){
        appApi.requestThirdPartyPay(payParams).enqueue(new ApiCallback<PaymentVO>(context()) {
            @Override
            public void onSuccess(PaymentVO data) {
                if (view != null){
                    // A null reply shows a generic error and starts no payment.
                    if (data == null){
                        view.showError("支付出现问题，请稍候再试");
                    }else {
                        switch (payCode){
                            // Code "1202" needs the WeChat response object; if it is null the
                            // callback stops with an error before any SDK call.
                            case "1202":
                                //微信支付
                                WeiXinAppResponseVO weiXinAppResponseVO = data.getWeiXinAppResponseVO();
                                if (weiXinAppResponseVO == null){
                                    view.showError("支付异常，请稍候再试");
                                    return;
                                }
                                payWeixin(weiXinAppResponseVO);
                                break;
                            // Code "8003" goes to payAlipay and, like the WeChat branch, stops
                            // with an error if its response object is null.
                            case "8003":
                                AlipayMobileResVO alipayMobileResVO = data.getAlipayMobileResVO();
                                if (alipayMobileResVO == null){
                                    view.showError("支付异常，请稍候再试");
                                    return;
                                }
                                payAlipay(alipayMobileResVO);
                                break;
                            // Code "1003" starts the UnionPay control with the serial number. An
                            // empty or null serial does nothing and shows no error, unlike the two
                            // branches above.
                            case "1003":
                                String result =data.getUpmpPaySeq();
                                if(!TextUtils.isEmpty(result)){
                                    // result 为UnionPay流水
                                    UnionPayHelper.startPay((Activity) context(),result);
                                }
                                break;
                            // These eight codes share one branch that reads the same serial field
                            // and starts SE pay.
                            case "4004":
                            case "4002":
                            case "4027":
                            case "4025":
                            case "4032":
                            case "4033":
                            case "4030":
                            case "4021":

                                String seResult = data.getUpmpPaySeq();
                                if (!TextUtils.isEmpty(seResult)){
                                    // seResult 为UnionPay流水
                                    if(seType == null) {
                                        // The SE type is the code minus its first two characters,
                                        // for example "4025" gives "25" and "4002" gives "02".
                                        // This happens only while seType is null; otherwise the
                                        // stored value is sent, even if it came from a different
                                        // code.
                                        seType = payCode.substring(2);
                                    }
                                    // The context is cast to Activity, so the view's context must
                                    // be an Activity or the cast throws ClassCastException.
                                    UnionPayHelper.startSePay((Activity) context(), seResult, seType);
                                }

                                break;
                            // Code "1009" opens a web page, passing the whole request so that its
                            // order id ends up in the URL.
                            case "1009":
                                openPayWebPage(payParams);
                                break;
                            // Any other code is ignored without an error message.
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }


    public void payByOrder(int channel,String payCode, String orderId){
        // Same dispatch as payThirdParty, but the payment is created per order through
        // fuserApi. This switch has no web page branch, so "1009" falls through to default.
        fuserApi.rechargeAccountBalance(channel,payCode,2,orderId).enqueue(new ApiCallback<PaymentVO>(context()) {
            @Override
            public void onSuccess(PaymentVO data) {
                if (view != null){
                    if (data == null){
                        view.showError("支付出现问题，请稍候再试");
                    }else {
                        // payCode is read inside this callback, so it must stay effectively final;
                        // reassigning it in payByOrder would stop compilation.
                        switch (payCode){
                            case "1202":
                                //微信支付
                                WeiXinAppResponseVO weiXinAppResponseVO = data.getWeiXinAppResponseVO();
                                if (weiXinAppResponseVO == null){
                                    view.showError("支付异常，请稍候再试");
                                    return;
                                }
                                payWeixin(weiXinAppResponseVO);
                                break;
                            case "8003":
                                AlipayMobileResVO alipayMobileResVO = data.getAlipayMobileResVO();
                                if (alipayMobileResVO == null){
                                    view.showError("支付异常，请稍候再试");
                                    return;
                                }
                                payAlipay(alipayMobileResVO);
                                break;
                            case "1003":
                                String result =data.getUpmpPaySeq();
                                if(!TextUtils.isEmpty(result)){
                                    // result 为UnionPay流水
                                    UnionPayHelper.startPay((Activity) context(),result);
                                }
                                break;
                            case "4004":
                            case "4002":
                            case "4027":
                            case "4025":
                            case "4032":
                            case "4033":
                            case "4030":
                            case "4021":

                                String seResult = data.getUpmpPaySeq();
                                if (!TextUtils.isEmpty(seResult)){
                                    // seResult 为UnionPay流水
                                    if(seType == null) {
                                        // Same derivation as in payThirdParty, e.g. "4030" gives
                                        // "30", and it also happens only while seType is null.
                                        seType = payCode.substring(2);
                                    }
                                    UnionPayHelper.startSePay((Activity) context(), seResult, seType);
                                }

                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds an Alipay request from the server response, attaches a listener and calls pay(). On
     * success it posts PaySuccessEvent and logs "order_pay_success" with pay_way. On failure it
     * posts PayFailureEvent with code 0 and the SDK's text, which is also logged as
     * pay_fail_reason.
     */
    private void payAlipay(AlipayMobileResVO alipayMobileResVO) {
        // 支付宝支付
        AliPay.create((Activity)context())
                .setAlipayMobileResVO(alipayMobileResVO)
                .setOnAliPayResultListener(new AliPay.OnAliPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        PubEventBus.getInstance().post(new PaySuccessEvent());
                        MobclickAgent.onEvent(context(),"order_pay_success", TrackParams.create().put("pay_way", "支付宝"));
                    }

                    // A waiting result posts no event and logs nothing, so listeners hear neither
                    // success nor failure for it.
                    @Override
                    public void onPayWaiting() {
                    }

                    @Override
                    public void onPayFailed(String info) {
                        PubEventBus.getInstance().post(new PayFailureEvent(0,info));
                        MobclickAgent.onEvent(context(),"order_pay_fail", TrackParams.create().put("pay_way", "支付宝").put("pay_fail_reason", info));
                    }
                })
                .pay();
    }

    /**
     * Copies seven fields from the server response into a PayReq. The API object is created with a
     * null app id, and the app id from the response is registered before sendReq, so that
     * registration must come first.
     */
    private void payWeixin(WeiXinAppResponseVO response) {
        PayReq payReq = new PayReq();
        final IWXAPI api = WXAPIFactory.createWXAPI(context(), null);
        payReq.appId = response.getAppId();
        payReq.partnerId = response.getPartnerId();
        payReq.nonceStr = response.getNoncestr();
        payReq.prepayId = response.getPrepayId();
        payReq.packageValue = response.getWxPackage();
        payReq.sign = response.getSign();
        payReq.timeStamp = response.getTimestamp();
        //注册App
        api.registerApp(response.getAppId());
        //请求支付
        api.sendReq(payReq);
    }

    private void openPayWebPage(ThirdPartyPayVO payParams){
        // The order id is joined into the URL as it is, without encoding; a null id becomes the
        // text "null" through string concatenation.
        String url = "https://m.carwash.example/api/v3/app/rest/a/pay4App?orderId="+payParams.getOmsOrderId();
        Intent intent = new Intent(context(), SynCookieWebActivity.class);
        intent.putExtra("url", url);
        // The URL goes to SynCookieWebActivity under the "url" extra, and that activity is started
        // from the presenter's context.
        context().startActivity(intent);
    }

    /***********************************回调************************************************/
    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The request and result codes are not checked; only a non-null Intent with a "pay_result"
        // extra leads to any action.
        if (data != null){
            Logger.d("========");
            String result = data.getExtras().getString("pay_result");
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
            if ("success".equalsIgnoreCase(result)) {
                // Success posts PaySuccessEvent only when a "result_data" extra is present; its
                // value is read and then discarded.
                if (data.hasExtra("result_data")) {
                    data.getExtras().getString("result_data");
                    PubEventBus.getInstance().post(new PaySuccessEvent());
                }
            } else if ("fail".equalsIgnoreCase(result)) {
                // Failure posts PayFailureEvent with code 0 and a fixed message.
                PubEventBus.getInstance().post(new PayFailureEvent(0,"支付失败"));
            } else if ("cancel".equalsIgnoreCase(result)) {
                // Cancel shows only a toast and posts no event. Any other value, or a missing one,
                // does nothing.
                AndroidUtils.showToast("你已取消了本次订单的支付！");
            }
        }
    }


    /**
     * 查询支持的NFC支付控件的信息
     */
    public void querySePayInfo() {

        // Asks UnionPay which SE payment control is on the device; the answer arrives
        // asynchronously through this callback.
        UPQuerySEPayInfoCallback mQuerySEPayInfoCallback = new UPQuerySEPayInfoCallback() {
            /**
             * 成功获取NFC 支付控件信息，回调
             */
            @Override
            public void onResult(String seName, String seType, int cardNumbers, Bundle reserved) {

                //成功获取NFC 支付控件信息


                Logger.d("seName="+seName+" seType="+seType+" cardNumber="+cardNumbers);


                // The parameter seType hides the static field, so the class-qualified name is
                // needed; a bare seType = seType would only assign the parameter to itself. The
                // field is updated even when no view is attached.
                PaymentPresenter.seType = seType;
                if (view != null){
                    view.showSeType(seType);
                }
            }

            @Override
            public void onError(String seName, String seType, String errorCode, String errorDesc) {
                // An error is only logged. If errorCode is empty a fixed text is logged, otherwise
                // errorDesc; the view is not told and seType is left unchanged.
                Logger.d(TextUtils.isEmpty(errorCode) ? "该支付方式出现异常，请使用其它支付方式" : errorDesc);
            }
        };

        UPPayAssistEx.getSEPayInfo(context(), mQuerySEPayInfoCallback);
    }

    /**
     * showError receives the messages for a missing or incomplete payment reply; showSeType
     * receives the SE type found by querySePayInfo.
     */
    public interface PaymentView extends ContextProvider {
        void showError(String info);
        void showSeType(String seType);
    }
}
