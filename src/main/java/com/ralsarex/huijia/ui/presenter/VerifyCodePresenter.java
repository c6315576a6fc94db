/*
 * Handles the code-based flow that ends in resetPasswordByCode. sendCode requests an SMS code of
 * type "2". requestVerifyCode validates the captcha, then passes both the user's code and the
 * server's newVerifyCode to submitCode. Results reach the view as onCodeSent, onCodeExpired,
 * onSubmitSuccess or onSubmitFailed.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class VerifyCodePresenter extends BasePresenter<VerifyCodePresenter.VerifyCodeView> {

    public void sendCode(String phone, String captcha) {
        mainApi.sendSmsCode(phone, "2", captcha).enqueue(new ApiCallback<Empty>(context()) {
            @Override public void onSuccess(Empty data) {
                if(view != null){
                    view.onCodeSent();
                }
            }

            @Override public void handleError(String errCode, String message) {
                // Error "2003" goes to onCodeExpired, and every other error gets ApiCallback's
                // default handling.
                if("2003".equals(errCode)){
                    if(view != null){
                        view.onCodeExpired();
                    }
                }else {
                    super.handleError(errCode, message);
                }
            }

        });
    }

    public void requestVerifyCode(final String phone, final String code, String captcha) {
        mainApi.validateSmsCode(phone, "2", captcha, "1", "0").enqueue(new ApiCallback<JsonObject>(context()) {
            @Override public void onSuccess(JsonObject data) {
                // The reset is only submitted while a view is attached. If the view is gone, the
                // validated code is dropped.
                if(view != null){
                    String newCode = data.get("newVerifyCode").getAsString();
                    submitCode(phone, code, newCode);
                }
            }

            @Override public void handleError(String errCode, String message) {
                super.handleError(errCode, message);
            }
        });
    }

    private void submitCode(String phone, String verifyCode, String newCode) {
        // Sends the code the user entered and the newVerifyCode from validation together.
        mainApi.resetPasswordByCode(phone, verifyCode, newCode).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override public void onSuccess(JsonObject data) {
                if(view != null){
                    view.onSubmitSuccess();
                }
            }

            @Override public void handleError(String errCode, String message) {
                // Default error handling runs first, then the view is also told through
                // onSubmitFailed.
                super.handleError(errCode, message);
                if(view != null) {
                    view.onSubmitFailed();
                }
            }
        });
    }

    public interface VerifyCodeView extends ContextProvider {
        void onCodeSent();

        void onCodeExpired();

        void onSubmitFailed();

        void onSubmitSuccess();
    }
}
