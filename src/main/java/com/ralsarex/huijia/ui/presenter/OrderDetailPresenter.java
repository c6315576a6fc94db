/*
 * Fetches one order's detail and shows it; a null or empty order id sends no request at all.
 */
package com.ralsarex.huijia.ui.presenter;

import android.text.TextUtils;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.OrderDetailVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class OrderDetailPresenter extends BasePresenter<OrderDetailPresenter.OrderDetailView> {

    /**
     * Set only after a non-null result has been shown, so it stays null before the first
     * successful load and whenever the view was detached when the answer came.
     */
    public OrderDetailVO orderDetail;

    public void loadOrderDetail(final String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            appApi.getOrderDetail(orderId).enqueue(new ApiCallback<OrderDetailVO>(context()) {
                @Override
                public void onSuccess(OrderDetailVO result) {
                    if (result != null && view != null) {
                        view.showOrderDetail(result);
                        orderDetail = result;
                    }
                }
            });
        }
    }

    public interface OrderDetailView extends ContextProvider {
        void showOrderDetail(OrderDetailVO orderDetail);
    }
}
