/*
 * Opens the comment screen for the detail activity's current lineitem, passing its ids, icon and
 * name as extras.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.bean.order.responsebean.LineitemDTOVOBean;

/**
 * 去评价
 */
class CommentClickListener implements View.OnClickListener {

	private final OrderYhqDetailActivity activity;

	CommentClickListener(OrderYhqDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// lineitem is read at click time and must already be loaded; DetailCallback sets it on a
		// successful response.
		LineitemDTOVOBean lineitem = activity.lineitem;
		Intent intent = new Intent(activity, OrderYhqCommentActivity.class);
		intent.putExtra("lineitemId", lineitem.getLineitemId());
		intent.putExtra("skuId", lineitem.getSkuId());
		// The seller id goes out under the key shopId.
		intent.putExtra("shopId", lineitem.getSellerId());
		intent.putExtra("commodityIcon", lineitem.getCommodityIcon());
		intent.putExtra("commodityName", lineitem.getCommodityName());
		activity.launch(intent);
	}
}
