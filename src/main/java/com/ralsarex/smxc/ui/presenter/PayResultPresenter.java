/*
 * Pays an order from the account balance through the given channel code and reports the outcome.
 * On success it posts a PaySuccessEvent tagged with the PAY_BY_HUIJIA constant, carrying the order
 * id, on PubEventBus. It then records a success analytics event and notifies the view. On failure
 * the base error handling still runs, and a failure analytics event with the server message as the
 * reason is recorded.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.umeng.analytics.MobclickAgent;

public class PayResultPresenter extends BasePresenter<PayResultPresenter.PayResultView> {

    public void payOrder(final String orderId, final String channelCode) {
        fuserApi.payByAccountBalance(orderId, channelCode).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                PaySuccessEvent paySuccessEvent = new PaySuccessEvent(PaySuccessEvent.PAY_BY_HUIJIA);
                // The event carries the order id, so subscribers can tell which order was paid.
                paySuccessEvent.orderId = orderId;
                PubEventBus.getInstance().post(paySuccessEvent);
                MobclickAgent.onEvent(context(),
                        "order_pay_success",
                        TrackParams.create()
                                .put("pay_way", "示例账户"));

                // The event and the analytics record are sent before the view check, so they
                // happen even when no view is attached.
                if (view != null) {
                    view.onPaymentSuccess();
                }
            }

            @Override
            public void handleError(String code, String message) {
                super.handleError(code, message);

                // The failure record uses the same pay way value as the success record and adds
                // the server message as pay_fail_reason.
                MobclickAgent.onEvent(context(),
                        "order_pay_fail",
                        (String) TrackParams.create()
                                .put("pay_way", "示例账户")
                                .put("pay_fail_reason", message));
            }
        });
    }

    public interface PayResultView extends ContextProvider {
        void onPaymentSuccess();
    }
}
