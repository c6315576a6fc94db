package com.ralsarex.lejia.lejiaquan;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;

/**
 * 详情页里点了“猜你喜欢”的商品：取到后打开该商品的详情页
 */
class CommodityDetailCallback implements RequestCallback<CommodityVO> {

	private final LejiaquanDetailActivity activity;

	CommodityDetailCallback(LejiaquanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CommodityVO> request, Response<CommodityVO> response) {
		CommodityVO commodity = response.getT();
		if (commodity == null) {
			return;
		}
		Intent intent = new Intent(activity, LejiaquanDetailActivity.class);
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
