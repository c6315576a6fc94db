/*
 * Presenter for a pay screen. It creates orders, loads the order detail and the user, and fetches
 * the available pay ways. Loading pay ways first asks UnionPay for the device's SE pay info. It
 * then queries the server with a channel name derived from the reported SE type, or with null when
 * that query reports an error. Both outcomes enqueue the same callback. The reported SE type is
 * stored in the static PaymentPresenter.seType, which is shared by every payment presenter.
 */
package com.ralsarex.smxc.ui.presenter;

import android.os.Bundle;

import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.payment.UnionPayHelper;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.PaywayVO;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import java.util.ArrayList;

import retrofit2.Call;

public class PayPresenter2 extends PaymentPresenter<PayPresenter2.PayView> {

    public void submitOrder(CreateOrderRequestVO request) {
        Logger.debug("--订单信息--" + request.toString());
        fuserApi.createOrder(request).enqueue(new ApiCallback<SmxcCreateOrderResponseVO>(context()) {
            @Override
            public void onSuccess(SmxcCreateOrderResponseVO smxcCreateOrderResponseVO) {
                // The order event is posted before the view and null checks, so subscribers hear
                // of every successful creation even when no view is attached.
                PubEventBus.getInstance().post(new SmxcOrderEvent());

                if (view != null && smxcCreateOrderResponseVO != null) {
                    view.showOrderCreated(smxcCreateOrderResponseVO);
                }
            }
        });
    }

    public void loadOrderDetail(String orderId) {
        fuserApi.getOrderDetail(orderId).enqueue(new ApiCallback<SmxcOrderDetailVO>(context()) {
            @Override
            public void onSuccess(SmxcOrderDetailVO smxcOrderDetailVO) {
                // A null detail is forwarded as-is, so showOrderDetail must accept null.
                if (view != null) {
                    view.showOrderDetail(smxcOrderDetailVO);
                }
            }
        });
    }

    public void loadPayways(final String orderId, final String couponCode) {
        // A single callback instance is built before the SE query so that both of its outcomes
        // feed the same handling.
        final ApiCallback<ArrayList<PaywayVO>> callback = new ApiCallback<ArrayList<PaywayVO>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<PaywayVO> paywayVOs) {
                if (view != null) {
                    view.showPayways(paywayVOs);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PaywayVO>> call, Throwable t) {
                if (view != null) {
                    view.showPayways(null);
                }
            }
        };

        // The SE pay type reported by UnionPay is remembered and sent along with the pay way query.
        UPPayAssistEx.getSEPayInfo(context(), new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String seName, String seType, int cardNumbers, Bundle reserved) {
                // Stored before the request is sent, so later payment steps can read the SE type
                // reported here.
                PaymentPresenter.seType = seType;
                fuserApi.getNewPayWays(orderId, couponCode,
                        UnionPayHelper.channelName(seType)).enqueue(callback);
            }

            @Override
            public void onError(String seName, String seType,
                                String errorCode, String errorDesc) {
                // On error seType is not updated; it keeps whatever value an earlier successful
                // query stored.
                fuserApi.getNewPayWays(orderId, couponCode,
                        null).enqueue(callback);
            }
        });
    }

    public void loadUserInfo() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), true) {
            @Override
            public void onSuccess(UserVO user) {
                // The user is forwarded even when null.
                if (view != null) {
                    view.showUser(user);
                }
            }
        });
    }

    public interface PayView extends PaymentView {
        void showPayways(ArrayList<PaywayVO> paywayVOs);

        void showOrderCreated(SmxcCreateOrderResponseVO smxcCreateOrderResponseVO);

        void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO);

        void showUser(UserVO user);
    }
}
