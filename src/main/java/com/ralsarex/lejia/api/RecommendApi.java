/*
 * Posts a recommender code to the user service with the session headers, using a new
 * RequestExecutor built on the stored Context. The params map is passed through unchanged, and the
 * listener receives the result typed as String.
 */
package com.ralsarex.lejia.api;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.HashMap;

/**
 * 推荐人（激活码）的提交
 */
public class RecommendApi {

	private final Context context;

	public RecommendApi(Context context) {
		this.context = context;
	}

	/**
	 * 提交推荐人编码，参数 code 为编码
	 */
	public void submit(boolean showProgress, HashMap<String, String> params, RequestListener<String> callback) {
		Request<String> request = new Request<String>();
		request.setUrl("https://app.service.example/user/v1/rest/users/recommender");
		request.setMethod(Request.METHOD_POST);
		request.setParams(params);
		request.setHeaderMap(PubUtils.getSessionReqHeader());
		RequestExecutor executor = new RequestExecutor(context);
		executor.setShowProgress(showProgress);
		executor.execute(request, callback);
	}
}
