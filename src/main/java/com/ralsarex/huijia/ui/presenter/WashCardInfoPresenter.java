/*
 * Fetches wash cards in one call and shows the result list through the paged view.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.WashCardInfo;
import com.ralsarex.huijia.bean.WashcardCalcTimesInfoVO;

import java.util.ArrayList;

/**
 * One request returns all cards at once, so the pageIndex argument is ignored and the paging fields are
 * never set here.
 */
public class WashCardInfoPresenter extends PagedPresenter<WashCardInfoPresenter.WashCardInfoView> {


    @Override
    public void loadPage(int pageIndex) {
        appApi.getWashCardInfo().enqueue(new ApiCallback<WashCardInfo>(context(), false) {
            @Override
            public void onSuccess(WashCardInfo washCardInfo) {
                // A null answer leaves the view unchanged; a null result list inside an answer is
                // still passed on.
                if (washCardInfo != null) {
                    pagedView.showWashCards(washCardInfo.getResult());
                }
            }

            @Override
            public void handleError(String code, String message) {
                // The inherited error handling runs first, then the loading indicator is hidden so
                // the screen does not stay loading after a failure.
                super.handleError(code, message);
                pagedView.hideLoading();
            }
        });

    }

    public interface WashCardInfoView extends PagedView {
        void showWashCards(ArrayList<WashcardCalcTimesInfoVO> cards);
    }
}
