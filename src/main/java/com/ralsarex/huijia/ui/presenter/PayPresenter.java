/*
 * Starts payment for an order and builds the amounts shown on the pay screen. pay asks the server
 * for third-party payment data and, by the pay type code, hands it to the WeChat SDK, the Alipay
 * SDK, or a web page opened in SynCookieWebActivity. loadPayInfo reads the order detail and turns
 * it into a PayInfo with the original amount and the price after delivery cost and discounts. Only
 * the Alipay path reports success or failure back to the view and the event bus.
 */
package com.ralsarex.huijia.ui.presenter;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.pay.AliPay;
import com.alipay.sdk.pay.AlipayMobileResVO;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.DiscountVO;
import com.ralsarex.huijia.bean.OrderDetailVO;
import com.ralsarex.huijia.bean.OrderVO;
import com.ralsarex.huijia.bean.pay.PayInfo;
import com.ralsarex.huijia.bean.pay.PaymentVO;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;
import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.OrderStatusUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayPresenter extends BasePresenter<PayPresenter.PayView> implements CouponCodes {

    public void pay(final String payType, final ThirdPartyPayVO thirdPartyPay) {
        appApi.requestThirdPartyPay(thirdPartyPay).enqueue(new ApiCallback<PaymentVO>(context()) {
            @Override
            public void onSuccess(PaymentVO result) {
                // Nothing happens while the view is detached; a null result shows an error and
                // stops.
                if (view != null) {
                    if (result == null) {
                        view.showError("支付出现问题，请稍候再试");
                        return;
                    }
                    // Code 1202 goes to WeChat, 8003 goes to Alipay and 1009 goes to the web page;
                    // any other code does nothing. The first two need their matching part of the
                    // response, or an error is shown, while the web page uses only the request.
                    switch (payType) {
                        case "1202":
                            WeiXinAppResponseVO wx = result.getWeiXinAppResponseVO();
                            if (wx != null) {
                                payWithWeixin(wx);
                            } else {
                                view.showError("支付异常，请稍候再试");
                            }
                            break;
                        case "8003":
                            AlipayMobileResVO alipay = result.getAlipayMobileResVO();
                            if (alipay != null) {
                                payWithAlipay(alipay);
                            } else {
                                view.showError("支付异常，请稍候再试");
                            }
                            break;
                        case "1009":
                            payWithH5(thirdPartyPay);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 执行支付宝支付
     *
     * @param response 支付宝支付调用服务接口的返回
     */
    private void payWithAlipay(AlipayMobileResVO response) {
        // context() is cast to Activity, so this path works only when the view's context is an
        // Activity.
        AliPay.create((Activity) context()).setAlipayMobileResVO(response)
                .setOnAliPayResultListener(new AliPay.OnAliPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        if (view != null) {
                            // The PaySuccessEvent is posted only while a view is attached, inside
                            // the same check as showPaySuccess.
                            PubEventBus.getInstance().post(new PaySuccessEvent());
                            view.showPaySuccess();
                        }
                    }

                    @Override
                    public void onPayWaiting() {
                    }

                    @Override
                    public void onPayFailed(String errorDetail) {
                        if (view != null) {
                            view.showPayFailed(errorDetail);
                        }
                    }
                }).pay();
    }

    /**
     * 执行微信支付
     *
     * @param response 微信支付调用服务接口的返回
     */
    private void payWithWeixin(WeiXinAppResponseVO response) {
        //调用微信支付
        PayReq req = new PayReq();
        // The request fields are copied one to one from the server response, the app id is
        // registered, and the request is sent; sendReq's return value is ignored, so this method
        // gives the view no result.
        IWXAPI api = WXAPIFactory.createWXAPI(context(), null);
        req.appId = response.getAppId();
        req.partnerId = response.getPartnerId();
        req.nonceStr = response.getNoncestr();
        req.prepayId = response.getPrepayId();
        req.packageValue = response.getWxPackage();
        req.sign = response.getSign();
        req.timeStamp = response.getTimestamp();
        api.registerApp(response.getAppId());
        api.sendReq(req);
    }

    private void payWithH5(ThirdPartyPayVO thirdPartyPay) {
        // The page address carries only the value of getOmsOrderId from the request, and the web
        // activity is started from the presenter's context.
        String url = "https://m.payment.example/api/v3/app/rest/a/pay4App?orderId=" + thirdPartyPay.getOmsOrderId();
        Intent intent = new Intent(context(), SynCookieWebActivity.class);
        intent.putExtra("url", url);
        context().startActivity(intent);
    }

    public void loadPayInfo(final String orderId) {
        appApi.getOrderDetail(orderId).enqueue(new ApiCallback<OrderDetailVO>(context()) {
            @Override
            public void onSuccess(OrderDetailVO result) {
                //TODO 根据OrderDetail生成支付信息
                if (result != null && !CollectionUtils.isArrayEmpty(result.getOrderVOs())) {
                    PayInfo payInfo = new PayInfo();
                    payInfo.setOrderId(orderId);
                    // The order type is fixed to 3 for every pay info built here.
                    payInfo.setOrderType(3);
                    OrderVO[] orderVOs = result.getOrderVOs();
                    // sumOrderTotals supplies the original total at index 0 and the current total
                    // at index 1; if it returns null, amount and price stay unset but the pay info
                    // is still shown.
                    int[] sumResult = OrderStatusUtils.sumOrderTotals(orderVOs);
                    if (sumResult != null) {
                        int originalAmount = sumResult[0];
                        int currentAmount = sumResult[1];
                        payInfo.setAmount(originalAmount);
                        DiscountVO[] discountVOs = result.getDiscountVOs();
                        int discountAmount = 0;
                        if (!CollectionUtils.isArrayEmpty(discountVOs)) {
                            int count = discountVOs.length;
                            for (int i = 0; i < count; i++) {
                                discountAmount += discountVOs[i].getAmount();
                            }
                        }
                        // Example: a current total of 5000, delivery cost 500 and discounts of 300
                        // and 200 give 5000 + 500 - 500 = 5000.
                        payInfo.setPrice(currentAmount + result.getDeliveryCost() - discountAmount);
                    }
                    // Commodity and shop names are filled only for a single order; with several
                    // orders they stay unset.
                    if (orderVOs.length == 1) {
                        payInfo.setCommodityName(orderVOs[0].getCommodityName());
                        payInfo.setShopName(orderVOs[0].getShopName());
                    }
                    if (view != null) {
                        view.showPayInfo(payInfo);
                    }
                }
            }
        });
    }

    public interface PayView extends ContextProvider {
        void showPayInfo(PayInfo payInfo);

        void showPayFailed(String errorMsg);

        void showError(String errorMsg);

        void showMessage(String message);

        void showPaySuccess();
    }
}
