/*
 * Requests an SMS verification code for a phone number and tells the view once the server accepts
 * the request.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class VerifyCodePresenter4 extends BasePresenter<VerifyCodePresenter4.VerifyCodeView> {
    public interface VerifyCodeView extends ContextProvider {
        void onCodeSent();
    }

    public void sendSmsCode(final String phone) {
        // Only success is handled, so the view hears nothing when sending fails.
        appApi.getCheckCode(phone, "1").enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                view.onCodeSent();
            }
        });
    }
}
