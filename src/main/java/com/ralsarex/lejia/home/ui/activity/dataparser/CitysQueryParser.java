/*
 * Parses the city response into a City holding hot cities and alphabetical groups. A version
 * number decides whether the list is read from the response or from the cache. The version and the
 * list are kept in CacheUtils under "city_version" and "new_city_list".
 */
package com.ralsarex.lejia.home.ui.activity.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.city.responsebean.City;
import com.ralsarex.lejia.bean.city.responsebean.CityBean;
import com.ralsarex.lejia.pub.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市解析
 */
public class CitysQueryParser extends ResponseParser<City> {

	@Override
	public City parseResDate(String data) {
		City city = null;
		if(!TextUtils.isEmpty(data)) {
			String cityListJson = null;
			try {
				JSONObject jsonObject = new JSONObject(data);
				int dataVersion = jsonObject.getInt("version");
				// A matching version means the list is read from the cache, not the response.
				// Otherwise the new version is stored first and the response's "citylist" is used.
				if(CacheUtils.getInt("city_version", -1) == dataVersion) {//判断服务器返回的版本号是否一致、如果一致则从缓存读取、否则取返回数据中的list
					cityListJson = CacheUtils.getString("new_city_list");
				}else {
					CacheUtils.putInt("city_version", dataVersion);
					cityListJson = jsonObject.getString("citylist");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(!TextUtils.isEmpty(cityListJson)) {
				city = new City();
				List<CityBean> cbs = JSON.parseArray(cityListJson, CityBean.class);
				List<CityBean> alphCbs = new ArrayList<CityBean>();
				for (CityBean cityBean : cbs) {
					// The group whose initial is "hotCity" becomes the hot city list; every other
					// group is kept, in order, as the alphabetical list.
					if("hotCity".equals(cityBean.getInitial())){
						//set hot citys
						city.setHotCitys(cityBean.getCityList());
					}else{
						alphCbs.add(cityBean);
					}
				}
				city.setCb(alphCbs);
				//store to cache
				if((city.getHotCitys() != null && city.getHotCitys().size()>0)
						|| (city.getCb() != null && city.getCb().size() > 0)) {
					CacheUtils.putString("new_city_list", cityListJson);
				}
				return city;
			}
		}
		// Reached on empty input, a JSON error or an empty list. Resetting the version to -1 makes
		// the next response's own list be used and cached, and null is returned.
		CacheUtils.putInt("city_version", -1);
		return city;
	}

}
