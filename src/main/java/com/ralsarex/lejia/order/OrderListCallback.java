/*
 * Handles one page of goods orders for OrderGoodsListActivity, reading and writing its pageIndex,
 * orders, adapter and list view. Page 0 clears the list before adding, and later pages are
 * appended. Every failure lowers pageIndex by one. Every path, success or failure, ends in finish,
 * which stops the refresh indicator and updates the empty view.
 */
package com.ralsarex.lejia.order;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageMallOrderListVO;

/**
 * 商品订单的一页：第一页替换列表，之后的页接在后面；还有下一页时可以上拉加载
 */
class OrderListCallback implements RequestCallback<PageMallOrderListVO> {

	private final OrderGoodsListActivity activity;

	OrderListCallback(OrderGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PageMallOrderListVO> request, Response<PageMallOrderListVO> response) {
		PageMallOrderListVO page = response.getT();
		// pageIndex must already name the page this response belongs to. Zero means a fresh load.
		if (activity.pageIndex == 0) {
			activity.orders.clear();
		}
		if (page != null && page.getContent() != null) {
			activity.orders.addAll(page.getContent());
		}
		// Passes the activity's own list, so the adapter shares it rather than holding a separate
		// list.
		activity.orderAdapter.setData(activity.orders);
		// BOTH allows a pull-up for the next page only when a page came back and is not the last.
		// Otherwise only pull-down stays available.
		activity.orderListView.setMode(page != null && !page.isLastPage() ? Mode.BOTH : Mode.PULL_FROM_START);
		finish();
	}

	@Override
	public void onFailure(Request<PageMallOrderListVO> request, RequestError error) {
		// Steps the index back one page; for example, 2 becomes 1.
		activity.pageIndex--;
		finish();
	}

	@Override
	public void onParseError(Request<PageMallOrderListVO> request) {
		activity.pageIndex--;
		finish();
	}

	@Override
	public void onError(Request<PageMallOrderListVO> request, int errorCode) {
		activity.pageIndex--;
		finish();
	}

	private void finish() {
		activity.orderListView.onRefreshComplete();
		activity.showEmptyView();
	}
}
