/*
 * Runs a two-request phone change through mainApi. sendVerifyCode calls verifyPhone and reports
 * either a sent code or the error. submitVerifyCode calls changePhone and reports success. No
 * state is kept between the two calls; the view supplies every value each time.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class PhoneVerifyPresenter extends BasePresenter<PhoneVerifyPresenter.PhoneVerifyView> {

    public void sendVerifyCode(String phoneNumber, String verifyCode, String verifyKey) {
        mainApi.verifyPhone(phoneNumber, verifyCode, verifyKey)
                .enqueue(new ApiCallback<Empty>(context(), false) {
                    @Override
                    public void onSuccess(Empty empty) {
                        view.onCodeSent();
                    }

                    @Override
                    public void handleError(String code, String msg) {
                        // Errors skip super.handleError and go straight to the view with the
                        // server code and message, so the view decides how to show them.
                        view.showVerifyError(code, msg);
                    }
                });
    }

    public void submitVerifyCode(String phoneNumber, String code, String verifyCode) {
        mainApi.changePhone(phoneNumber, code, verifyCode).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                view.onCodeVerified();
            }
        });
    }


    public interface PhoneVerifyView extends ContextProvider {

        void showVerifyError(String code, String msg);

        void onCodeSent();

        void onCodeVerified();
    }

}
