/*
 * Drives a record check flow keyed by recordId. submitCode posts a code, fetchResult reads a
 * "result" string, and retrySubmit calls verifyGraphCode and then submits the code again.
 * confirmRecord, deleteRecord and cancelRecord each make a single request. Every outcome goes to
 * one VerifyView, which no callback checks for null, so the view must stay attached while requests
 * are pending.
 */
package com.ralsarex.huijia.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;

public class VerifyPresenter extends BasePresenter<VerifyPresenter.VerifyView> {

    public void submitCode(String code, String recordId) {
        appApi.getCheckCode(code, recordId).enqueue(new ApiCallback<Empty>(context(), false) {
            @Override
            public void onSuccess(Empty empty) {
                view.showSuccess();
            }

            @Override
            public void handleError(String errCode, String errMsg) {
                // Error "105" makes the view prompt for a retry; every other code shows the server
                // message.
                if ("105".equals(errCode)) {
                    view.showRetryPrompt();
                } else {
                    view.showError(errMsg);
                }
            }
        });
    }

    public void fetchResult(String recordId, String type, String code) {
        appApi.verifyCheckCode(recordId, type, code).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject data) {
                // The "result" field is extracted by the helper and passed to showResult
                // unchanged.
                String result = StringUtils.getJsonString(data, "result");
                view.showResult(result);
            }

            @Override
            public void handleError(String errCode, String errMsg) {
                view.showError(errMsg);
            }
        });
    }

    public void retrySubmit(final String recordId, String type, final String code) {
        appApi.verifyGraphCode(recordId, type).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                // recordId and code are final so this anonymous callback can capture them. type is
                // not forwarded, because submitCode takes no type, and a failed verifyGraphCode
                // skips the resubmit.
                submitCode(code, recordId);
            }
        });
    }

    public void confirmRecord(String recordId, String type) {
        // confirmRecord calls resetPassword and deleteRecord calls initPassword; neither overrides
        // handleError, so their errors take the base ApiCallback path.
        appApi.resetPassword(recordId, type).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                // Confirm, delete and cancel all report success as an empty string through
                // showResult.
                view.showResult("");
            }
        });
    }

    public void deleteRecord(String recordId, String type) {
        appApi.initPassword(recordId, type).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                view.showResult("");
            }
        });
    }

    public void cancelRecord(String recordId, String type) {
        appApi.changePassword(recordId, type).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                view.showResult("");
            }

            @Override
            public void handleError(String errCode, String errMsg) {
                // Only cancelRecord sends its errors to the view; it does not separate "105" the
                // way submitCode does.
                view.showError(errMsg);
            }
        });
    }

    /**
     * showResult carries either the "result" string from fetchResult or an empty string from
     * confirm, delete and cancel.
     */
    public interface VerifyView extends ContextProvider {
        void showResult(String result);

        void showError(String err);

        /** Called when submitting fails with error code "105". */
        void showRetryPrompt();

        void showSuccess();
    }
}
