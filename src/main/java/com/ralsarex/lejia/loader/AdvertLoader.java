package com.ralsarex.lejia.loader;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.home.ui.activity.dataparser.ActivitiesParser;
import com.ralsarex.lejia.pub.utils.PubUtils;

/**
 * 按广告位类型取广告
 */
public class AdvertLoader {

	private final Context context;

	public AdvertLoader(Context context) {
		this.context = context;
	}

	public void load(String type, RequestListener<ActivitiesItemVO> listener) {
		Request<ActivitiesItemVO> request = new Request<ActivitiesItemVO>();
		request.setUrl(HomeDataLoader.picturesUrl(type));
		request.setMethod(Request.METHOD_GET);
		request.setHeaderMap(PubUtils.getSessionReqHeader());
		request.setParser(new ActivitiesParser());
		RequestExecutor executor = new RequestExecutor(context);
		executor.setShowProgress(false);
		executor.setShowError(false);
		executor.execute(request, listener);
	}
}
