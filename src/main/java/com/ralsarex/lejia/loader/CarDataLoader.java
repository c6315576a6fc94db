/*
 * Fetches one level of car selection data. loadAutoInfo asks for the entries under a given id,
 * parses the reply as a JSON array of DesignSerVO and passes it to the listener. The same call
 * serves every level, since each level is fetched by the id of the level above.
 */
package com.ralsarex.lejia.loader;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.DesignSerVO;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.List;

/**
 * 选车数据：品牌、车型、车款的 id 都取其下一级（attribute 为名称，autoInfo 为再下一级）
 */
public class CarDataLoader {

	private static final String AUTO_INFO_URL = "https://app.vehicle-service.example/api/v3/app/rest/a/auto/brands";

	private final Context context;

	public CarDataLoader(Context context) {
		this.context = context;
	}

	public void loadAutoInfo(String id, RequestListener<List<DesignSerVO>> listener) {
		Request<List<DesignSerVO>> request = new Request<List<DesignSerVO>>();
		// The id is appended as given, so id 12 gives ?id=12.
		request.setUrl(AUTO_INFO_URL + "?id=" + id);
		request.setMethod(Request.METHOD_GET);
		// Sends the session headers. Progress and error display keep the executor's defaults,
		// unlike HomeDataLoader, which turns both off.
		request.setHeaderMap(PubUtils.getSessionReqHeader());
		request.setParser(new ResponseParser<List<DesignSerVO>>() {
			@Override
			public List<DesignSerVO> parseResDate(String resData) {
				return JSON.parseArray(resData, DesignSerVO.class);
			}
		});
		new RequestExecutor(context).execute(request, listener);
	}
}
