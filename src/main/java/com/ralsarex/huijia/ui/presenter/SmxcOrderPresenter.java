/*
 * Asks for the first order of one category and tells the view whether such an order exists.
 * loadOrder raises the loading flag and requests page 0 with size 1. On success it lowers the flag
 * and passes either that order, or visible=false with null. On error it lowers the flag without
 * reporting a list.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.SmxcOrderListVoPage;

/**
 * 上门服务首页：查询该品类正在进行的订单
 */
public class SmxcOrderPresenter extends BasePresenter<SmxcOrderPresenter.View> {

    public interface View extends ContextProvider {
        void onLoadingChanged(boolean loading);

        void onOrderListLoaded(boolean visible, SmxcOrderListVO data);

        void onAddressLoaded(AddressVO addressVO);
    }

    //只取进行中订单的第一条
    public void loadOrder(String categoryCode) {
        if (view != null) {
            view.onLoadingChanged(true);
        }
        // Page 0 of size 1 returns at most one order, which is why only index 0 is read below.
        fuserApi.getOrdersByStatusAndCategories(categoryCode, "1", 0, 1)
                .enqueue(new ApiCallback<SmxcOrderListVoPage>(context(), false) {
                    @Override
                    public void onSuccess(SmxcOrderListVoPage page) {
                        if (view == null) {
                            return;
                        }
                        // If the view is gone when the response arrives, the flag is left raised,
                        // because there is no page to update.
                        view.onLoadingChanged(false);
                        if (page != null && page.getContent() != null && page.getContent().size() > 0) {
                            view.onOrderListLoaded(true, page.getContent().get(0));
                        } else {
                            view.onOrderListLoaded(false, null);
                        }
                    }

                    @Override
                    public void handleError(String code, String message) {
                        super.handleError(code, message);
                        if (view != null) {
                            view.onLoadingChanged(false);
                        }
                    }
                });
    }
}
