/*
 * Loads either the refuel consumption records or the rebate cashback records as a single page.
 * Both lists go to the one showRecords callback, which is typed Object, so the view must check
 * which page type it received.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CashbackRecordVOPage;
import com.ralsarex.huijia.bean.ConsumeRecordVOPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class RecordPresenter extends BasePresenter<RecordPresenter.RecordView> {

    public interface RecordView extends ContextProvider {
        void showRecords(Object records);
    }

    /**
     * Neither field is ever changed, so every call asks for offset 0 with limit Integer.MAX_VALUE,
     * which is meant to return the whole list at once.
     */
    private int offset = 0;
    private int limit = Integer.MAX_VALUE;

    public void loadConsumeRecords() {
        appApi.getRefuelList(offset, limit).enqueue(new ApiCallback<ConsumeRecordVOPage>(context(), true) {
            @Override
            public void onSuccess(ConsumeRecordVOPage result) {
                // The view is used without a null check in both loaders, so it must be set when
                // the response arrives.
                view.showRecords(result);
            }
        });
    }

    public void loadCashbackRecords() {
        appApi.getRebateList(offset, limit).enqueue(new ApiCallback<CashbackRecordVOPage>(context(), true) {
            @Override
            public void onSuccess(CashbackRecordVOPage result) {
                view.showRecords(result);
            }
        });
    }
}
