/*
 * Runs the two SMS steps of a reset screen. verifyCode sends a mobile number and a code through
 * sendSmsCode with "2", and requestCode calls validateSmsCode to get a new code string. Error code
 * "2003" from verifyCode goes to onVerifyCodeError when a view is attached. Every other error, in
 * either call, falls back to the base ApiCallback handling.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class ResetCodePresenter extends BasePresenter<ResetCodePresenter.ResetCodeView> {

    public void verifyCode(String mobileName, String verifyCode) {
        mainApi.sendSmsCode(mobileName, "2", verifyCode)
                .enqueue(new ApiCallback<Empty>(context()) {
                    @Override
                    public void onSuccess(Empty empty) {
                        if (view != null) {
                            view.onVerifySuccess();
                        }
                    }

                    @Override
                    public void handleError(String errCode, String errMsg) {
                        // With no view attached, a "2003" error also falls through to
                        // super.handleError, so the base handling still runs.
                        if ("2003".equals(errCode) && view != null) {
                            view.onVerifyCodeError();
                        } else {
                            super.handleError(errCode, errMsg);
                        }
                    }
                });
    }

    public void requestCode(String account, String pageType, String cardNumber) {
        mainApi.validateSmsCode(account, "2",
                cardNumber, "1", "0").enqueue(
                new ApiCallback<JsonObject>(context()) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        if (view != null) {
                            // The response must contain "newVerifyCode". Gson's get returns null
                            // for an absent member, and getAsString on that null throws.
                            String newVerifyCode = data.get("newVerifyCode")
                                    .getAsString();
                            view.onNewVerifyCode(newVerifyCode);
                        }
                    }

                    @Override
                    public void handleError(String errCode, String errMsg) {
                        super.handleError(errCode, errMsg);
                    }
                });
    }

    /**
     * Declared without public, so only types in this package can refer to it.
     */
    interface ResetCodeView extends ContextProvider {
        void onVerifySuccess();

        /** Called when verification fails with error code "2003". */
        void onVerifyCodeError();

        void onNewVerifyCode(String newVerifyCode);
    }
}
