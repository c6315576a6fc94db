/*
 * Pages through red packets filtered by state and by an optional keyword, and keeps all loaded
 * pages in one list that is re-sent to the view after each successful response. The keyword
 * persists in the presenter between calls. currentPage and totalPages come from the last
 * successful response and decide whether loadNextPage requests another page or reports that there
 * is no more.
 */
package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.RedPacketVOPage;

import java.util.ArrayList;

public class RedPacketListPresenter extends BasePresenter<RedPacketListPresenter.RedPacketListView> {

    private final int pageSize = 10;
    private ArrayList<RedPacketVO> redPackets;
    private int currentPage;
    private int totalPages;
    /**
     * Null until setKeyword is called. It is sent with every page request as it stands.
     */
    private String keyword;

    public RedPacketListPresenter() {
        redPackets = new ArrayList<RedPacketVO>();
    }

    private void loadPage(final int pageIndex, int state) {
        fuserApi.queryRedPackets(state, keyword, "", pageIndex, pageSize)
                .enqueue(new ApiCallback<RedPacketVOPage>(context(), false) {
                    @Override
                    public void onSuccess(RedPacketVOPage redPacketPage) {
                        if (redPacketPage == null || redPacketPage.getContent() == null) {
                            return;
                        }

                        // Page 0 replaces the list and later pages append, so reloading the first
                        // page after a keyword change discards earlier results.
                        if (pageIndex == 0) {
                            redPackets.clear();
                        }

                        redPackets.addAll(redPacketPage.getContent());
                        if (view != null) {
                            view.showRedPackets(redPackets);
                        }

                        // Paging state is updated only on success, so a failed page is requested
                        // again by the next loadNextPage.
                        currentPage = pageIndex;
                        totalPages = redPacketPage.getTotalPages();
                    }
                });
    }

    /**
     * The new keyword applies only to later requests; the current list is replaced only when page
     * 0 is next loaded.
     */
    public void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    public void loadFirstPage(int state) {
        loadPage(0, state);
    }

    public void loadNextPage(int state) {
        // Zero-based check. With totalPages 2, the first next-page call loads index 1 and the one
        // after that reports no more.
        if (currentPage < totalPages - 1) {
            loadPage(currentPage + 1, state);
        } else {
            if (view != null) view.showNoMore();
        }
    }

    public interface RedPacketListView extends ContextProvider {
        void showRedPackets(ArrayList<RedPacketVO> redPackets);

        void showNoMore();
    }
}
