package com.ralsarex.lejia.lejiaquan;

import android.app.Activity;
import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;

/**
 * 取到商品详情：打开商品详情页
 */
class CommodityCallback implements RequestCallback<CommodityVO> {

	private final Activity activity;

	CommodityCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CommodityVO> request, Response<CommodityVO> response) {
		CommodityVO commodity = response.getT();
		if (commodity == null || activity == null) {
			return;
		}
		Intent intent = new Intent(activity, LejiaquanDetailActivity.class);
		intent.putExtra("data", commodity);
		intent.putExtra("commodityId", commodity.getCommodityId());
		intent.putExtra("skuId", commodity.getSkuId());
		intent.putExtra("typeCode", commodity.getTypeCode());
		activity.startActivity(intent);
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
