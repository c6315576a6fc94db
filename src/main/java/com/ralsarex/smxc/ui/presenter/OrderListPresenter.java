/*
 * Pages through the user's orders filtered by an order state, 20 per page, and keeps all loaded
 * pages in one list that is re-sent to the view after each change. currentPage and totalPages come
 * from the last successful response and gate loadNextPage; loadFirstPage has to succeed before
 * paging forward does anything. deleteOrder removes a row from the same list locally once the
 * server confirms the deletion.
 */
package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.smxc.bean.SmxcOrderListVoPage;

import java.util.ArrayList;

public class OrderListPresenter extends BasePresenter<OrderListPresenter.OrderListView> {

    private final int pageSize = 20;
    private ArrayList<SmxcOrderListVO> orders;
    private int currentPage;
    private int totalPages;

    public OrderListPresenter() {
        orders = new ArrayList<SmxcOrderListVO>();
    }

    public void loadFirstPage(int orderState) {
        loadPage(0, orderState);
    }

    public void loadNextPage(int orderState) {
        if (currentPage < totalPages - 1) {
            loadPage(currentPage + 1, orderState);
        } else {
            view.showNoMore();
        }
    }

    public void loadPage(final int pageIndex, int orderState) {
        // The category filter is sent as an empty string, and the numeric state is sent as its
        // decimal text, e.g. 3 becomes "3".
        fuserApi.getOrdersByStatusAndCategories("", orderState + "", pageIndex, pageSize)
                .enqueue(new ApiCallback<SmxcOrderListVoPage>(context(), false) {
                    @Override
                    public void onSuccess(SmxcOrderListVoPage orderPage) {
                        if (orderPage == null || orderPage.getContent() == null) {
                            return;
                        }

                        // Loading page 0 clears the list so a refresh starts over; any other page
                        // appends.
                        if (pageIndex == 0) {
                            orders.clear();
                        }

                        orders.addAll(orderPage.getContent());
                        currentPage = pageIndex;
                        totalPages = orderPage.getTotalPages();

                        if (view != null) {
                            view.showOrders(orders);
                        }
                    }

                    @Override
                    public void handleError(String code, String message) {
                        super.handleError(code, message);

                        // On failure the view receives showLoading and then showNoMore. The paging
                        // state is left unchanged.
                        if (view != null) {
                            view.showLoading();
                            view.showNoMore();
                        }
                    }
                });
    }

    public void deleteOrder(final String orderId) {
        fuserApi.deleteOrder(orderId).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {
                // Removal depends on SmxcOrderListVO equality: a temporary instance carrying only
                // the order id is the lookup key. The row is removed only if equals matches on
                // order id; otherwise the list is unchanged but is still re-sent to the view.
                SmxcOrderListVO temp = new SmxcOrderListVO();
                temp.setOrderId(orderId);
                orders.remove(temp);

                if (view != null) {
                    view.showOrders(orders);
                }
            }
        });
    }

    public interface OrderListView extends ContextProvider {
        void showOrders(ArrayList<SmxcOrderListVO> orders);

        void showNoMore();

        void showLoading();
    }
}
