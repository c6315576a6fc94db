/*
 * Parses a JSON array of advertisements and caches the raw response text in preferences under a
 * key built from the first item's type. For example, a first item of type "2" stores the text
 * under "advertisement2". Empty or blank input returns null and caches nothing.
 */
package com.ralsarex.lejia.home.ui.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.pub.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementParser extends BaseParser<List<AdvertisementNew>>{

	@Override
	public List<AdvertisementNew> parseResDate(String resData) {
		List<AdvertisementNew> vo=null;
		if(!TextUtils.isEmpty(resData)&&!resData.trim().equals("")){
			vo = new ArrayList<AdvertisementNew>();
			vo = JSON.parseArray(resData, AdvertisementNew.class);
			
			// Cache the raw response per advertisement type
			if(vo!=null&&vo.size()>0&&vo.get(0)!=null&&!TextUtils.isEmpty(vo.get(0).getType())){
				PreferenceUtils.putString("advertisement"+vo.get(0).getType(), resData);
			}
		}
		
		return vo;
	}

}
