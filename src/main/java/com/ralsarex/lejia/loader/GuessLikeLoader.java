/*
 * Starts a guess-you-like request through ShopDataLoader as soon as a callback is set. Each
 * setCallback call sends a new request whose result goes to that callback.
 */
package com.ralsarex.lejia.loader;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.huijia.bean.CommodityListVO;

import java.util.List;

/**
 * “猜你喜欢”商品：设置回调即开始加载
 */
public class GuessLikeLoader {

	private final ShopDataLoader shopDataLoader;

	public GuessLikeLoader(Context context) {
		shopDataLoader = new ShopDataLoader(context);
	}

	public void setCallback(RequestListener<List<CommodityListVO>> callback) {
		shopDataLoader.loadGuessList(callback);
	}
}
