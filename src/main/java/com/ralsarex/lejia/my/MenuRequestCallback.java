/*
 * Parses the activation menu response by reading its "list" array into MenuVo objects.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 激活绑定菜单的解析：{"list":[...]}
 */
class MenuRequestCallback extends ResponseParser<List<MenuVo>> {

	MenuRequestCallback(MyActivateActivity activity) {
	}

	@Override
	public List<MenuVo> parseResDate(String resData) {
		JSONObject data = JSON.parseObject(resData);
		// A missing body or a missing "list" gives an empty list instead of null.
		if (data == null || data.getString("list") == null) {
			return new ArrayList<MenuVo>();
		}
		return JSON.parseArray(data.getString("list"), MenuVo.class);
	}
}
