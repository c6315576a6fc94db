/*
 * Sends two payment-related requests to one REST base address: a JSON POST that places a mobile
 * payment order and a GET that lists the user's coupons. Both public methods fill a Request with
 * URL, HTTP method, session headers from PubUtils and a parser. They then pass it to the private
 * execute helper, which builds a fresh RequestExecutor on the stored Context for every call.
 * Results reach the caller through its RequestListener, typed by what the parser returns.
 */
package com.ralsarex.lejia.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.pay.requestbean.MobilePaymentVO;
import com.ralsarex.lejia.bean.pay.responsebean.PaymentVO;
import com.ralsarex.lejia.bean.xiche.responsebean.CouponListVO;
import com.ralsarex.lejia.order.dataparser.OrdersPayMentParser;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.HashMap;

/**
 * 支付相关请求：手机支付下单、查询可用红包券
 */
public class PaymentApi {

	/**
	 * Both endpoints are formed by appending a path to this base, so changing it moves both
	 * requests together.
	 */
	private static final String BASE_URL = "https://app.service.example/user/v1/rest";

	private final Context context;

	public PaymentApi(Context context) {
		this.context = context;
	}

	/**
	 * 手机支付下单，结果为各支付渠道拉起支付所需的信息
	 */
	public void pay(boolean showProgress, MobilePaymentVO paymentVO, RequestListener<PaymentVO> callback) {
		Request<PaymentVO> request = new Request<PaymentVO>();
		request.setUrl(BASE_URL + "/pay/mobilePay");
		request.setMethod(Request.METHOD_POST);
		request.setContentType(Request.CONTENT_JSON);
		// The payment object is serialized to a JSON string with fastjson and sent as the raw
		// body, which matches the JSON content type set above.
		request.setBody(JSON.toJSONString(paymentVO));
		request.setHeaderMap(PubUtils.getSessionReqHeader());
		request.setParser(new OrdersPayMentParser());
		execute(showProgress, request, callback);
	}

	/**
	 * 查询当前用户的红包券
	 */
	public void queryCoupons(boolean showProgress, RequestListener<CouponListVO> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Page 0 with size 100 asks for the first hundred coupons in a single request; coupons
		// past the hundredth are not fetched.
		params.put("page", "0");
		params.put("size", "100");
		Request<CouponListVO> request = new Request<CouponListVO>();
		request.setUrl(BASE_URL + "/coupon/query");
		request.setMethod(Request.METHOD_GET);
		request.setParams(params);
		request.setHeaderMap(PubUtils.getSessionReqHeader());
		request.setParser(new ResponseParser<CouponListVO>() {
			@Override
			public CouponListVO parseResDate(String resData) {
				return JSON.parseObject(resData, CouponListVO.class);
			}
		});
		execute(showProgress, request, callback);
	}

	private <T> void execute(boolean showProgress, Request<T> request, RequestListener<T> callback) {
		// A new executor is made per request, so the progress flag set for one call never carries
		// over into another.
		RequestExecutor executor = new RequestExecutor(context);
		executor.setShowProgress(showProgress);
		executor.execute(request, callback);
	}
}
