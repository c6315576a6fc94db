/*
 * Loads wash card income records twenty per page into one growing list, clearing it when page 0
 * succeeds and appending to it otherwise. Each successful page is shown in full, then its index
 * and the total page count are written to the fields inherited from PagedPresenter.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.WashCardIncomeVO;
import com.ralsarex.huijia.bean.WashCardIncomeVOPage;

import java.util.ArrayList;

public class WashCardIncomePresenter extends PagedPresenter<WashCardIncomePresenter.WashCardIncomeView> {

    private ArrayList<WashCardIncomeVO> incomes = new ArrayList<>();

    @Override
    public void loadPage(final int pageIndex) {
        appApi.getWashCardIncome(pageIndex, 20).enqueue(new ApiCallback<WashCardIncomeVOPage>(context(), false) {
            @Override
            public void onSuccess(WashCardIncomeVOPage pageResult) {
                // A null page or null content leaves the list and the paging state unchanged.
                if (pageResult != null && pageResult.getContent() != null) {
                    if (pageIndex == 0) {
                        incomes.clear();
                    }
                    incomes.addAll(pageResult.getContent());
                    pagedView.showIncomes(incomes);
                    WashCardIncomePresenter.this.pageIndex = pageIndex;
                    pageCount = pageResult.getTotalPages();
                }
            }
        });
    }


    public interface WashCardIncomeView extends PagedView {
        void showIncomes(ArrayList<WashCardIncomeVO> incomes);
    }
}
