/*
 * Loads the home screen's ads, promotions, menu configuration and signed-in user. Every load goes
 * through get, which builds a GET request carrying the session headers and runs it with progress
 * and error display turned off, so callers must report failures themselves. picturesUrl and get
 * are shared with subclasses such as AdvertLoader.
 */
package com.ralsarex.lejia.loader;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.home.ui.activity.dataparser.ActivitiesParser;
import com.ralsarex.lejia.home.ui.activity.dataparser.AdvertisementParser;
import com.ralsarex.lejia.home.ui.activity.dataparser.TopMenuParser;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.List;

/**
 * 首页数据：广告、活动、推广、菜单配置、登录用户
 */
public class HomeDataLoader {

	/** 广告位：首页顶部广告、活动、长期推广 */
	public static final String TYPE_AD = "1002";
	public static final String TYPE_LONGTIME = "1003";
	public static final String TYPE_ACTIVITIES = "1004";
	/**
	 * Placement requested by loadPromotionDetails.
	 */
	public static final String TYPE_PROMOTION = "1005";

	private final Context context;

	public HomeDataLoader(Context context) {
		this.context = context;
	}

	/** 首页顶部广告 */
	public void loadAdvertisements(RequestListener<ActivitiesItemVO> listener) {
		get(picturesUrl(TYPE_AD), new ActivitiesParser(), listener);
	}

	/** 首页活动 */
	public void loadActivities(RequestListener<ActivitiesItemVO> listener) {
		get(picturesUrl(TYPE_ACTIVITIES), new ActivitiesParser(), listener);
	}

	/** 长期推广 */
	public void loadLongtimePromotions(RequestListener<List<AdvertisementNew>> listener) {
		get(picturesUrl(TYPE_LONGTIME), new AdvertisementParser(), listener);
	}

	/** 推广详情 */
	public void loadPromotionDetails(RequestListener<List<AdvertisementNew>> listener) {
		get(picturesUrl(TYPE_PROMOTION), new AdvertisementParser(), listener);
	}

	/** 首页菜单配置 */
	public void loadHomeConfig(RequestListener<List<MenuVo>> listener) {
		get(LoginManager.BASE_URL + "/menus?source=2", new TopMenuParser(), listener);
	}

	/** 登录用户信息 */
	public void loadUserInfo(RequestListener<User> listener) {
		get(UserModel.URL_USERS, new GetUserParser(), listener);
	}

	/**
	 * Builds the pictures query for one placement. For example, TYPE_ACTIVITIES gives BASE_URL +
	 * "/pictures?sign=2&type=1004".
	 */
	static String picturesUrl(String type) {
		return LoginManager.BASE_URL + "/pictures?sign=2&type=" + type;
	}

	<T> void get(String url, ResponseParser<T> parser, RequestListener<T> listener) {
		// Generic over the parser's type, so the listener receives whatever the parser returns.
		Request<T> request = new Request<T>();
		request.setUrl(url);
		request.setMethod(Request.METHOD_GET);
		request.setHeaderMap(PubUtils.getSessionReqHeader());
		request.setParser(parser);
		// A new executor is made for every call, so the settings below apply to this request only.
		RequestExecutor executor = new RequestExecutor(context);
		// With the progress dialog and error messages off, failures reach only the listener.
		executor.setShowProgress(false);
		executor.setShowError(false);
		executor.execute(request, listener);
	}
}
