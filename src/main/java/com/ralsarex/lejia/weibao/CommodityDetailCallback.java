/*
 * Opens the commodity detail page once the commodity's details arrive. The caller's Intent, or a
 * new one for LejiaquanDetailActivity, gets the whole CommodityVO plus its id, SKU id and type
 * code as extras. An empty body and every failure path do nothing.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 点了商品（搜索结果、洗车团购、门店的服务项目或详情页里的“猜你喜欢”）：取到详情后打开商品详情页
 */
public class CommodityDetailCallback implements RequestCallback<CommodityVO> {

	private final VehicleActivity activity;
	private final Intent intent;

	public CommodityDetailCallback(VehicleActivity activity) {
		// The public constructor targets LejiaquanDetailActivity with no other extras; the package
		// constructor lets callers preset the extras or the target.
		this(activity, new Intent(activity, LejiaquanDetailActivity.class));
	}

	/** intent：带着调用方参数的详情页 Intent */
	CommodityDetailCallback(VehicleActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onSuccess(Request<CommodityVO> request, Response<CommodityVO> response) {
		CommodityVO commodity = response.getT();
		if (commodity == null) {
			return;
		}
		// The same Intent object is reused, so a second success on this callback overwrites the
		// extras and launches again.
		intent.putExtra("data", commodity);
		intent.putExtra("commodityId", commodity.getCommodityId());
		intent.putExtra("skuId", commodity.getSkuId());
		intent.putExtra("typeCode", commodity.getTypeCode());
		activity.launch(intent);
	}

	@Override
	public void onFailure(Request<CommodityVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<CommodityVO> request) {
	}

	@Override
	public void onError(Request<CommodityVO> request, int errorCode) {
	}
}
