/*
 * Sends the invite code in one request and reports back through RecommendView: the submitted code
 * on success, or the server's message on error.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

/**
 * 提交推荐人编码
 */
public class RecommendPresenter extends BasePresenter<RecommendPresenter.RecommendView> {

    /**
     * 成功时把提交的编码交给页面
     */
    public void submitCode(final String code) {
        appApi.submitInviteCodeSimple(code).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                if (view != null) {
                    // The response body is Empty, so the code comes from the submitCode argument
                    // that this callback captures.
                    view.onSubmitSuccess(code);
                }
            }

            @Override
            public void handleError(String errCode, String errMsg) {
                // The parent's error handling runs first, and then the page receives the message.
                super.handleError(errCode, errMsg);
                if (view != null) {
                    view.onSubmitFailed(errMsg);
                }
            }
        });
    }

    public interface RecommendView extends ContextProvider {
        void onSubmitSuccess(String code);

        void onSubmitFailed(String errorMsg);
    }
}
