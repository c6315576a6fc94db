/*
 * Pages through the user's favorite commodities 15 at a time and keeps the loaded items in one
 * growing list, which the view redraws after each page. refresh restarts from page 0. loadNextPage
 * reads currentPage and totalPages, which only a successful response sets, and either requests the
 * following page or tells the view there is nothing more.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.FavoriteCommodityVO;
import com.ralsarex.huijia.bean.FavoriteCommodityVoPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

/**
 * 我的收藏列表 Presenter
 */
public class FavoriteCommodityPresenter extends BasePresenter<FavoriteCommodityPresenter.FavoriteCommodityView> {

    private ArrayList<FavoriteCommodityVO> favorites = new ArrayList<>();

    private final int pageSize = 15;

    /**
     * Zero-based index of the last page that loaded; 0 before any response.
     */
    private int currentPage;

    /**
     * Page count reported by the server. It is 0 until the first response, so loadNextPage calls
     * showEmpty if nothing has loaded yet (0 < -1 fails).
     */
    private int totalPages;

    public void loadPage(final int pageNum) {
        appApi.getFavoriteCommodities(pageNum, pageSize).enqueue(new ApiCallback<FavoriteCommodityVoPage>(context(), true) {
            @Override
            public void onSuccess(FavoriteCommodityVoPage page) {

                if (page == null || page.getContent() == null) {
                    return;
                }

                // Page 0 replaces the list instead of appending to it.
                if (pageNum == 0) {
                    favorites.clear();
                }

                favorites.addAll(page.getContent());

                view.showFavorites(favorites);

                currentPage = pageNum;

                totalPages = page.getTotalPages();

            }
        });
    }

    public void refresh() {
        loadPage(0);
    }

    public void loadNextPage() {
        // With totalPages 3 and currentPage 1, page 2 is requested. At currentPage 2 the test 2 <
        // 2 fails and showEmpty is called instead.
        if (currentPage < totalPages - 1) {
            // currentPage is not advanced here. onSuccess sets it once the requested page
            // arrives.
            loadPage(currentPage + 1);
        } else {
            view.showEmpty();
        }
    }

    public interface FavoriteCommodityView extends ContextProvider {

        void showFavorites(ArrayList<FavoriteCommodityVO> favorites);

        void showEmpty();
    }
}
