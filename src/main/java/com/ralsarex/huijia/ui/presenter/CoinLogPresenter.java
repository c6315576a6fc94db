/*
 * Loads the user's coin log in pages of 20, along with a user record, and passes both to the view.
 * loadPage appends each fetched page to one shared list, clearing it first for page 0. It records
 * the page number and the server's page count only after a successful response. loadMore reads
 * those two counters, so it asks for page 1 only after refresh has succeeded.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.HuiCoinLogVO;
import com.ralsarex.huijia.bean.HuiCoinLogVoPage;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class CoinLogPresenter extends BasePresenter<CoinLogPresenter.CoinLogView> {

    /**
     * Index of the last page that loaded successfully. It stays 0 until a response arrives.
     */
    private int currentPage;
    private int totalPages;
    private final int pageSize = 20;
    /**
     * Holds entries from every loaded page. The same list instance goes to the view on each load.
     */
    private ArrayList<HuiCoinLogVO> coinLogs = new ArrayList<>();

    public void loadPage(final int pageNo) {
        appApi.getHuiCoinLog(pageNo, pageSize)
                .enqueue(new ApiCallback<HuiCoinLogVoPage>(context(), false) {
                    @Override
                    public void onSuccess(HuiCoinLogVoPage wrapper) {
                        // A null page or null content leaves the list and both counters untouched,
                        // so the next loadMore asks for the same page again.
                        if (wrapper != null && wrapper.getContent() != null) {
                            if (pageNo == 0) {
                                coinLogs.clear();
                            }
                            coinLogs.addAll(wrapper.getContent());
                            view.onCoinLogsLoaded(coinLogs);
                            currentPage = pageNo;
                            totalPages = wrapper.getTotalPages();
                        }
                    }
                });
    }

    public void refresh() {
        loadPage(0);
    }

    public void loadMore() {
        // With totalPages 0 or 1 this reports no more data and sends no request. Otherwise
        // currentPage is advanced only when the next page loads.
        if (currentPage < totalPages - 1) {
            loadPage(currentPage + 1);
        } else {
            view.onNoMoreData();
        }
    }

    public void loadUserVo() {
        appApi.getUser().enqueue(new ApiCallback<UserVO>(context(), false) {
            @Override
            public void onSuccess(UserVO userVO) {
                if (userVO != null) {
                    view.onUserLoaded(userVO);
                }
            }
        });
    }

    public interface CoinLogView extends ContextProvider {
        void onNoMoreData();

        void onUserLoaded(UserVO userVO);

        void onCoinLogsLoaded(ArrayList<HuiCoinLogVO> coinLogs);
    }
}
