/*
 * Sends the name, ID number, phone and account number to bind an oil card. The view is then told
 * about success or given the server's error message.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class SubmitPresenter extends BasePresenter<SubmitPresenter.SubmitView> {
    public interface SubmitView extends ContextProvider {
        void showError(String message);

        void onSubmitSuccess();
    }

    public void submit(String name, String idNumber, String phone, String accountNumber) {
        appApi.bindOilCard(name, idNumber, phone, accountNumber).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty result) {
                if (view != null) view.onSubmitSuccess();
            }

            // The base handleError is not called, so showError is the only place the failure is
            // reported. Nothing is shown if no view is set.
            @Override
            public void handleError(String errorCode, String errorMsg) {
                if (view != null) view.showError(errorMsg);
            }
        });
    }
}
