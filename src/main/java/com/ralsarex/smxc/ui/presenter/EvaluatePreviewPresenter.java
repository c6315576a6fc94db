/*
 * Loads three independent pieces of data for an evaluation preview screen: the current user, the
 * products for an order, and the preview for that order. Each request is asynchronous and hands
 * its result to the attached view. The calls share only the inherited API clients and view
 * reference, so they can be issued in any order. Every callback checks the view for null before
 * using it, because the view may be null by the time a response arrives.
 */
package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.EvaluatePreviewBean;
import com.ralsarex.smxc.bean.ProductVO;

import java.util.ArrayList;

public class EvaluatePreviewPresenter extends BasePresenter<EvaluatePreviewPresenter.EvaluatePreviewView> {

    public void loadUser() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), false) {
            @Override
            public void onSuccess(UserVO user) {
                if (user == null || view == null) {
                    return;
                }

                view.showUser(user);
            }

            // On the callback's logout path the view gets showUser(null), so the screen must treat
            // a null user as the signed-out state.
            @Override
            protected void logout() {
                if (view != null) {
                    view.showUser(null);
                }
            }
        });
    }

    public void loadProducts(String orderId) {
        // The product list is scoped by the city code of the application-wide current location,
        // read once when the request is built.
        final Location location = HuijiaApplication.getInstance().getLocation();

        fuserApi.getUnifiedProducts(orderId, location.getCityCode()).enqueue(new ApiCallback<ArrayList<ProductVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<ProductVO> products) {
                // A null or empty list leaves the view untouched rather than clearing what it
                // already shows.
                if (CollectionUtils.isListEmpty(products)) {
                    return;
                }

                if (view != null) {
                    view.showProducts(products);
                }
            }
        });
    }

    public void loadPreview(String orderId) {
        fuserApi.getHotEvaluatePreview(orderId).enqueue(new ApiCallback<EvaluatePreviewBean>(context(), false) {
            @Override
            public void onSuccess(EvaluatePreviewBean evaluatePreview) {
                // A null preview is dropped, so showPreview only ever receives a non-null bean.
                if (evaluatePreview == null || view == null) {
                    return;
                }

                view.showPreview(evaluatePreview);
            }
        });
    }

    public interface EvaluatePreviewView extends ContextProvider {

        void showUser(UserVO user);

        void showPreview(EvaluatePreviewBean orderEvaluatePreview);

        void showProducts(ArrayList<ProductVO> products);
    }
}
