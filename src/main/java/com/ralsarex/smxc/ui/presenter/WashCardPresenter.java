/*
 * Fetches wash-card data and confirms a card through fuserApi, passing each response to a
 * WashCardView. Each callback checks that view is non-null before calling it, so a response
 * arriving while view is null is dropped.
 */
package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.WashCalcCardPayVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;

import java.util.ArrayList;

public class WashCardPresenter extends BasePresenter<WashCardPresenter.WashCardView> {
    public interface WashCardView extends ContextProvider {

        void showCards(ArrayList<WashCalcCardVO> cards);

        void showError(String message);

        void showEmpty();

        void onConfirmed();
    }

    /**
     * Shows the cards inside the payment list; a null response is ignored.
     */
    public void loadCardPayments(String roadName) {
        fuserApi.getWashCardPayList(roadName).enqueue(new ApiCallback<WashCalcCardPayVO>(context()) {
            @Override
            public void onSuccess(WashCalcCardPayVO washCalcCardPayVO) {
                if (washCalcCardPayVO != null && view != null) {
                    view.showCards(washCalcCardPayVO.getWashCalcCardVOs());
                }
            }
        });
    }

    public void loadCardList(int type, String cityCode) {
        // The list, null included, goes to showCards unchanged; errors keep the base ApiCallback
        // handling.
        fuserApi.getWashingCalcCardVOs(type, cityCode).enqueue(new ApiCallback<ArrayList<WashCalcCardVO>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<WashCalcCardVO> washCalcCardVOs) {
                if (view != null) {
                    view.showCards(washCalcCardVOs);
                }
            }

            @Override
            public void handleError(String code, String message) {
                super.handleError(code, message);
            }
        });
    }

    /**
     * Success calls onConfirmed; a failure's message goes to showError in place of the base error
     * handling.
     */
    public void confirmCard(final String cardNo, String endPayTime) {
        fuserApi.confirmWashCalcCard(cardNo, endPayTime).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                if (view != null) {
                    view.onConfirmed();
                }
            }

            @Override
            public void handleError(String code, String message) {
                if (view != null) {
                    view.showError(message);
                }
            }
        });
    }
}
