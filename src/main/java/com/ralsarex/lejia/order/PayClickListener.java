package com.ralsarex.lejia.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.bean.order.responsebean.LineitemDTOVOBean;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 去支付：先取最新的用户信息（红包、余额），再进入支付确认页
 */
class PayClickListener implements View.OnClickListener {

	private final OrderYhqDetailActivity activity;

	PayClickListener(OrderYhqDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LineitemDTOVOBean lineitem = activity.lineitem;
		Intent payIntent = new Intent(activity, OrderCommitActivity.class);
		payIntent.putExtra("omsOrderId", lineitem.getLineitemId());
		payIntent.putExtra("sellerName", lineitem.getSellerName());
		payIntent.putExtra("commodityName", lineitem.getCommodityName());
		payIntent.putExtra("saleVolume", lineitem.getSaleVolume());
		payIntent.putExtra("payAmount", lineitem.getPayAmount());
		payIntent.putExtra("hasPayAmount", lineitem.getRealPayAmount());
		payIntent.putExtra("catelogId", lineitem.getCommodityCategoryId());
		payIntent.putExtra("typeCode", "groupon");
		if (!CommonUtils.isNetworkAvailable(activity)) {
			return;
		}
		ProgressDialog pd = ProgressDialog.show(activity, "",
				activity.getString(R.string.frame_tip_loading_date), true, true);
		Request<User> request = new Request<User>();
		request.setUrl("https://api.carapp.example/user/v1/rest/users");
		request.setMethod(4);
		request.setParser(new GetUserParser());
		RequestExecutor executor = new RequestExecutor(activity);
		executor.setShowProgress(false);
		executor.execute(request, new OrderPayUserCallback(activity, pd, payIntent));
	}
}
