/*
 * Drives a two-step Unicom payment for a view. submitPay sends the payment details and passes the
 * payOrderId from the reply to the view. confirmPay then sends the confirmation and tells the view
 * once the server accepts it. Both requests run asynchronously through appApi and report only
 * success to the view; failures go to the default ApiCallback handling.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.pay.ChinaUnicomConfirmPayVO;
import com.ralsarex.huijia.bean.pay.ChinaUnicomPayVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;

public class ChinaUnicomPayPresenter extends BasePresenter<ChinaUnicomPayPresenter.ChinaUnicomPayView> {

    public void submitPay(ChinaUnicomPayVO payVo) {
        appApi.requestUnicomPay(payVo).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject result) {
                // The order id is read by key from the raw JSON reply rather than from a typed
                // bean.
                String payOrderId = StringUtils.getJsonString(result, "payOrderId");
                view.showPayOrderId(payOrderId);
            }
        });
    }

    public void confirmPay(ChinaUnicomConfirmPayVO payVo) {
        appApi.confirmUnicomPay(payVo).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty obj) {
                view.onPayConfirmed();
            }
        });
    }

    public interface ChinaUnicomPayView extends ContextProvider {

        void showPayOrderId(String payOrderId);

        void onPayConfirmed();
    }

}
