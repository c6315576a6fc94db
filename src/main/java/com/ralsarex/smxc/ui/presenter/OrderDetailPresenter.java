/*
 * Loads one order's detail, confirms the order and queries its boolean result for an
 * OrderDetailView. The order id given to the constructor is used only by loadOrderDetail;
 * confirmOrder and checkResult take their id as an argument. OrderDetailCallback lets a page that
 * only needs the detail implement a single method, with the other view callbacks turned into
 * no-ops.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.JsonHelper;

import retrofit2.Call;

public class OrderDetailPresenter extends BasePresenter<OrderDetailPresenter.OrderDetailView> {

    /**
     * Set once in the constructor and read again on each loadOrderDetail call.
     */
    String orderId;

    public OrderDetailPresenter(String orderId) {
        this.orderId = orderId;
    }

    public interface OrderDetailView extends ContextProvider {
        void onOrderConfirmed();
        void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO);
        void showResult(boolean result);
    }

    /**
     * 只关心订单详情的页面，详情经 onOrderDetailLoaded 送达
     */
    public interface OrderDetailCallback extends OrderDetailView {
        /**
         * Receives whatever showOrderDetail gets, including a null detail, since loadOrderDetail
         * does not check the body.
         */
        void onOrderDetailLoaded(SmxcOrderDetailVO vo);

        @Override
        default void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO) {
            onOrderDetailLoaded(smxcOrderDetailVO);
        }

        @Override
        default void onOrderConfirmed() {
        }

        @Override
        default void showResult(boolean result) {
        }
    }

    public void loadOrderDetail() {
        Call<SmxcOrderDetailVO> smxcOrderDetailVOCall = fuserApi.getOrderDetail(orderId);
        smxcOrderDetailVOCall.enqueue(new ApiCallback<SmxcOrderDetailVO>(context()) {
            @Override
            public void onSuccess(SmxcOrderDetailVO smxcOrderDetailVO) {
                if (view != null) {
                    view.showOrderDetail(smxcOrderDetailVO);
                }
            }
        });
    }

    public void confirmOrder(String id) {
        // Confirming calls the same finishOrder endpoint the other presenters use to finish an
        // order, then reports onOrderConfirmed.
        Call<Empty> emptyCall = fuserApi.finishOrder(id);
        emptyCall.enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                if (view != null) {
                    view.onOrderConfirmed();
                }
            }
        });
    }

    public void checkResult(String id) {
        Call<JsonObject> jsonObjectCall = fuserApi.getOrderResult(id);
        jsonObjectCall.enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // Both a view and a body are needed; the result field is read through JsonHelper.
                if (view != null && jsonObject != null) {
                    boolean result = JsonHelper.getBoolean(jsonObject, "result");
                    view.showResult(result);
                }
            }
        });
    }

}
