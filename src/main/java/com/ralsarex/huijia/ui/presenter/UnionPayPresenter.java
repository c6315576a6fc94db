/*
 * Sends a UnionPayReqVO through fuserApi's openAndConsume call and passes the returned string to
 * the view.
 */
package com.ralsarex.huijia.ui.presenter;

import android.text.TextUtils;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.UnionPayReqVO;

public class UnionPayPresenter
        extends BasePresenter<UnionPayPresenter.UnionPayView> {

    public interface UnionPayView extends ContextProvider {
        void showPayResult(String result);
    }

    public void pay(UnionPayReqVO req) {
        fuserApi.openAndConsume(req).enqueue(
                new ApiCallback<String>(context()) {
                    @Override
                    public void onSuccess(String result) {
                        // A null or empty response is dropped, and the view gets no callback at
                        // all in that case.
                        if (view != null &&
                                !TextUtils.isEmpty(result)) {
                            view.showPayResult(result);
                        }

                    }
                });

    }
}
