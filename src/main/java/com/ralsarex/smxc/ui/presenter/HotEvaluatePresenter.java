/*
 * Pages through hot evaluations for a category, optionally only those with images, and keeps every
 * loaded page in one list that is re-sent to the view after each successful response. Each
 * response sets currentPage and totalPages, and loadNextPage reads them to decide whether another
 * page exists. Both start at 0, so loadNextPage before any successful load evaluates 0 < -1 as
 * false and reports no more. loadFirstPage therefore has to succeed first.
 */
package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.HotEvaluate;
import com.ralsarex.smxc.bean.HotEvaluatePage;

import java.util.ArrayList;

public class HotEvaluatePresenter extends BasePresenter<HotEvaluatePresenter.HotEvaluateView> {

    /**
     * Every request asks for 10 items, so totalPages from the server is based on this size.
     */
    private final int pageSize = 10;
    private ArrayList<HotEvaluate> hotEvaluates;
    public int currentPage;
    public int totalPages;
    public int totalElements = 0;

    public HotEvaluatePresenter() {
        hotEvaluates = new ArrayList<HotEvaluate>();
    }

    public void loadFirstPage(String categoryCode, final boolean withImage) {
        loadPage(categoryCode, withImage, 0);
    }

    public void loadNextPage(String categoryCode, final boolean withImage) {
        // Pages are zero-based. With totalPages 3, next-page calls load index 1 and then 2; at
        // currentPage 2 the check 2 < 2 fails and the view is told there is no more.
        if (currentPage < totalPages - 1) {
            loadPage(categoryCode, withImage, currentPage + 1);
        } else {
            view.showNoMore();
        }
    }

    public void loadPage(String categoryCode, final boolean withImage, final int pageIndex) {
        fuserApi.getHotEvaluatePage(categoryCode, withImage, pageIndex, pageSize)
                .enqueue(new ApiCallback<HotEvaluatePage>(context(), false) {
                    @Override
                    public void onSuccess(HotEvaluatePage hotEvaluatePage) {
                        if (hotEvaluatePage == null || hotEvaluatePage.getContent() == null) {
                            return;
                        }

                        // Page 0 replaces the accumulated list and later pages append to it, so a
                        // refresh does not duplicate entries.
                        if (pageIndex == 0) {
                            hotEvaluates.clear();
                        }

                        hotEvaluates.addAll(hotEvaluatePage.getContent());
                        // Paging state changes only on success, so after a failed request the next
                        // loadNextPage asks for the same page again.
                        currentPage = pageIndex;
                        totalPages = hotEvaluatePage.getTotalPages();
                        totalElements = hotEvaluatePage.getTotalElements();

                        if (view != null) {
                            view.showHotEvaluates(hotEvaluates);
                        }
                    }

                    @Override
                    public void handleError(String code, String message) {
                        super.handleError(code, message);

                        // After the base error handling, the view is sent showLoading so the
                        // screen can leave its pending state.
                        if (view != null) view.showLoading();
                    }
                });
    }

    public interface HotEvaluateView extends ContextProvider {

        void showHotEvaluates(ArrayList<HotEvaluate> hotEvaluates);

        void showNoMore();

        void showLoading();
    }
}
