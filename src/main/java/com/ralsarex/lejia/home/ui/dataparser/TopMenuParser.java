/*
 * Parses a JSON array of MenuVo and caches the raw text under "menulist" when at least one item
 * results.
 */
package com.ralsarex.lejia.home.ui.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.pub.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class TopMenuParser extends BaseParser<List<MenuVo>>{

	@Override
	public List<MenuVo> parseResDate(String resData) throws DataException {
		// Blank or empty input throws, so this parser never returns a list for an empty response.
		if(TextUtils.isEmpty(resData)||resData.trim().equals(""))
			throw new DataException("data can't be null , and platform return no data!");
		List<MenuVo> liList=new ArrayList<MenuVo>();
		liList = JSON.parseArray(resData, MenuVo.class);
		// An empty array leaves the previously cached menu text in place.
		if(liList!=null&&liList.size()>0){
			PreferenceUtils.putString("menulist", resData);
		}
		return liList;
	}

}
