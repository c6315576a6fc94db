/*
 * Loads the wash-card coupons once through appApi, keeps the returned list in a field, and puts
 * the view in one of three states: coupon list, empty or error.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.bean.WashCardCoupons;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * 洗车卡洗车券列表 Presenter
 */
public class WashCardCouponsPresenter extends BasePresenter<WashCardCouponsPresenter.WashCardCouponsView> {

    /**
     * Holds the last received list; null until the first successful load, and replaced rather than
     * merged on each load.
     */
    private ArrayList<CouponVO> coupons;


    public void loadCoupons() {
        appApi.getWashCardCoupons().enqueue(new ApiCallback<WashCardCoupons>(context(), false) {
            @Override
            public void onSuccess(WashCardCoupons result) {


                coupons = result.getResult();

                if (CollectionUtils.isListEmpty(coupons)) {
                    view.showEmpty();
                } else {
                    view.showCoupons(coupons);
                }
            }

            @Override
            public void handleError(String code, String msg) {
                // The default handling is skipped, and the code and message are not passed on.
                view.showError();
            }
        });
    }

    public interface WashCardCouponsView extends ContextProvider {

        void showCoupons(ArrayList<CouponVO> coupons);

        void showError();

        void showEmpty();
    }

}
