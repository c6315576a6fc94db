/*
 * Loads recommended goods and nearby shops for the vehicle's current position. Each request
 * appends location() to its query and runs as a GET through get, with progress and error display
 * off. Unlike HomeDataLoader, no session headers are sent.
 */
package com.ralsarex.lejia.loader;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.PageShopListVO;
import com.ralsarex.lejia.login.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的商铺与商品（按当前位置）
 */
public class ShopDataLoader {

	private final Context context;

	public ShopDataLoader(Context context) {
		this.context = context;
	}

	/**
	 * 猜你喜欢的商品
	 */
	public void loadGuessList(RequestListener<List<CommodityListVO>> listener) {
		get(LoginManager.BASE_URL + "/commodity/guessYouLike?" + location(), new ResponseParser<List<CommodityListVO>>() {
			@Override
			public List<CommodityListVO> parseResDate(String resData) {
				// An empty reply becomes an empty list rather than null, so listeners can iterate
				// it directly.
				if (TextUtils.isEmpty(resData)) {
					return new ArrayList<CommodityListVO>();
				}
				return JSON.parseArray(resData, CommodityListVO.class);
			}
		}, listener);
	}

	/**
	 * 附近商铺，第 page 页（从 0 开始）
	 */
	public void loadGuessPage(int page, int size, RequestListener<PageShopListVO> listener) {
		get(LoginManager.BASE_URL + "/shops/query?page=" + page + "&size=" + size + "&" + location(),
				new ResponseParser<PageShopListVO>() {
					@Override
					public PageShopListVO parseResDate(String resData) {
						// Here an empty reply gives null, unlike loadGuessList, so the listener
						// must check for it.
						if (TextUtils.isEmpty(resData)) {
							return null;
						}
						return JSON.parseObject(resData, PageShopListVO.class);
					}
				}, listener);
	}

	private static String location() {
		VehicleApp app = VehicleApp.getInstance();
		// Read from the app on every request, so each load uses the position held at that moment.
		return "lng=" + app.getVehicleLng() + "&lat=" + app.getVehicleLat() + "&areaCode=" + app.getVehicleAreaCode();
	}

	/**
	 * The same steps as HomeDataLoader.get, but without the session header.
	 */
	private <T> void get(String url, ResponseParser<T> parser, RequestListener<T> listener) {
		Request<T> request = new Request<T>();
		request.setUrl(url);
		request.setMethod(Request.METHOD_GET);
		request.setParser(parser);
		RequestExecutor executor = new RequestExecutor(context);
		executor.setShowProgress(false);
		executor.setShowError(false);
		executor.execute(request, listener);
	}
}
