/*
 * Parses the home page menu list into MenuVo objects. A blank body throws DataException, and the
 * raw body is cached under "menulist" only when at least one menu was parsed.
 */
package com.ralsarex.lejia.home.ui.activity.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.pub.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 菜单列表 解析
 */
public class TopMenuParser extends ResponseParser<List<MenuVo>> {

	@Override
	public List<MenuVo> parseResDate(String data)
			throws DataException {
		if(TextUtils.isEmpty(data) || data.trim().equals("")){
			throw new DataException("data can't be null , and platform return no data!");
		}
		
		// This empty list is discarded as soon as the parse result is assigned, which is why the
		// null check below is needed.
		List<MenuVo> list = new ArrayList<MenuVo>();
		list = JSON.parseArray(data, MenuVo.class);
		
		if(list != null && list.size() > 0) {
			CacheUtils.putString("menulist", data);
		}
		
		return list;
	}

}
