/*
 * Asks the server for a user's orders with status "1", from page 0 with Integer.MAX_VALUE as the
 * page size. It tells the view whether any order exists and passes the first one. Error code
 * "010006" clears the application's user and is reported as no order; any other error goes to
 * showError.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.SmxcOrderListVoPage;

public class OrderPresenter extends BasePresenter<OrderPresenter.OrderView> {

    public void loadLatestOrder(final String userId) {
        fuserApi.getOrdersByStatusAndCategories(userId, "1", 0, Integer.MAX_VALUE)
                .enqueue(new ApiCallback<SmxcOrderListVoPage>(context(), false) {
                    @Override
                    public void onSuccess(SmxcOrderListVoPage data) {
                        if (view != null) {
                            // Only the first element is passed on. A null page, null content or an
                            // empty list all report hasDoing false with a null order.
                            if (data != null && data.getContent() != null && data.getContent().size() > 0) {
                                view.onLatestOrder(true, data.getContent().get(0));
                            } else {
                                view.onLatestOrder(false, null);
                            }
                        }
                    }

                    @Override
                    public void handleError(String errCode, String errMsg) {
                        if (view != null) {
                            if ("010006".equals(errCode)) {
                                // This sits inside the view null check, so the user is cleared
                                // only when a view is attached.
                                HuijiaApplication.getInstance().setUser((User) null);
                                view.onLatestOrder(false, null);
                            } else {
                                view.showError(errMsg);
                            }
                        }
                    }
                });
    }

    public interface OrderView extends ContextProvider {

        void showError(String errMsg);

        void onLatestOrder(boolean hasDoing, SmxcOrderListVO lastOrder);
    }
}
