/*
 * Singleton that builds and sends the oil-card requests. Each public method takes a success
 * callback that supplies the request's context and, where needed, its parameters, plus an error
 * listener attached with setErrorListener. The private request helper sets the URL, method and
 * parameters, and adds a fastjson parser only when a result class is given. execute sends the
 * request on a fresh RequestExecutor with built-in error display off. The reissue address goes as
 * a JSON body through PUT, not as parameters.
 */
package com.ralsarex.lejia.oil;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.oil.responsebean.MyOilCard;

import java.util.Map;

/**
 * 加油卡接口：绑卡、卡信息、挂失后补卡的寄送地址。请求参数由结果回调给出，失败时另行通知错误监听
 */
public class OilCardApi {

	/**
	 * Each path below is appended directly to this base, which already ends in a slash, so the
	 * paths start without one.
	 */
	private static final String BASE_URL = "https://app.carservice.example/user/v1/rest/";

	private static OilCardApi instance;

	/**
	 * Being synchronized, this creates the instance on the first call and returns the same one
	 * afterwards, even when several threads call it.
	 */
	public static synchronized OilCardApi getInstance() {
		if (instance == null) {
			instance = new OilCardApi();
		}
		return instance;
	}

	/** 绑定加油卡 */
	public void bindCard(BindCardCallback callback, BindCardErrorListener errorListener) {
		// No result class is given, so no parser is set for this String request.
		Request<String> request = request(Request.METHOD_POST, "users/bindOilCard", callback.getParams(), null);
		request.setErrorListener(errorListener);
		execute(callback.context, request, callback);
	}

	/** 我的加油卡 */
	public void getCardInfo(CardInfoCallback callback, CardInfoErrorListener errorListener) {
		Request<MyOilCard> request = request(Request.METHOD_GET, "oil/getMyOilCardInfo", null, MyOilCard.class);
		request.setErrorListener(errorListener);
		execute(callback.context, request, callback);
	}

	/** 挂失后补卡的寄送地址 */
	public void submitReissueAddress(ReissueAddressCallback callback, ReissueAddressErrorListener errorListener) {
		// The parameters are null here because the fields travel in the JSON body that is set
		// next.
		Request<String> request = request(Request.METHOD_PUT, "oil/supplyAddress", null, null);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(callback.getParams());
		request.setErrorListener(errorListener);
		execute(callback.context, request, callback);
	}

	private static <T> Request<T> request(int method, String path, Map<String, String> params, final Class<T> type) {
		Request<T> request = new Request<T>();
		request.setUrl(BASE_URL + path);
		request.setMethod(method);
		request.setParams(params);
		// Only typed requests get a parser. For MyOilCard, the reply text is mapped onto that
		// class by JSON.parseObject.
		if (type != null) {
			request.setParser(new ResponseParser<T>() {
				@Override
				public T parseResDate(String resData) {
					return JSON.parseObject(resData, type);
				}
			});
		}
		return request;
	}

	private static <T> void execute(Context context, Request<T> request, RequestListener<T> callback) {
		RequestExecutor executor = new RequestExecutor(context);
		// Built-in error display is off, so the attached error listener decides what the user
		// sees.
		executor.setShowError(false);
		executor.execute(request, callback);
	}
}
