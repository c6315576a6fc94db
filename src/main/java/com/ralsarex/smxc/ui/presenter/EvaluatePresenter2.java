/*
 * Backs the evaluation share page. One request loads the evaluation to show, and another loads the
 * string used for sharing. The two requests are independent, so either may answer first.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.bean.EvaluateRespVO;

/**
 * 评价分享页：加载评价内容和分享参数
 */
public class EvaluatePresenter2 extends BasePresenter<EvaluatePresenter2.View> {

    /**
     * Both methods check view and the payload for null before calling it.
     */
    public interface View extends ContextProvider {
        void setShareParam(String shareParam);

        void showEvaluate(EvaluateRespVO evaluateRespVO);
    }

    public void loadEvaluate(String orderId) {
        fuserApi.getEvaluate(orderId).enqueue(new ApiCallback<EvaluateRespVO>(context()) {
            @Override
            public void onSuccess(EvaluateRespVO evaluate) {
                if (view != null && evaluate != null) {
                    view.showEvaluate(evaluate);
                }
            }
        });
    }

    //分享参数在返回的 result 中
    public void loadShareParam(String orderId) {
        // Passes false as the second ApiCallback argument, where loadEvaluate passes only the
        // context.
        fuserApi.getEvaluateShareParam(orderId).enqueue(new ApiCallback<JsonObject>(context(), false) {
            @Override
            public void onSuccess(JsonObject result) {
                if (view != null && result != null) {
                    // Reads the "result" member of the reply through StringUtils.getJsonString and
                    // hands it to the view as the share parameter.
                    view.setShareParam(StringUtils.getJsonString(result, "result"));
                }
            }
        });
    }
}
