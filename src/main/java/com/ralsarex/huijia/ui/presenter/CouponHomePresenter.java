/*
 * Loads two independent pieces of data for a coupon home screen: the current user and the
 * wash-card coupon list. Each load is its own asynchronous appApi call, so neither depends on the
 * other or on the order they are called in.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.WashCardCoupons;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class CouponHomePresenter extends BasePresenter<CouponHomePresenter.CouponHomeView> {

    public void loadUser() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context()) {
            @Override
            public void onSuccess(UserVO user) {

                // A null user or a null view leaves the screen as it was, with no callback.
                if (user != null) {
                    if (view != null) {
                        view.showUser(user);
                    }
                }
            }
        });
    }

    public void loadCoupons() {
        appApi.getWashCardCoupons().enqueue(new ApiCallback<WashCardCoupons>(context(), false) {
            @Override
            public void onSuccess(WashCardCoupons result) {

                // The view is updated only when the wrapper, its inner result list and the view
                // are all non-null; an empty list still reaches showCoupons.
                if (result != null && result.getResult() != null && view != null ) {
                    view.showCoupons(result.getResult());
                }
            }
        });
    }

    public interface CouponHomeView extends ContextProvider {
        void showUser(UserVO user);
        void showCoupons(ArrayList<CouponVO> coupons);
    }
}
