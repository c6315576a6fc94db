/*
 * Fills in the product header of the review screen once the commodity arrives: it records
 * commodityId on the activity for the later submit and shows the converted score and the reviewer
 * count. Failures leave the header and commodityId untouched.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 取到要评价的商品：记下商品id（提交评价要用），显示评分与评价人数
 */
class SkuCallback implements RequestCallback<CommodityVO> {

	private final OrderYhqCommentActivity activity;

	SkuCallback(OrderYhqCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CommodityVO> request, Response<CommodityVO> response) {
		CommodityVO commodity = response.getT();
		if (commodity == null) {
			return;
		}
		activity.commodityId = commodity.getCommodityId();
		activity.scoreView.setText(CommonUtils.convertScore(commodity.getScore()));
		// The count is the sum of good, average and bad reviews, each parsed to an int; for
		// example 12, 3 and 1 give "16人评价".
		activity.totalNumView.setText(NumberUtils.parseInt(commodity.getTotalGoodNum())
				+ NumberUtils.parseInt(commodity.getTotalAverageNum())
				+ NumberUtils.parseInt(commodity.getTotalBadNum()) + "人评价");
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
