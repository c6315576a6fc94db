/*
 * On click, looks up the commodity for the activity's skuId through QueryLejiaQuanDetail; when the
 * lookup succeeds, it opens LejiaquanDetailActivity with the sku id and the returned data.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;
import com.ralsarex.lejia.lejiaquan.QueryLejiaQuanDetail;

/**
 * 点商品名：查出商品后打开商品详情
 */
class NameLayoutClickListener implements View.OnClickListener {

	private final OrderYhqCommentActivity activity;

	NameLayoutClickListener(OrderYhqCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// skuId is read at click time; only a success listener is supplied, so nothing opens
		// unless the lookup reports success.
		new QueryLejiaQuanDetail().excuteSkuId(activity, activity.skuId,
				new QueryLejiaQuanDetail.QueryLejiaQuanDetailSuccessListener() {
					@Override
					public void onSuccess(CommodityVO data, String skuId) {
						Intent intent = new Intent(activity, LejiaquanDetailActivity.class);
						// The sku id passed on is the one the lookup reports back.
						intent.putExtra("skuId", skuId);
						intent.putExtra("data", data);
						activity.startActivity(intent);
					}
				});
	}
}
