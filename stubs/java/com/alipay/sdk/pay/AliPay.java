// Stand-in for the Alipay payment helper AliPay: the payment service is not rebuilt, so every
// payment ends in onPayFailed and nothing is paid.
package com.alipay.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AliPay {

    private OnAliPayResultListener listener;

    public static AliPay create(Activity activity) {
        return new AliPay();
    }

    public AliPay setAlipayMobileResVO(AlipayMobileResVO payInfo) {
        return this;
    }

    public AliPay setOnAliPayResultListener(OnAliPayResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void pay() {
        final OnAliPayResultListener listener = this.listener;
        if (listener == null) {
            return;
        }
        // The answer comes later on the main thread, as the payment screen's would.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPayFailed("支付宝支付不可用");
            }
        });
    }

    public interface OnAliPayResultListener {

        void onPaySuccess();

        void onPayWaiting();

        void onPayFailed(String message);
    }
}
