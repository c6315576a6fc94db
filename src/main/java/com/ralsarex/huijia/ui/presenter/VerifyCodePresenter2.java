/*
 * Verifies an SMS code for an account and country code, and requests a new code. verifyAccount
 * reports success, or calls onVerifyCodeError for error "2003", and hands other errors to the base
 * ApiCallback. requestNewCode reads "newVerifyCode" from the response and passes it to the view.
 * Unlike ResetCodePresenter, the caller supplies the second request argument instead of a fixed
 * "2".
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class VerifyCodePresenter2 extends BasePresenter<VerifyCodePresenter2.VerifyCodeView> {

    public static final String TYPE_CODE = "2";

    public void verifyAccount(String account, String countryCode, String verifyCode) {
        mainApi.sendSmsCode(account, countryCode, verifyCode)
                .enqueue(new ApiCallback<Empty>(context()) {
                    @Override
                    public void onSuccess(Empty empty) {
                        if (view != null) {
                            view.onVerifySuccess();
                        }
                    }

                    @Override
                    public void handleError(String errCode, String errMsg) {
                        // A "2003" error with no view attached is dropped here; it does not reach
                        // the base handler.
                        if ("2003".equals(errCode)) {
                            if (view != null) {
                                view.onVerifyCodeError();
                            }
                        } else {
                            super.handleError(errCode, errMsg);
                        }
                    }
                });
    }

    public void requestNewCode(String account, String countryCode, String verifyCode) {
        mainApi.validateSmsCode(account, countryCode,
                verifyCode, "1", "0").enqueue(
                new ApiCallback<JsonObject>(context()) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        // The value is read before the view check, so a response without
                        // "newVerifyCode" throws even when no view is attached.
                        String newVerifyCode = data.get("newVerifyCode").getAsString();
                        if (view != null) {
                            view.onNewVerifyCode(newVerifyCode);
                        }
                    }
                });
    }

    public interface VerifyCodeView extends ContextProvider {
        void onNewVerifyCode(String newVerifyCode);

        /** Called when verification fails with error code "2003". */
        void onVerifyCodeError();

        void onVerifySuccess();
    }
}
