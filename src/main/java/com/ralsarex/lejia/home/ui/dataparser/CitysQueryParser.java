/*
 * Builds a City from a response carrying a "version" and a "citylist", reusing the cached list
 * when the stored version matches.
 */
package com.ralsarex.lejia.home.ui.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.city.responsebean.City;
import com.ralsarex.lejia.bean.city.responsebean.CityBean;
import com.ralsarex.lejia.pub.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CitysQueryParser extends BaseParser<City>{

	@Override
	public City parseResDate(String resData) {
		City city=null;
		if (!TextUtils.isEmpty(resData)) {			
			String cityList=null;
			try {
				JSONObject js=new JSONObject(resData);
				int version=js.getInt("version");
				// Reuse the cached city list while the server version is unchanged
				if(PreferenceUtils.getInt("city_version", -1)==version){
					cityList=PreferenceUtils.getString("new_city_list");
				}else{
					PreferenceUtils.putInt("city_version", version);
					cityList=js.getString("citylist");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(!TextUtils.isEmpty(cityList)){
				city=new City();
				List<CityBean> beanList= JSON.parseArray(cityList, CityBean.class);
				List<CityBean> cb=new ArrayList<CityBean>();
				for (CityBean cityBean : beanList) {
					// The entry whose initial is "hotCity" supplies the hot-city list, and a later
					// such entry would overwrite an earlier one; every other entry goes into the
					// grouped list.
					if("hotCity".equals(cityBean.getInitial())){
						city.setHotCitys(cityBean.getCityList());
					}else{
						cb.add(cityBean);
					}
				}
				city.setCb(cb);
				// The list is cached only when it yielded at least one hot or grouped city.
				if((city.getHotCitys()!=null&&city.getHotCitys().size()>0)||(city.getCb()!=null&&city.getCb().size()>0)){
					PreferenceUtils.putString("new_city_list", cityList);
				}
				return city;
			}
		}
		// Resetting to -1 makes the next response use its own list instead of the cache.
		PreferenceUtils.putInt("city_version", -1);
		return city;

	}
	
}
