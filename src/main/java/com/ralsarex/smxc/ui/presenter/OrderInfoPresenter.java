/*
 * Adds three lookups to the payment presenter for an order info screen: the current user, the
 * order detail and the member order. Each result goes to the view, which must also implement the
 * payment view contract inherited through PaymentView.
 */
package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.smxc.bean.WcwMemberOrderVO;

public class OrderInfoPresenter extends PaymentPresenter<OrderInfoPresenter.OrderInfoView> {

    public void loadUserInfo() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), true) {
            @Override
            public void onSuccess(UserVO user) {
                // A null user is forwarded as-is, and so is a null order detail below, so both
                // view methods must accept null.
                if (view != null) {
                    view.showUser(user);
                }
            }
        });
    }

    public void loadOrderDetail(String orderId) {
        fuserApi.getOrderDetail(orderId).enqueue(new ApiCallback<SmxcOrderDetailVO>(context()) {
            @Override
            public void onSuccess(SmxcOrderDetailVO smxcOrderDetailVO) {
                if (view != null) {
                    view.showOrderDetail(smxcOrderDetailVO);
                }
            }
        });
    }

    public void loadMemberOrder(String orderId) {
        fuserApi.getMemberOrderInfo(orderId).enqueue(new ApiCallback<WcwMemberOrderVO>(context()) {
            @Override
            public void onSuccess(WcwMemberOrderVO wcwMemberOrderVO) {
                // Unlike the other two lookups, this one drops a null member order instead of
                // forwarding it.
                if (wcwMemberOrderVO == null || view == null) {
                    return;
                }

                view.showMemberOrder(wcwMemberOrderVO);
            }
        });
    }

    public interface OrderInfoView extends PaymentView {

        void showOrderDetail(SmxcOrderDetailVO orderDetail);

        void showUser(UserVO user);

        void showMemberOrder(WcwMemberOrderVO memberOrder);
    }
}
