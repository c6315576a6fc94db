/*
 * Redeems a code on the server as either a wash card or a coupon. Both methods send the same
 * useTicket call with a different type string. On success they tell the view the code is redeemed,
 * then post a CodeEvent on the shared event bus: the wash card path posts code 1001 and the coupon
 * path posts 1000.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class CodeRedeemPresenter extends BasePresenter<CodeRedeemPresenter.CodeRedeemView> implements CouponCodes {

    /**
     * The event is posted even when view is null, so subscribers still hear of the redemption
     * while no view is attached.
     */
    public void redeemWashCard(String code, String userId) {
        appApi.useTicket(code, "card", userId).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject result) {
                if (view != null) {
                    view.showRedeemed();
                }
                PubEventBus.getInstance().post(new CodeEvent(1001));
            }
        });
    }

    public void redeemCoupon(String code, String userId) {
        appApi.useTicket(code, "coupon", userId).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject result) {
                if (view != null) {
                    view.showRedeemed();
                }
                PubEventBus.getInstance().post(new CodeEvent(1000));
            }
        });
    }

    public interface CodeRedeemView extends ContextProvider {
        void showRedeemed();
    }
}
