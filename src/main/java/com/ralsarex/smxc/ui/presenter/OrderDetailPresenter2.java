/*
 * Drives an order detail screen. It loads the order, its flow records, a boolean result flag and
 * an app menu, and it cancels the order on request. Each request is independent and reports only
 * to the view, except cancellation, which also posts an operate event on the default EventBus for
 * any subscribers. Null responses are dropped without notifying the view.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.event.MeicheshiOperateEvent;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.JsonHelper;
import com.ralsarex.smxc.bean.CancelOrderRequestVO;
import com.ralsarex.smxc.bean.OrderFlowVO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class OrderDetailPresenter2 extends BasePresenter<OrderDetailPresenter2.OrderDetailView> {

    public void loadOrderDetail(String orderId) {
        fuserApi.getOrderDetail(orderId).enqueue(new ApiCallback<SmxcOrderDetailVO>(context()) {
            @Override
            public void onSuccess(SmxcOrderDetailVO order) {
                if (view == null || order == null) {
                    return;
                }

                view.showOrderDetail(order);
            }
        });
    }

    public void loadOrderFlow(String orderId) {
        fuserApi.getOrderFlow(orderId).enqueue(new ApiCallback<ArrayList<OrderFlowVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<OrderFlowVO> flows) {
                // Only a null list is dropped; an empty flow list still reaches showOrderFlow.
                if (flows == null || view == null) {
                    return;
                }

                view.showOrderFlow(flows);
            }
        });
    }

    public void cancelOrder(String orderId) {
        CancelOrderRequestVO request = new CancelOrderRequestVO();
        request.setOrderId(orderId);
        fuserApi.cancelOrder(request).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                // The event is posted only while a view is attached. If the view is null the
                // server-side cancellation still succeeds, but nothing is broadcast.
                if (view != null) {
                    view.onCancelled();
                    EventBus.getDefault().post(new MeicheshiOperateEvent(0));
                }
            }
        });
    }

    public void loadOrderResult(String orderId) {
        fuserApi.getOrderResult(orderId).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject object) {
                if (view == null || object == null) {
                    return;
                }

                // Only the "result" boolean of the response object is read, and it is passed to
                // showLoading.
                view.showLoading(JsonHelper.getBoolean(object, "result"));
            }
        });
    }

    public void loadAppMenu() {
        // The menu is requested for the current city, with fixed version and identifier strings
        // passed as they are.
        String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        appApi.getAppMenus("v10.0.0", "62", cityCode).enqueue(new ApiCallback<AppMenuVO>(context(), false) {
            @Override
            public void onSuccess(AppMenuVO appMenuVO) {
                // A menu with no rows is treated like a null menu and ignored.
                if (appMenuVO == null || view == null
                        || CollectionUtils.isArrayEmpty(appMenuVO.getRows())) {
                    return;
                }

                view.showAppMenu(appMenuVO);
            }

            // The override is empty and does not call the base handler, so a failed menu request
            // leaves the view exactly as it was.
            @Override
            public void handleError(String code, String message) {
            }
        });
    }

    public void fetchCityCode() {
        HuijiaApplication.getInstance().getLocation().getCityCode();
    }

    public interface OrderDetailView extends ContextProvider {

        void showOrderDetail(SmxcOrderDetailVO order);

        void showOrderFlow(ArrayList<OrderFlowVO> flows);

        void showLoading(boolean result);

        void onCancelled();

        void showAppMenu(AppMenuVO appMenu);
    }
}
