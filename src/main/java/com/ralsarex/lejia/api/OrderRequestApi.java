/*
 * Builds GET requests for the order list, for the detail of one order and for logistics tracking
 * under one base URL, and runs each through a new RequestExecutor that may show a progress dialog.
 * The list uses its own parser, while the other two parse the response data with fastjson into the
 * given class.
 */
package com.ralsarex.lejia.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageMallOrderListVO;
import com.ralsarex.lejia.bean.order.responsebean.LogisticsVO;
import com.ralsarex.lejia.bean.order.responsebean.MallOrderDetailVO;
import com.ralsarex.lejia.order.dataparser.OrdersQueryListParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品订单接口：订单列表、订单详情与物流
 */
public class OrderRequestApi {

	private static final String BASE_URL = "https://app.carservice.example/user/v1/rest/";

	private final Context context;

	public OrderRequestApi(Context context) {
		this.context = context;
	}

	/**
	 * 商品订单列表
	 * 
	 * @param showDialog 是否显示加载框
	 * @param params 页码 page、每页条数 size、订单状态 orderStatus、商品类型 commodityType
	 */
	public void queryOrderGoodsList(boolean showDialog, HashMap<String, String> params,
			RequestCallback<PageMallOrderListVO> callback) {
		Request<PageMallOrderListVO> request = new Request<PageMallOrderListVO>();
		request.setUrl(BASE_URL + "mallOrders");
		request.setMethod(Request.METHOD_GET);
		// The caller's map is used as the query parameters as it is; the keys expected are those
		// listed above.
		request.setParams(params);
		request.setParser(new OrdersQueryListParser());
		executor(showDialog).execute(request, callback);
	}

	/** 商品订单详情 */
	public void queryOrderGoodsDetail(boolean showDialog, String orderId, RequestCallback<MallOrderDetailVO> callback) {
		Request<MallOrderDetailVO> request = new Request<MallOrderDetailVO>();
		// orderId is appended to the path as it is, without encoding.
		request.setUrl(BASE_URL + "mallOrders/" + orderId);
		request.setMethod(Request.METHOD_GET);
		request.setParser(parser(MallOrderDetailVO.class));
		executor(showDialog).execute(request, callback);
	}

	/**
	 * 物流跟踪
	 * 
	 * @param phoneOrRemark 收货人手机号（部分快递公司查询时要用）
	 */
	public void queryLogistics(boolean showDialog, String logisticsCompanyCode, String logisticsSNO,
			String phoneOrRemark, RequestCallback<LogisticsVO> callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("logisticsCompanyCode", logisticsCompanyCode);
		// The logisticsSNO argument is sent under the key logisticsCode.
		params.put("logisticsCode", logisticsSNO);
		params.put("phone", phoneOrRemark);
		Request<LogisticsVO> request = new Request<LogisticsVO>();
		request.setUrl(BASE_URL + "logistics");
		request.setMethod(Request.METHOD_GET);
		request.setParams(params);
		request.setParser(parser(LogisticsVO.class));
		executor(showDialog).execute(request, callback);
	}

	private RequestExecutor executor(boolean showDialog) {
		// A new executor is made for each call, so showDialog applies only to that request.
		RequestExecutor executor = new RequestExecutor(context);
		executor.setShowProgress(showDialog);
		return executor;
	}

	private static <T> ResponseParser<T> parser(final Class<T> type) {
		return new ResponseParser<T>() {
			@Override
			public T parseResDate(String resData) {
				// fastjson maps the response text onto type, ignoring fields that type does not
				// have and leaving absent ones at their defaults.
				return JSON.parseObject(resData, type);
			}
		};
	}
}
