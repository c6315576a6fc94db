/*
 * Wraps the app's shared remote data behind one singleton instance that checks the CacheManager
 * first and only calls the app API on a cache miss. Each public load method returns a cached value
 * straight to the caller's ApiCallback when it can; otherwise it enqueues an ApiClient request
 * whose callback stores the result and forwards it. URL lookups for web pages and menu entries
 * come from the app menu response: buildUrlConfigs flattens it and caches it under "html_url", and
 * findUrlConfig searches that list by code. The static cityCode is refreshed from the
 * application's location on every getInstance call.
 */
package com.ralsarex.huijia.pub;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.bean.BuoyVO;
import com.ralsarex.huijia.bean.FavoriteCommodityVO;
import com.ralsarex.huijia.bean.FavoriteCommodityVoPage;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.bean.MenuRow;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.bean.WeatherVO;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.ArrayList;

/**
 * <p>
 * 封装一下公共数据请求
 *
 */
public class CommonDataRepository {

	private static CommonDataRepository instance = new CommonDataRepository();
	
	/**
	 * Static and overwritten by each getInstance call, so loadUrl and loadUrlConfig send the city
	 * from the most recent getInstance to the menu API.
	 */
	private static String cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
	
	private Handler handler = new Handler();

	private CommonDataRepository() {
	}
	
	public static CommonDataRepository getInstance() {
		cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
		return instance;
	}
	
	/**
	 * 获取默认车型
	 */
	public void loadDefaultCar(Context mContext, final ApiCallback<AutoVO> callback) {
		// A null context or callback returns silently, so no callback method runs at all.
		if (mContext == null || callback == null) {
			return;
		}

		AutoVO autoVO = ((AutoVO)CacheManager.getInstance().get("default_car"));
		// A cached car only counts when it has a non-empty automobileId; a cached car without one
		// falls through to a fresh request. dismissLoading is called only on this cache-hit path.
		if (autoVO != null && !TextUtils.isEmpty(autoVO.getAutomobileId())) {
			callback.onSuccess(autoVO);
			callback.dismissLoading();
			return;
		}

		ApiClient.getInstance().getAppApi().getDefaultCar().enqueue(new ApiCallback<AutoVO>(mContext) {
			@Override
			public void onSuccess(AutoVO resp) {
				// Only non-null responses are cached, but null is still forwarded, so callers must
				// handle a null AutoVO.
				if (resp != null) {
					CacheManager.getInstance().put("default_car", resp);
				}
				callback.onSuccess(resp);
			}

			@Override
			public void handleError(String code, String msg) {
				callback.handleError(code, msg);
			}
		});
	}

	/**
	 * 获取天气预报信息
	 */
	public void loadWeather(Context mContext, final ApiCallback<WeatherVO> callback) {
		if (mContext == null || callback == null) {
			return;
		}

		WeatherVO vo = (WeatherVO) CacheManager.getInstance().get("weather");
		// Any cached WeatherVO is used as-is; this method does no freshness check of its own.
		if (vo != null) {
			callback.onSuccess(vo);
			return;
		}

		// 按区县编码查天气；所选城市未经定位、没有区县编码时按城市编码查
		Location location = HuijiaApplication.getInstance().getLocation();
		ApiClient.getInstance().getAppApi().getWeather(TextUtils.isEmpty(location.getAreaCode()) ? location.getCityCode() : location.getAreaCode())
				.enqueue(new ApiCallback<WeatherVO>(mContext, false) {
			@Override
			public void onSuccess(WeatherVO resp) {
				if (resp != null) {
					// The only put here with a third argument, 3 × 60 × 60 × 1000 = 10,800,000;
					// the other entries are stored without one.
					CacheManager.getInstance().put("weather", resp, 3 * 60 * 60 * 1000);
				}
				callback.onSuccess(resp);
			}

			@Override
			public void handleError(String code, String msg) {
				callback.handleError(code, msg);
			}
		});
	}

	/**
	 * 跳转到响应的web页面
	 */
	public void openWebPage(final Context context, String code) {
		// Resolves the URL by code through loadUrl and then opens SynCookieWebActivity with it as
		// the "url" extra; failures go to ApiCallback's own handleError because this callback does
		// not override it.
		loadUrl(context, code, new ApiCallback<String>(context, false) {
			@Override
			public void onSuccess(String url) {
				Intent intent = new Intent(context, SynCookieWebActivity.class);
				intent.putExtra("url", url);
				HuijiaUtils.startActivity(context, intent);
			}
		});
	}
	
	/**
	 * 获取某个链接的地址
	 */
	public void loadUrl(Context mContext, final String code, final ApiCallback<String> callback) {
		ArrayList<UrlConfig> urlConfigs = (ArrayList<UrlConfig>) CacheManager.getInstance().get("html_url");
		// The cache is used only when the code is present and has a non-empty URL; a matching
		// entry with an empty URL still triggers a menu request.
		String url = findUrlConfig(code, urlConfigs) == null ? null: findUrlConfig(code, urlConfigs).getUrl();

		if (CollectionUtils.isListEmpty(urlConfigs) || TextUtils.isEmpty(url)) {
			ApiClient.getInstance().getAppApi().getAppMenus("v10.0.0", "31", cityCode).enqueue(new ApiCallback<AppMenuVO>(mContext) {
				@Override
				public void onSuccess(AppMenuVO resp) {
					// buildUrlConfigs also re-caches the fresh list, so later calls can skip the
					// network.
					UrlConfig urlConfig = findUrlConfig(code, buildUrlConfigs(resp));
					if (urlConfig != null) {
						callback.onSuccess(urlConfig.getUrl());
					} else {
						// A menu that lacks this code is reported as error code "-1" rather than
						// as a null URL.
						callback.handleError("-1", "缺少URL配置");
					}
				}

				@Override
				public void handleError(String code, String msg) {
					callback.handleError(code, msg);
				}
			});
		} else {
			callback.onSuccess(url);
		}
	}

	/**
	 * 加载url配置
	 */
	public void loadUrlConfig(final Context mContext, final String code, final ApiCallback<UrlConfig> callback) {
		if (callback == null) {
			return;
		}
		// Loading is dismissed before any lookup, so the cache-hit path never leaves a loading
		// state open.
		callback.dismissLoading();

		ArrayList<UrlConfig> urlConfigs = (ArrayList<UrlConfig>) CacheManager.getInstance().get("html_url");
		UrlConfig urlConfig = findUrlConfig(code, urlConfigs);
		// A cache hit is decided by code alone; unlike loadUrl, the URL may be empty.
		if (urlConfig != null) {
			callback.onSuccess(urlConfig);
			return;
		}

		ApiClient.getInstance().getAppApi().getAppMenus("v10.0.0", "31", cityCode).enqueue(new ApiCallback<AppMenuVO>(mContext,
				callback == null ? false : callback.isShowLoading()) {

			@Override
			public void onSuccess(AppMenuVO resp) {
				// Unlike loadUrl, a missing code is passed on as onSuccess(null) rather than as an
				// error, so callers must handle a null UrlConfig.
				callback.onSuccess(findUrlConfig(code, buildUrlConfigs(resp)));
			}

			@Override
			public void handleError(String code, String msg) {
				callback.handleError(code, msg);
			}
		});
	}

	/**
	 * 根据代码返回urlConfig
	 */
	private UrlConfig findUrlConfig(String code, ArrayList<UrlConfig> urlConfigs) {
		// A null list, which buildUrlConfigs returns for a null response, is treated like an empty
		// one. When the list is non-empty, code must be non-null, because code.equals is called on
		// it.
		if (CollectionUtils.isListEmpty(urlConfigs))
			return null;

		for (UrlConfig config : urlConfigs) {
			if (code.equals(config.getCode())) {
				// Returns the first match, so if codes repeat, the earlier row and cell wins.
				return config;
			}
		}
		return null;
	}

	private ArrayList<UrlConfig> buildUrlConfigs(AppMenuVO appMenuVO) {
		if (appMenuVO == null) return null;

		// Flattens rows and then cells in order, one UrlConfig per cell; for example, rows of 3
		// and 2 cells give 5 configs in that order.
		ArrayList<UrlConfig> configs = new ArrayList<UrlConfig>();
		MenuRow[] rows = appMenuVO.getRows();
		if (!CollectionUtils.isArrayEmpty(rows)) {
			for (MenuRow row : rows) {
				MenuCell[] cells = row.getCells();
				if (!CollectionUtils.isArrayEmpty(cells)) {
					for (MenuCell cell : cells) {
						UrlConfig urlConfig = new UrlConfig(cell.getMenuCode(), cell.getGotoUrl(), cell.getMenuPic());
						urlConfig.setTitle(cell.getMenuTitle());
						urlConfig.setSubTitle(cell.getMenuSubtitle());
						// Only cells whose gotoType is "native" get type 1 and a target class; all
						// others keep UrlConfig's default type.
						if ("native".equals(cell.getGotoType())) {
							urlConfig.setType(1);
							urlConfig.setClazz(cell.getGotoClass());
						}
						configs.add(urlConfig);
					}
				}
			}
		}
		// An empty result is not cached, so an empty menu response never overwrites a previously
		// cached list.
		if (configs.size()>0) CacheManager.getInstance().put("html_url", configs);
		return configs;
	}

	/**
	 * 获取收藏的商品列表
	 */
	public void loadFavoriteCommodities(Context context, final ApiCallback<ArrayList<FavoriteCommodityVO>> callBack) {
		if (context == null || callBack == null) {
			return;
		}
		
		ArrayList<FavoriteCommodityVO> favoriteCommodityVOs = (ArrayList<FavoriteCommodityVO>) CacheManager.getInstance().get("favorite_commodity");
		
		if (!CollectionUtils.isListEmpty(favoriteCommodityVOs)) {
			callBack.onSuccess(favoriteCommodityVOs);
			return;
		}
		
		// Fetches a single request of page 0 with size 100 and nothing beyond it.
		ApiClient.getInstance().getAppApi().getFavoriteCommodities(0, 100).enqueue(new ApiCallback<FavoriteCommodityVoPage>(context, false) {
			
			@Override
			public void onSuccess(FavoriteCommodityVoPage resp) {
				// resp is dereferenced without a null check.
				ArrayList<FavoriteCommodityVO> favoriteCommodityVOs = resp.getContent();
				// An empty server list is replaced by a one-item list, so the cached list is
				// non-empty and later calls hit the cache instead of asking the server again.
				if (CollectionUtils.isListEmpty(favoriteCommodityVOs)) {
					FavoriteCommodityVO commodityVO = new FavoriteCommodityVO();
					commodityVO.setCommodityId("1111111-1111111");
					favoriteCommodityVOs = new ArrayList<FavoriteCommodityVO>(2);
					favoriteCommodityVOs.add(commodityVO);
				}
				CacheManager.getInstance().put("favorite_commodity", favoriteCommodityVOs);
				callBack.onSuccess(favoriteCommodityVOs);
			}
			
			@Override
			public void handleError(String code, String msg) {
				callBack.handleError(code, msg);
			}
		});
	}

	/**
	 * The cityCode parameter shadows the static field, and the cache key is per city, for example
	 * "xiaohui" + "310100".
	 */
	public void loadBuoy(Context mContext, final String cityCode, final ApiCallback<BuoyVO> callback) {
		if (TextUtils.isEmpty(cityCode) || callback == null) {
			return;
		}

		BuoyVO buoyVO = (BuoyVO) CacheManager.getInstance().get("xiaohui" + cityCode);
		if (buoyVO != null) {
			callback.onSuccess(buoyVO);
			return;
		}

		ApiClient.getInstance().getAppApi().getBuoys(cityCode).enqueue(new ApiCallback<ArrayList<BuoyVO>>(mContext) {
			@Override
			public void onSuccess(ArrayList<BuoyVO> resp) {
				// Only the first buoy is used. An empty or null list calls neither onSuccess nor
				// handleError, so the callback never hears back.
				if (!CollectionUtils.isListEmpty(resp)) {
					callback.onSuccess(resp.get(0));
					CacheManager.getInstance().put("xiaohui" + cityCode, resp.get(0));
				}
			}

			@Override
			public void handleError(String code, String msg) {
				callback.handleError(code, msg);
			}
		});
	}
}
