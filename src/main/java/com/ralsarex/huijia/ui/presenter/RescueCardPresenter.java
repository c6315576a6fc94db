/*
 * Pages through the user's rescue cards five at a time and passes each page straight to the view
 * with its index and the total page count. currentPage and totalPages hold the last non-empty page
 * that loaded. They drive loadNextPage, which either requests the following page or tells the view
 * it has reached the end.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.RescueCardVO;
import com.ralsarex.huijia.bean.RescueCardVOPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class RescueCardPresenter extends BasePresenter<RescueCardPresenter.RescueCardView>{

    private final int pageSize = 5;

    private int currentPage;

    private int totalPages;

    public void loadPage(final int pageIndex) {
        appApi.getRescueCards(pageIndex, pageSize).enqueue(new ApiCallback<RescueCardVOPage>(context(), false) {
            @Override
            public void onSuccess(RescueCardVOPage cards) {
                // An empty page calls showEmpty and leaves the paging fields untouched, even when
                // it is not page 0.
                if (CollectionUtils.isListEmpty(cards.getContent())) {
                    view.showEmpty();
                } else {
                    view.showCards(pageIndex, cards.getTotalPages(), cards.getContent());

                    currentPage = pageIndex;

                    totalPages = cards.getTotalPages();
                }
            }

            @Override
            public void handleError(String code, String msg) {
                // The default error handling is bypassed; the view gets the failing page index and
                // the message.
                view.showLoadError(pageIndex,msg);
            }
        });
    }

    public void refresh() {
        loadPage(0);
    }

    public void loadNextPage(){

        // With totalPages 2, page 1 is requested after page 0 loads. After page 1 loads, 1 < 1
        // fails and showLastPage is called.
        if(currentPage < (totalPages - 1)){
            loadPage(currentPage + 1);
        }else{
            view.showLastPage();
        }

    }

    public interface RescueCardView extends ContextProvider {

        void showCards(int pageIndex, int pageCount, ArrayList<RescueCardVO> washCards);

        void showEmpty();

        void showLoadError(int pageIndex, String error);

        void showLastPage();
    }

}
