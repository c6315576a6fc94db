/*
 * Wraps the bank-card and transfer calls to the platform. Every public method puts its parameters
 * in a map and calls one of two execute overloads. These build a Request against HjbApi.BASE_URL
 * plus a path, with the app headers. A Request for a typed reply gets a fastjson parser. A new
 * executor runs each call, with caching off and a progress indicator only when the context is an
 * Activity. Some methods take a RequestCallback from the caller. Others wrap a Result that only
 * reacts to success and forward the result to one of the small listener interfaces.
 */
package com.ralsarex.lejia.hjb.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.hjb.HjbListBean;
import com.ralsarex.lejia.hjb.TurnInSubmitCallback;
import com.ralsarex.lejia.hjb.bean.HjbOrderDto;
import com.ralsarex.lejia.hjb.bean.ThirdOutputLimit;
import com.ralsarex.lejia.hjb.bean.TurnInResultQueryResponseDto;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 惠家宝的银行卡业务：校验卡号、绑卡、卡列表与限额、转入转出
 */
public class BankCardService {

	/** 查询卡列表的结果：全部卡和默认卡（没有默认卡时为第一张） */
	public interface OnQueryBankCardListener {
		void onSucess(ArrayList<HjbBankBean> bankList, HjbBankBean bank);
	}

	/** 查询转出限额的结果 */
	public interface OnQueryOutputLimitListener {
		void onSuccess(String message, ThirdOutputLimit limit);
	}

	/** 转出申请的结果 */
	public interface OnWithdrawalListener {
		void onSuccess(String message);
	}

	/**
	 * An Activity context turns on the executor's progress display; any other context runs the
	 * call silently.
	 */
	private final Context context;

	public BankCardService(Context context) {
		this.context = context;
	}

	// ---------------------------------------------------------------- 开户与绑卡

	/**
	 * 校验借记卡号，得到卡所属银行
	 * 
	 * @param type in 用于转入，out 用于转出
	 */
	public void checkBankCard(String cardNo, String type, RequestCallback<HjbBankBean> callback) {
		// type is sent as given; the method does not check it.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("bankCardNo", cardNo);
		params.put("type", type);
		execute(Request.METHOD_GET, "bankCard/check", params, HjbBankBean.class, callback);
	}

	/**
	 * 请求绑卡，平台向银行预留手机号发送验证码；结果中的 result 为 0 时表示空卡，需 confirmBind
	 */
	public void requestBindCard(String cardNo, String name, String idCard, String phone,
			RequestCallback<String> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("bankCardNo", cardNo);
		params.put("name", name);
		params.put("idCard", idCard);
		params.put("phone", phone);
		// No reply type, so no parser is set and the callback is typed String.
		execute(Request.METHOD_POST, "bankCard/bind", params, null, callback);
	}

	/** 空卡绑定：提交验证码确认 */
	public void confirmBind(String code, RequestCallback<String> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("verifyCode", code);
		execute(Request.METHOD_POST, "bankCard/confirmBind", params, null, callback);
	}

	/**
	 * 提交绑卡
	 * 
	 * @param type 验证码类型
	 */
	public void submitBindCard(String phone, String type, String code, RequestCallback<String> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("verificationCodeTypeCode", type);
		params.put("verificationCode", code);
		execute(Request.METHOD_POST, "bankCard/submitBind", params, null, callback);
	}

	/**
	 * 开户时发送短信验证码
	 * 
	 * @param imageCode 图形验证码，没有时为空
	 */
	public void getSmsCode(String phone, String type, String imageCode, RequestCallback<String> callback) {
		// imageCode is put into the map even when it is null.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("verificationCodeTypeCode", type);
		params.put("imageCode", imageCode);
		execute(Request.METHOD_POST, "smsCode/send", params, null, callback);
	}

	/** 开户时校验短信验证码 */
	public void checkSmsCode(String phone, String type, String code, RequestCallback<String> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("verificationCodeTypeCode", type);
		params.put("verificationCode", code);
		execute(Request.METHOD_POST, "smsCode/verify", params, null, callback);
	}

	// ---------------------------------------------------------------- 卡列表与限额

	public void queryBankCardList(final OnQueryBankCardListener listener) {
		// No parameters are sent; the listener gets an empty list rather than null when the reply
		// or its card list is missing.
		execute(Request.METHOD_GET, "bankCards", null, HjbListBean.class, new Result<HjbListBean>() {
			@Override
			public void onSuccess(Request<HjbListBean> request, Response<HjbListBean> response) {
				ArrayList<HjbBankBean> banks = new ArrayList<HjbBankBean>();
				if (response.getT() != null && response.getT().getBankAcctDtos() != null) {
					banks.addAll(response.getT().getBankAcctDtos());
				}
				// Picks the first card flagged "Y", else the first card, else null. For cards A
				// (no flag) and B ("Y"), B is returned; for A alone, A is returned.
				HjbBankBean bank = banks.isEmpty() ? null : banks.get(0);
				for (HjbBankBean b : banks) {
					if ("Y".equals(b.getDefaultFlag())) {
						bank = b;
						break;
					}
				}
				listener.onSucess(banks, bank);
			}
		});
	}

	/**
	 * @param type in 转入，out 转出
	 */
	public void queryTransferLimit(String cardNo, String type, final OnQueryOutputLimitListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("bankCardNo", cardNo);
		params.put("type", type);
		execute(Request.METHOD_GET, "transferLimit", params, ThirdOutputLimit.class, new Result<ThirdOutputLimit>() {
			@Override
			public void onSuccess(Request<ThirdOutputLimit> request, Response<ThirdOutputLimit> response) {
				// Passes the reply's message and body as they are; the body may be null if the
				// reply had none.
				listener.onSuccess(response.getMessage(), response.getT());
			}
		});
	}

	/** 银行卡信息，含到账时间说明 */
	public void queryBankInfo(String cardNo, String type, RequestCallback<HjbBankBean> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("bankCardNo", cardNo);
		params.put("type", type);
		execute(Request.METHOD_GET, "bankCard/info", params, HjbBankBean.class, callback);
	}

	// ---------------------------------------------------------------- 转入转出

	/**
	 * 转出到银行卡
	 * 
	 * @param amount 金额（分）
	 * @param payPassword 支付密码
	 */
	public void withdraw(String cardNo, String amount, String payPassword, String transType, String channel,
			final OnWithdrawalListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("bankCardNo", cardNo);
		params.put("amount", amount);
		params.put("payPassword", payPassword);
		params.put("transType", transType);
		params.put("channel", channel);
		// The reply has no parser, so the body arrives as a raw string and is read as JSON here.
		execute(Request.METHOD_POST, "withdraw", params, null, new Result<String>() {
			@Override
			public void onSuccess(Request<String> request, Response<String> response) {
				String message = "转出申请已提交";
				// If the body is not JSON, or has no "message" key, the listener gets the default
				// text instead.
				try {
					message = new JSONObject(response.getT()).optString("message", message);
				} catch (Exception e) {
					// 没有说明时用默认说明
				}
				listener.onSuccess(message);
			}
		});
	}

	/**
	 * 创建转入订单，卡号与金额由 callback 给出
	 * 
	 * @param transType 交易类型，3 为转入
	 */
	public void createTransferOrder(String transType, TurnInSubmitCallback callback) {
		// Reuses the map that the callback builds fresh on each call and adds transType to it.
		// Card number and amount therefore always come from the activity's current state.
		Map<String, String> params = callback.getParams();
		params.put("transType", transType);
		execute(Request.METHOD_POST, "transferOrder", params, HjbOrderDto.class, callback);
	}

	/**
	 * 查询转入结果
	 * 
	 * @param amount 金额（分）
	 */
	public void queryTurnIn(String cardNo, String amount, RequestCallback<TurnInResultQueryResponseDto> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("bankCardNo", cardNo);
		params.put("amount", amount);
		execute(Request.METHOD_GET, "turnIn/query", params, TurnInResultQueryResponseDto.class, callback);
	}

	// ---------------------------------------------------------------- 请求

	/**
	 * 只关心成功的结果；失败由执行器提示
	 */
	private abstract static class Result<T> implements RequestListener<T> {
	}

	private <T> Request<T> request(int method, String path, Map<String, String> params, final Class<T> type) {
		Request<T> request = new Request<T>();
		request.setUrl(HjbApi.BASE_URL + path);
		request.setMethod(method);
		request.setParams(params);
		request.setHeaderMap(CommonUtils.getHeaders(context));
		// A null type leaves the parser unset; that is the case for every call whose callback is
		// typed String.
		if (type != null) {
			request.setParser(new ResponseParser<T>() {
				@Override
				public T parseResDate(String resData) {
					// Parses the raw reply text into the requested class with fastjson.
					return JSON.parseObject(resData, type);
				}
			});
		}
		return request;
	}

	/**
	 * Chosen for caller-supplied RequestCallback instances; the other overload takes the internal
	 * Result listeners.
	 */
	private <T> void execute(int method, String path, Map<String, String> params, Class<T> type,
			RequestCallback<T> callback) {
		executor().execute(request(method, path, params, type), callback);
	}

	private <T> void execute(int method, String path, Map<String, String> params, Class<T> type,
			RequestListener<T> listener) {
		executor().execute(request(method, path, params, type), listener);
	}

	/**
	 * A new executor is made per call, so settings made here never carry over between requests.
	 */
	private RequestExecutor executor() {
		RequestExecutor executor = new RequestExecutor(context);
		executor.setShowProgress(context instanceof Activity);
		executor.setCacheEnabled(false);
		return executor;
	}
}
