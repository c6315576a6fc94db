/*
 * Sends SMS verification codes for a mobile number and operation type, checks a code the user
 * entered, and runs a pre-check request before sending a code. A sent code shows only a toast.
 * Check results and errors reach the view through showResult, showError or onCodeAlreadySent.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;

public class VerifyCodePresenter3 extends BasePresenter<VerifyCodePresenter3.VerifyCodeView> {

    public interface VerifyCodeView extends ContextProvider {
        void showResult(String verifyResult);

        void showError(String message);

        void onCodeAlreadySent();
    }

    public void sendCode(String mobile, String operType) {
        appApi.getCheckCode(mobile, operType).enqueue(new ApiCallback<Empty>(context(), false) {
            @Override
            public void onSuccess(Empty result) {
                AndroidUtils.showToast("短信验证码发送成功，请注意查收");
            }

            @Override
            public void handleError(String errorCode, String errorMsg) {
                // Error code "105" goes to onCodeAlreadySent instead of showError, and any other
                // code shows its message. The base handling is skipped in both cases, and view
                // must be set.
                if ("105".equals(errorCode)) {
                    view.onCodeAlreadySent();
                } else {
                    view.showError(errorMsg);
                }
            }
        });
    }

    public void verifyCode(String phone, String code, String operType) {
        appApi.verifyCheckCode(phone, code, operType).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject result) {
                // The "result" field of the response is passed on as a string, and the view
                // decides what it means.
                final String verifyResult = StringUtils.getJsonString(result, "result");
                view.showResult(verifyResult);
            }

            @Override
            public void handleError(String errorCode, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Runs a pre-check request and, on success, sends the code.
     */
    public void sendCodeByGraphCode(final String phone, final String verifyType, final String code) {
        // There is no handleError override, so a failed pre-check falls back to the base handling
        // and sendCode is never reached.
        appApi.verifyGraphCode(phone, verifyType).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty result) {
                sendCode(code, phone);
            }
        });
    }
}
