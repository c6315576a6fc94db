/*
 * Builds a GET request for one commodity's details, adding the vehicle position as "lng" and
 * "lat", and runs it with the commodity parser.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.lejiaquan.dataparser.CommodityVOQueryParser;

import java.util.HashMap;

/**
 * 按商品id查询商品详情（带车辆位置，用于计算门店距离）
 */
public class CommodityDetailRequest {

	public void queryDetail(Context context, String commodityId, RequestCallback<CommodityVO> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// String concatenation turns the coordinate into text, such as 116.4 into "116.4".
		params.put("lng", "" + VehicleApp.getInstance().getVehicleLng());
		params.put("lat", "" + VehicleApp.getInstance().getVehicleLat());
		Request<CommodityVO> request = new Request<CommodityVO>();
		// The id becomes the last path segment as given, without encoding.
		request.setUrl("https://app.shop.example/user/v1/rest/commodity/" + commodityId);
		request.setMethod(Request.METHOD_GET);
		request.setParams(params);
		request.setParser(new CommodityVOQueryParser());
		// A new RequestExecutor is made for each query, and the result arrives on the given
		// callback.
		new RequestExecutor(context).execute(request, callback);
	}

	/** 同 queryDetail */
	public void requestDetail(Context context, String commodityId, RequestCallback<CommodityVO> callback) {
		queryDetail(context, commodityId, callback);
	}
}
