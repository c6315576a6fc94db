/*
 * Pages through wash card consumption records twenty at a time without keeping the records itself.
 * Each answer goes to the view together with its page index and total page count. The same two
 * numbers are stored so that loadNextPage can tell whether another page exists, and refresh starts
 * again from page 0.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.WashCardConsumeVO;
import com.ralsarex.huijia.bean.WashCardConsumeVOPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class WashCardConsumePresenter extends BasePresenter<WashCardConsumePresenter.WashCardConsumeView> {

    private final int pageSize = 20;

    private int currentPage;

    private int totalPages;

    public void loadConsumeRecords(final int pageIndex) {
        appApi.getConsumeWashCards(pageIndex, pageSize).enqueue(new ApiCallback<WashCardConsumeVOPage>(context(), false) {
            @Override
            public void onSuccess(WashCardConsumeVOPage pageResult) {
                view.showConsumeRecords(pageIndex, pageResult.getTotalPages(), pageResult.getContent());
                // The counters change only on success, so a failed next-page request is retried
                // from the same page.
                currentPage = pageIndex;
                totalPages = pageResult.getTotalPages();
            }

            @Override
            public void handleError(String code, String message) {
                // This override skips super.handleError, so the failure is reported only through
                // showRecordsError with the failed page index.
                view.showRecordsError(pageIndex, message);
            }
        });
    }

    public void refresh() {
        loadConsumeRecords(0);
    }

    public void loadNextPage() {
        // Example: totalPages 4 allows pages 0 to 3. The counter is left as it is until the
        // response arrives, and onSuccess then writes the loaded page index back.
        if (currentPage < totalPages - 1) {
            loadConsumeRecords(currentPage + 1);
        } else {
            view.showNoMore();
        }
    }

    public interface WashCardConsumeView extends ContextProvider {
        void showConsumeRecords(int pageIndex, int totalPages, ArrayList<WashCardConsumeVO> records);

        public void showRecordsError(int pageIndex, String message);

        public void showNoMore();
    }
}
