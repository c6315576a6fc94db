/*
 * Loads wash coupons for the view's user twenty at a time and keeps every page loaded so far in
 * one list. loadPage asks for a page by index and merges the answer into the coupons list. It then
 * hands the whole list and the server's total count to the view, and records the page index and
 * page count in the fields it inherits from PagedPresenter.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.bean.CouponVoPage;

import java.util.ArrayList;

public class CouponListPresenter2 extends PagedPresenter<CouponListPresenter2.CouponListView> {

    /**
     * Grows across pages and is emptied only when page 0 succeeds, so the view always receives the
     * whole accumulated list.
     */
    private ArrayList<CouponVO> coupons = new ArrayList<>();

    @Override
    public void loadPage(final int pageIndex) {
        appApi.getWashCoupons(pagedView.getUserId(), pageIndex, 20).enqueue(new
                                                                                     ApiCallback<CouponVoPage>(context(), false) {
            @Override
            public void onSuccess(CouponVoPage couponVoPage) {
                if (couponVoPage != null) {
                    // Page 0 means a fresh load, so the old entries are dropped first and a
                    // refresh does not show duplicates.
                    if (pageIndex == 0) {
                        coupons.clear();
                    }
                    // A page with null content still counts as loaded: the list is shown unchanged
                    // and the paging state moves on.
                    if (couponVoPage.getContent() != null) {
                        coupons.addAll(couponVoPage.getContent());
                    }
                    if (pagedView != null) {
                        pagedView.showCoupons(coupons);
                        pagedView.showTotalCount(couponVoPage.getTotalElements());
                    }
                    // Paging state moves only after a non-null page arrives; a failed request
                    // leaves pageIndex and pageCount unchanged.
                    CouponListPresenter2.this.pageIndex = pageIndex;
                    pageCount = couponVoPage.getTotalPages();
                }
            }

            @Override
            public void handleError(String code, String message) {
                // After the inherited error handling, the loading indicator is hidden so the list
                // does not stay in a loading state.
                super.handleError(code, message);
                if (pagedView != null) {
                    pagedView.hideLoading();
                }
            }
        });

    }


    public interface CouponListView extends PagedView {
        void showCoupons(ArrayList<CouponVO> coupons);

        int getUserId();

        void showTotalCount(int totalCount);
    }
}
