/*
 * Adapts JsonHttpResponseHandler to typed callbacks. onSuccess parses the JSON into the subclass's
 * type argument and calls onLoadSuccess; onFailure wraps the status and message in LejiaError for
 * onLoadFailed; onFinish stops any refresh view.
 */
package com.ralsarex.lejia.hjb;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.JsonHttpResponseHandler;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 惠家宝查询的结果处理：把平台返回的JSON转成 T 交给 onLoadSuccess，失败交给 onLoadFailed，
 * 结束时收起 getRefreshView 给出的下拉列表。T 取自子类声明的类型参数，所以总以匿名子类使用。
 */
public abstract class RefreshCallback<T> extends JsonHttpResponseHandler {

	protected final Activity activity;

	public RefreshCallback() {
		// This form has no activity, so a 401 is not handled, because onLoadFailed needs an
		// activity to open login.
		this(null);
	}

	public RefreshCallback(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 请求结束时要收起的下拉列表，没有时返回null
	 */
	protected PullToRefreshListView getRefreshView() {
		return null;
	}

	protected void onLoadSuccess(T data) {
	}

	/**
	 * 会话失效时打开登录页
	 * 
	 * @return 是否已经处理，未处理时由子类提示
	 */
	protected boolean onLoadFailed(LejiaError error) {
		if (error.getStatusCode() == LejiaError.STATUS_NOT_LOGIN && activity != null) {
			CommonUtils.checkLogin(activity);
			return true;
		}
		return false;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		// A null response leads to onLoadSuccess(null), so subclasses must accept null.
		T data = null;
		if (response != null) {
			data = JSON.parseObject(response.toString(), dataType());
		}
		onLoadSuccess(data);
	}

	@Override
	protected void onFailure(int statusCode, String message) {
		// The boolean result is dropped here; it matters only to subclasses that call
		// super.onLoadFailed and check it.
		onLoadFailed(new LejiaError(statusCode, message));
	}

	@Override
	protected void onFinish() {
		PullToRefreshListView refreshView = getRefreshView();
		if (refreshView != null) {
			refreshView.onRefreshComplete();
		}
	}

	/**
	 * 子类声明的类型参数，例如 new RefreshCallback&lt;HjbListBean&gt;() {} 的 HjbListBean
	 */
	private Type dataType() {
		Class<?> c = getClass();
		// Walks up from the anonymous subclass until it finds a parameterized superclass; for
		// example, new LoadCacheCallback<HjbListBean>(a) {} finds LoadCacheCallback<HjbListBean>
		// on the first step. If none is found, Object.class is used and the data is not mapped to
		// a bean.
		while (c != null) {
			Type type = c.getGenericSuperclass();
			if (type instanceof ParameterizedType) {
				return ((ParameterizedType) type).getActualTypeArguments()[0];
			}
			c = c.getSuperclass();
		}
		return Object.class;
	}
}
