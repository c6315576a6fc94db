/*
 * Fetches the current user's coupons 20 at a time and keeps them in one growing list, which the
 * view redraws after each page. Page bookkeeping lives in the pageIndex and pageCount fields
 * inherited from PagedPresenter.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.bean.CouponVoPage;

import java.util.ArrayList;

public class CouponListPresenter extends PagedPresenter<CouponListPresenter.CouponListView> {

    /**
     * Grows across pages and is passed whole to showCoupons; only a load of page 0 empties it.
     */
    private ArrayList<CouponVO> coupons = new ArrayList<>();

    @Override
    public void loadPage(final int pageNum) {
        appApi.getCoupons(pagedView.currentUserId(), pageNum, 20).enqueue(new ApiCallback<CouponVoPage>(context(), false) {
            @Override
            public void onSuccess(CouponVoPage page) {

                if (page == null || page.getContent() == null) {
                    return;
                }

                // Page 0 is a fresh load, so earlier results are dropped. For example, loading
                // page 0 and then page 1 gives at most 40 items, and a later load of page 0 resets
                // the list to that page's items.
                if (pageNum == 0) {
                    coupons.clear();
                }
                coupons.addAll(page.getContent());
                pagedView.showCoupons(coupons);

                // Index and count change only after a page arrives, so a failed request leaves
                // them at the last page that loaded.
                pageIndex = pageNum;
                pageCount = page.getTotalPages();
            }

            @Override
            public void handleError(String code, String msg) {
                super.handleError(code, msg);
                // onSuccess never runs on failure, so the view's loading state is hidden here,
                // after the default error handling.
                pagedView.hideLoading();
            }
        });
    }


    public interface CouponListView extends PagedView {

        void showCoupons(ArrayList<CouponVO> coupons);

        String currentUserId();

    }
}
