/*
 * Pages through the user's coin log ten entries at a time and fetches the user's balance. loadPage
 * keeps one growing list across calls. It reports the page position through the pageIndex and
 * pageCount fields inherited from PagedPresenter.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.HuiCoinLogVO;
import com.ralsarex.huijia.bean.HuiCoinLogVoPage;
import com.ralsarex.huijia.bean.UserVO;

import java.util.ArrayList;

public class CoinLogPresenter2 extends PagedPresenter<CoinLogPresenter2.CoinLogView> {

    public interface CoinLogView extends PagedView {
        void showCoinLogs(ArrayList<HuiCoinLogVO> coinLogs);

        void showBalance(UserVO user);
    }

    private final int coinLogPageSize = 10;

    /**
     * Accumulates every loaded page; the same list instance is handed to the view after each page.
     */
    private ArrayList<HuiCoinLogVO> coinLogs;

    public CoinLogPresenter2() {
        coinLogs = new ArrayList<HuiCoinLogVO>();
    }

    @Override
    public void loadPage(final int index) {

        appApi.getHuiCoinLog(index, coinLogPageSize)
                .enqueue(new ApiCallback<HuiCoinLogVoPage>(context(), false) {
                    @Override
                    public void onSuccess(HuiCoinLogVoPage results) {
                        if (results == null || results.getContent() == null || pagedView == null) {
                            return;
                        }

                        // Page 0 starts over: with full pages, loading page 0 then page 1 leaves
                        // 20 entries, and reloading page 0 leaves 10.
                        if (index == 0) {
                            coinLogs.clear();
                        }

                        // Position is updated only after a usable response, so a failed request
                        // leaves the previous page state in place.
                        pageIndex = index;
                        pageCount = results.getTotalPages();

                        coinLogs.addAll(results.getContent());

                        pagedView.showCoinLogs(coinLogs);
                    }
                });
    }

    public void loadBalance() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), false) {
            @Override
            public void onSuccess(UserVO userVO) {
                if (userVO != null) {
                    pagedView.showBalance(userVO);
                }
            }
        });
    }

}
