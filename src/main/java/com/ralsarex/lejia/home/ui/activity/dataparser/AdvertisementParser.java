/*
 * Parses an advertisement response, a JSON array, into AdvertisementNew objects and stores the raw
 * body in CacheUtils. Input that is null, empty or only whitespace returns null.
 */
package com.ralsarex.lejia.home.ui.activity.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.pub.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告
 */
public class AdvertisementParser extends ResponseParser<List<AdvertisementNew>>{

	@Override
	public List<AdvertisementNew> parseResDate(String data) {
		List<AdvertisementNew> advertisementNew = null;
		if (!TextUtils.isEmpty(data) && !data.trim().equals("")) {
			// This empty list is replaced at once by the parse result.
			advertisementNew = new ArrayList<AdvertisementNew>();
			advertisementNew = JSON.parseArray(data, AdvertisementNew.class);
			if (advertisementNew != null && !advertisementNew.isEmpty() && advertisementNew.get(0) != null && !TextUtils.isEmpty(advertisementNew.get(0).getType())) {
				// The key is "advertisement" plus the first entry's type, so type "1" gives
				// "advertisement1" and each type keeps only its latest body. Nothing is cached
				// when the list is empty or the first type is empty.
				CacheUtils.putString("advertisement" + advertisementNew.get(0).getType(), data);
			}
		}
		return advertisementNew;
	}

}
