/*
 * Loads orders twenty at a time and keeps the loaded pages in one list shown by the view.
 * loadFirstPage and loadNextPage both go through loadOrders, which updates currentPage and
 * totalPages from each successful answer. loadNextPage compares those two fields to decide whether
 * to fetch more. deleteOrder removes an order on the server and then drops it from the same list.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.OrderListVO;
import com.ralsarex.huijia.bean.OrderListVoPage;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class OrderListPresenter extends BasePresenter<OrderListPresenter.OrderListView> implements ServiceConstants {

    private final int pageSize = 20;

    private int currentPage;

    private int totalPages;

    public int orderStatus;

    private ArrayList<OrderListVO> orders = new ArrayList<>();

    public void loadFirstPage(int orderStatus) {
        loadOrders(0, orderStatus);
    }

    public void loadNextPage(int orderStatus) {
        // Example: totalPages 2 allows pages 0 and 1, and at currentPage 1 showNoMore runs.
        // currentPage moves only when the requested page returns with content.
        if (currentPage < totalPages - 1) {
            loadOrders(currentPage + 1, orderStatus);
        } else {
            view.showNoMore();
        }
    }

    private void loadOrders(final int pageIndex, int orderStatus) {
        // Both the status passed in and the view's own order status are sent to getOrders.
        appApi.getOrders(orderStatus, view.getOrderStatus(), pageIndex, pageSize)
                .enqueue(new ApiCallback<OrderListVoPage>(context(), false) {
                    @Override
                    public void onSuccess(OrderListVoPage result) {
                        if (result != null && result.getContent() != null) {
                            // Page 0 replaces the list contents and later pages append to it.
                            if (pageIndex == 0) {
                                orders.clear();
                            }
                            orders.addAll(result.getContent());
                            if (null != view) {
                                view.showOrders(orders);
                            }
                            currentPage = pageIndex;
                            totalPages = result.getTotalPages();
                        }
                    }
                });
    }

    public void deleteOrder(final String orderId) {
        appApi.deleteOrder(orderId).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty result) {
                // The local list is updated only while a view is attached.
                if (null != view) {
                    OrderListVO orderListVO = new OrderListVO();
                    orderListVO.setOrderId(orderId);
                    // remove relies on OrderListVO.equals, so this new object holding only the
                    // order id removes an entry only if equals matches on that id; the list is
                    // redrawn either way.
                    orders.remove(orderListVO);
                    view.showOrders(orders);
                }
            }
        });
    }

    public interface OrderListView extends ContextProvider {
        void showOrders(ArrayList<OrderListVO> orders);

        public void showNoMore();

        int getOrderStatus();
    }
}
