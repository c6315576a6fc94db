/*
 * Wraps the platform's account endpoints behind one shared instance. Every call ends in execute,
 * which builds a Request from BASE_URL plus an endpoint path, adds the app's common headers and
 * runs it. Plain queries go through send, which parses the body into a JSONObject and reports
 * start, success or failure to a JsonHttpResponseHandler. On failure, send also calls the optional
 * AsyncOnFailure. Cached queries go through load, which first replays the body stored under a
 * prefixed key to LoadCacheCallback. It then fetches fresh data, stores the raw body and hands the
 * parsed result to RefreshCallback.
 */
package com.ralsarex.lejia.hjb.service;

import android.content.Context;
import android.text.TextUtils;

import com.ralsarex.framework.net.AsyncOnFailure;
import com.ralsarex.framework.net.JsonHttpResponseHandler;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.hjb.LoadCacheCallback;
import com.ralsarex.lejia.hjb.LoadRecordsCallback;
import com.ralsarex.lejia.hjb.LoadRecordsListener;
import com.ralsarex.lejia.hjb.RefreshCallback;
import com.ralsarex.lejia.hjb.StreamDetailListener;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 惠家宝接口。结果交给 JsonHttpResponseHandler（sendStartMessage、sendSuccessMessage、
 * sendFailureMessage），失败时另行通知 AsyncOnFailure。
 * 带缓存的查询先把上次保存的结果交给 LoadCacheCallback，再把平台的新结果交给 RefreshCallback 并保存。
 */
public class HjbApi {

	static final String BASE_URL = "https://jr.finance.example/halo/protected/";

	/**
	 * Cache keys are this prefix plus the endpoint path, so each endpoint keeps exactly one stored
	 * body; for example "interestRate" is stored under "hjb_interestRate".
	 */
	private static final String CACHE_PREFIX = "hjb_";

	private static HjbApi instance;

	/**
	 * Creates the instance lazily; synchronized so that two threads calling at once cannot each
	 * build one. The class keeps no per-call fields, so every caller can share it.
	 */
	public static synchronized HjbApi getInstance() {
		if (instance == null) {
			instance = new HjbApi();
		}
		return instance;
	}

	// ---------------------------------------------------------------- 带缓存的查询

	/** 账户参数（是否可以交易） */
	public void queryAcctParameters(LoadCacheCallback<?> cache, RefreshCallback<?> refresh) {
		load("acctParameters", cache, refresh);
	}

	/** 七日年化收益率 */
	public void queryInterestRate(LoadCacheCallback<?> cache, RefreshCallback<?> refresh) {
		load("interestRate", cache, refresh);
	}

	/** 账户收益：余额、昨日收益、万份收益、累计收益与近期收益率 */
	public void queryAccountIncome(LoadCacheCallback<?> cache, RefreshCallback<?> refresh) {
		load("accountIncome", cache, refresh);
	}

	/** 万份收益记录 */
	public void queryTenThousandIncome(LoadCacheCallback<?> cache, RefreshCallback<?> refresh) {
		load("tenThousandIncome", cache, refresh);
	}

	/** 累计收益记录 */
	public void queryAccumulatedIncome(LoadCacheCallback<?> cache, RefreshCallback<?> refresh) {
		load("accumulatedIncome", cache, refresh);
	}

	/** 活动广告 */
	public void queryActivities(LoadCacheCallback<?> cache, RefreshCallback<?> refresh) {
		load("activities", cache, refresh);
	}

	/** 已绑定的银行卡 */
	public void queryBankCards(LoadCacheCallback<?> cache, RefreshCallback<?> refresh) {
		// Uses the same "bankCards" path as the uncached overload below, so both hit one endpoint;
		// only this one reads and writes the cache.
		load("bankCards", cache, refresh);
	}

	/** 惠家宝账户信息 */
	public void queryBankAccount(LoadCacheCallback<?> cache, RefreshCallback<?> refresh) {
		// The cache key and request path are "userInfo", the same path queryUserInfo requests
		// without caching.
		load("userInfo", cache, refresh);
	}

	// ---------------------------------------------------------------- 查询

	/** 已绑定的银行卡 */
	public void queryBankCards(JsonHttpResponseHandler handler, AsyncOnFailure failure) {
		send(Request.METHOD_GET, "bankCards", null, handler, failure);
	}

	/** 惠家宝账户信息 */
	public void queryUserInfo(JsonHttpResponseHandler handler, AsyncOnFailure failure) {
		send(Request.METHOD_GET, "userInfo", null, handler, failure);
	}

	/** 转入订单的状态 */
	public void queryOrderState(Context context, String orderNo, JsonHttpResponseHandler handler,
			AsyncOnFailure failure) {
		// The order number is sent as the only request parameter.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderNo", orderNo);
		send(Request.METHOD_GET, "orderState", params, handler, failure);
	}

	/** 账户流水，页码与类型由 listener 给出 */
	public void getIoHistory(LoadRecordsListener listener, LoadRecordsCallback failure) {
		// The listener is both the source of the paging parameters and the handler that receives
		// the result; failure is passed as the failure callback.
		send(Request.METHOD_GET, "ioHistory", listener.getParams(), listener, failure);
	}

	/** 收益（转入）详情 */
	public void getIncomeDetail(StreamDetailListener listener, AsyncOnFailure failure) {
		send(Request.METHOD_GET, "incomeDetail", listener.getParams(), listener, failure);
	}

	/** 转出详情 */
	public void getOutcomeDetail(StreamDetailListener listener, AsyncOnFailure failure) {
		send(Request.METHOD_GET, "outcomeDetail", listener.getParams(), listener, failure);
	}

	// ---------------------------------------------------------------- 短信验证码与支付密码

	/**
	 * @param type 验证码类型：2 设置支付密码，3 找回支付密码
	 */
	public void sendSmsCode(JsonHttpResponseHandler handler, AsyncOnFailure failure, String phone, String type) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("verificationCodeTypeCode", type);
		send(Request.METHOD_POST, "smsCode/send", params, handler, failure);
	}

	/**
	 * The caller's map is sent as is, so it must already hold every field the endpoint expects;
	 * the same holds for the password methods below.
	 */
	public void verifySmsCode(JsonHttpResponseHandler handler, AsyncOnFailure failure, HashMap<String, String> params) {
		send(Request.METHOD_POST, "smsCode/verify", params, handler, failure);
	}

	public void setPayPassword(JsonHttpResponseHandler handler, AsyncOnFailure failure, HashMap<String, String> params) {
		send(Request.METHOD_POST, "payPassword/set", params, handler, failure);
	}

	public void resetPayPassword(JsonHttpResponseHandler handler, AsyncOnFailure failure, HashMap<String, String> params) {
		send(Request.METHOD_POST, "payPassword/reset", params, handler, failure);
	}

	public void checkOldPayPassword(JsonHttpResponseHandler handler, AsyncOnFailure failure, HashMap<String, String> params) {
		send(Request.METHOD_POST, "payPassword/check", params, handler, failure);
	}

	public void modifyPayPassword(JsonHttpResponseHandler handler, AsyncOnFailure failure, HashMap<String, String> params) {
		send(Request.METHOD_POST, "payPassword/modify", params, handler, failure);
	}

	// ---------------------------------------------------------------- 请求

	/**
	 * 打开了缓存时先交出上次保存的结果，再请求平台；平台的结果保存后交给 refresh
	 */
	private void load(String path, LoadCacheCallback<?> cache, final RefreshCallback<?> refresh) {
		// The key is final because the anonymous listener below needs it to store the fresh body.
		final String key = CACHE_PREFIX + path;
		String cached = CacheManager.getInstance().getString(key);
		// The stored result is replayed only when a cache callback was given, the app-wide cache
		// switch is on and a non-empty body was saved. It is delivered before the network request
		// is issued.
		if (cache != null && VehicleApp.getInstance().isCacheEnabled() && !TextUtils.isEmpty(cached)) {
			try {
				cache.sendSuccessMessage(new JSONObject(cached));
			} catch (JSONException e) {
				// A stored body that no longer parses is deleted, so later calls stop replaying
				// it; the network fetch below still runs.
				CacheManager.getInstance().remove(key);
			}
		}
		// Cached endpoints are always fetched with GET and no parameters.
		execute(Request.METHOD_GET, path, null, new RequestListener<String>() {
			@Override
			public void onStart(Request<String> request) {
				refresh.sendStartMessage();
			}

			@Override
			public void onSuccess(Request<String> request, Response<String> response) {
				// toJson returns {} for an empty body and null for a body that is not a JSON
				// object; null is reported as a failure with the HTTP code and nothing is stored.
				JSONObject json = toJson(response.getT());
				if (json == null) {
					refresh.sendFailureMessage(response.getResponseCode(), null);
					return;
				}
				// The raw text is stored, not the parsed object, so the next replay re-parses
				// exactly what the platform sent. An empty body is stored as "", which the isEmpty
				// check above then skips on replay.
				CacheManager.getInstance().put(key, response.getT());
				refresh.sendSuccessMessage(json);
			}

			@Override
			public void onError(Request<String> request, RequestError error) {
				refresh.sendFailureMessage(error.getStatusCode(), error.getMessage());
			}

			@Override
			public void onFailure(Request<String> request, int type) {
				// Failures that carry no RequestError are reported with status 0 and no message.
				refresh.sendFailureMessage(0, null);
			}
		});
	}

	private void send(int method, String path, Map<String, String> params, final JsonHttpResponseHandler handler,
			final AsyncOnFailure failure) {
		execute(method, path, params, new RequestListener<String>() {
			@Override
			public void onStart(Request<String> request) {
				handler.sendStartMessage();
			}

			@Override
			public void onSuccess(Request<String> request, Response<String> response) {
				// Same parsing rule as load: an empty body succeeds with {}, and a body that is
				// not a JSON object becomes a failure.
				JSONObject json = toJson(response.getT());
				if (json == null) {
					fail(response.getResponseCode(), null);
				} else {
					handler.sendSuccessMessage(json);
				}
			}

			@Override
			public void onError(Request<String> request, RequestError error) {
				fail(error.getStatusCode(), error.getMessage());
			}

			@Override
			public void onFailure(Request<String> request, int type) {
				fail(0, null);
			}

			// The handler is always told first; the AsyncOnFailure, when given, then gets the same
			// code and message.
			private void fail(int statusCode, String message) {
				handler.sendFailureMessage(statusCode, message);
				if (failure != null) {
					failure.onFailure(statusCode, message);
				}
			}
		});
	}

	private void execute(int method, String path, Map<String, String> params, RequestListener<String> listener) {
		// Requests run with the application context rather than a caller's activity.
		Context context = VehicleApp.getInstance();
		Request<String> request = new Request<String>();
		request.setUrl(BASE_URL + path);
		request.setMethod(method);
		request.setParams(params);
		request.setHeaderMap(CommonUtils.getHeaders(context));
		// A new executor is made per call. Its progress display, error display and caching are
		// switched off, so results and errors reach callers only through the listener, and caching
		// is done solely by load.
		RequestExecutor executor = new RequestExecutor(context);
		executor.setShowProgress(false);
		executor.setShowError(false);
		executor.setCacheEnabled(false);
		executor.execute(request, listener);
	}

	/**
	 * 平台返回的对象，空内容为 {}，不是JSON对象时为null
	 */
	static JSONObject toJson(String text) {
		// Worked cases: null or "" gives {}, "{\"a\":1}" gives that object, and "[1]" throws
		// inside the constructor and gives null.
		if (TextUtils.isEmpty(text)) {
			return new JSONObject();
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}
}
