/*
 * Builds filter option lists for shop and commodity search as name/value pairs. The names come
 * from string resources and the values are what the search request sends. It also fetches the car
 * brand list asynchronously and hands it back through a Handler message. The build methods are
 * static and return a new list on each call; loadBrandList is an instance method.
 */
package com.ralsarex.lejia.weibao.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarBrand;
import com.ralsarex.lejia.bean.my.responsebean.CarBrandItem;
import com.ralsarex.lejia.bean.my.responsebean.CarBrandItemContent;
import com.ralsarex.lejia.my.dataparser.BrandQueryParser;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * 门店/商品搜索的筛选项（名称与提交给接口的值）与搜索词处理
 */
public class SearchFilterHelper {

	/** loadBrandList 取到品牌后发给 Handler 的消息，obj 为品牌列表 */
	public static final int MSG_BRANDS = 1;

	/**
	 * 把 src 中的 target 全部换成 replacement，src 为空时原样返回
	 */
	public static String replace(String src, String target, String replacement) {
		// A null src or target, or an empty target, returns src unchanged. String.replace with an
		// empty target would insert the replacement between every character, e.g. "ab" becomes
		// "-a-b-".
		if (src == null || target == null || target.length() == 0) {
			return src;
		}
		return src.replace(target, replacement);
	}

	/**
	 * Pairs names[i] with values[i] in order, so values needs at least as many entries as names;
	 * three names and three values give three pairs.
	 */
	private static ArrayList<BasicNameValuePair> build(Context context, int[] names, String[] values) {
		ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < names.length; i++) {
			list.add(new BasicNameValuePair(context.getString(names[i]), values[i]));
		}
		return list;
	}

	/**
	 * 距离：全部、1公里、3公里、5公里、10公里，值为搜索半径（米）
	 */
	public static ArrayList<BasicNameValuePair> buildDistanceList(Context context, ArrayList<BasicNameValuePair> list) {
		// Entries follow the order of the two arrays, so the resource at index i is shown with the
		// value at index i.
		return build(context, new int[] { R.string.wb_xiche_text_distance_all, R.string.wb_1km, R.string.wb_3km,
				R.string.wb_5km, R.string.wb_10km }, new String[] { "100000000", "1000", "3000", "5000", "10000" });
	}

	/**
	 * 车型：全部、小型车、SUV、其他车型，值为车型名
	 */
	public static ArrayList<BasicNameValuePair> buildCarModelList(Context context, ArrayList<BasicNameValuePair> list) {
		return build(context, new int[] { R.string.wb_xiche_text_carmodel_all, R.string.wb_small_car,
				R.string.wb_suv_car, R.string.wb_other_car }, new String[] { "", "small", "suv", "other" });
	}

	/**
	 * 价格排序：价格最低、价格最高
	 */
	public static ArrayList<BasicNameValuePair> buildPriceSortList(Context context, ArrayList<BasicNameValuePair> list) {
		return build(context, new int[] { R.string.wb_xiche_text_price, R.string.wb_xiche_text_price_desc },
				new String[] { "price,asc", "price,desc" });
	}

	/**
	 * 门店类型：全部门店、4S店、综合店，值为门店类型（空为全部）
	 */
	public static ArrayList<BasicNameValuePair> buildShopTypeList(Context context, ArrayList<BasicNameValuePair> list) {
		// Values line up by index: the 4S entry is "0" and the combined-shop entry is "1". These
		// are the codes TypeSelectListener3 uses, in a different order.
		return build(context, new int[] { R.string.wb_weibao_text_shop_all, R.string.wb_4s_shop,
				R.string.wb_zong_shop }, new String[] { "", "0", "1" });
	}

	/**
	 * 门店排序：距离最近、销量最高、评分最高
	 */
	public static ArrayList<BasicNameValuePair> buildDistanceSortList(Context context,
			ArrayList<BasicNameValuePair> list) {
		// The values 0, 2, 1 match SortSelectListener3's array, so both screens send the same
		// codes for nearest, sales and score.
		return build(context, new int[] { R.string.wb_weibao_text_distance_nearest, R.string.wb_sale_shop,
				R.string.wb_score_shop }, new String[] { "0", "2", "1" });
	}

	/**
	 * 查询全部车辆品牌，取到后以 MSG_BRANDS 发给 handler（第一项为全部品牌）
	 */
	public void loadBrandList(final Context context, final Handler handler) {
		Request request = new Request();
		request.setUrl("https://app.example/user/v1/rest/auto/brand");
		request.setMethod(Request.METHOD_GET);
		// This parser produces the CarBrand object that onSuccess reads back through a cast of
		// response.getT().
		request.setParser(new BrandQueryParser());
		new RequestExecutor(context).execute(request, new RequestCallback<Object>() {
			@Override
			public void onSuccess(Request<Object> request, Response<Object> response) {
				ArrayList<BasicNameValuePair> brands = new ArrayList<BasicNameValuePair>();
				// The all-brands entry, with an empty value, goes first. The handler therefore
				// gets at least this one item even when the response is null or has no groups.
				brands.add(new BasicNameValuePair(context.getString(R.string.wb_weibao_text_brand_all), ""));
				CarBrand carBrand = (CarBrand) response.getT();
				if (carBrand != null && carBrand.getCarBrandList() != null) {
					for (CarBrandItem group : carBrand.getCarBrandList()) {
						// Groups without a brand list are skipped. Brands from the other groups
						// are flattened in group order, each as a name/id pair.
						if (group.getBrandList() == null) {
							continue;
						}
						for (CarBrandItemContent brand : group.getBrandList()) {
							brands.add(new BasicNameValuePair(brand.getBrandName(), brand.getBrandId()));
						}
					}
				}
				// obtainMessage sets what to MSG_BRANDS and obj to the list. The message is
				// handled on the handler's own thread, where the list can be applied to views.
				Message msg = handler.obtainMessage(MSG_BRANDS, brands);
				handler.sendMessage(msg);
			}

			// No message is sent on any failure, parse error or error code.
			@Override
			public void onFailure(Request<Object> request, RequestError error) {
			}

			@Override
			public void onParseError(Request<Object> request) {
			}

			@Override
			public void onError(Request<Object> request, int errorCode) {
			}
		});
	}
}
