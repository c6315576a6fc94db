/*
 * Drives the order evaluation screen in two steps. It loads the order detail to show who served
 * it, then submits the user's evaluation and tells the view on success. Both callbacks skip the
 * view when it is null.
 */
package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.EvaluateVO;

/**
 * 订单评价：加载订单中的美车师信息，提交评价
 */
public class EvaluatePresenter extends BasePresenter<EvaluatePresenter.EvaluateView> {

    public interface EvaluateView extends ContextProvider {
        void showOrderDetail(SmxcOrderDetailVO orderDetail);

        void onEvaluateSuccess();
    }

    public void loadOrderDetail(String orderId) {
        fuserApi.getOrderDetail(orderId).enqueue(new ApiCallback<SmxcOrderDetailVO>(context()) {
            @Override
            public void onSuccess(SmxcOrderDetailVO orderDetail) {
                // A null detail is ignored, so the view is called only with a real order.
                if (view != null && orderDetail != null) {
                    view.showOrderDetail(orderDetail);
                }
            }
        });
    }

    /**
     * Sends the evaluation as it was filled through EvaluateVO's setters; a failure does not reach
     * the view here.
     */
    public void submitEvaluate(EvaluateVO evaluate) {
        fuserApi.submitEvaluate(evaluate).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                if (view != null) {
                    view.onEvaluateSuccess();
                }
            }
        });
    }
}
