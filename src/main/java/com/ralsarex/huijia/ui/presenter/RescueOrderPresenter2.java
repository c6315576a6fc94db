/*
 * Loads rescue orders five per page and remembers the last page shown, so loadNextPage can ask for
 * the next one. Page indices start at 0. currentPage and totalPages change only after a non-null
 * response with a view attached, so a failed load leaves them as they were.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.RescueOrderListVO;
import com.ralsarex.huijia.bean.RescueOrderListVOPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class RescueOrderPresenter2 extends BasePresenter<RescueOrderPresenter2.RescueOrderView> {
    private int currentPage;
    private int totalPages;

    private final int pageSize = 5;

    public void refresh() {
        loadPage(0);
    }

    public void loadPage(final int pageIndex) {
        appApi.getRescueOrders(pageIndex, pageSize)
                .enqueue(new ApiCallback<RescueOrderListVOPage>(context(), false) {
            @Override public void onSuccess(RescueOrderListVOPage data) {
                if(data != null && view != null){
                    // The view is given the page index with the data, so it can tell a first page
                    // from one to append.
                    view.showOrders(pageIndex, data.getTotalPages(), data.getContent());
                    currentPage = pageIndex;
                    totalPages = data.getTotalPages();
                }
            }

            @Override
            public void handleError(String errCode, String message) {
                if(view != null){
                    // The failing page index is passed back so the view can tell a refresh failure
                    // from a load-more failure.
                    view.showLoadError(pageIndex);
                }
            }
        });
    }

    public void loadNextPage(){
        // Example: with totalPages 3, pages 0 and 1 load the next page, and at page 2 the check 2
        // < 2 fails and showNoMore is called. Before any load both fields are 0, so 0 < -1 also
        // ends in showNoMore.
        if(currentPage < totalPages - 1){
            loadPage(currentPage + 1);
        }else{
            view.showNoMore();
        }
    }

    public interface RescueOrderView extends ContextProvider {
        void showOrders(int currentPage, int totalPages, ArrayList<RescueOrderListVO> orders);

        void showLoadError(int pageIndex);

        void showNoMore();
    }
}
