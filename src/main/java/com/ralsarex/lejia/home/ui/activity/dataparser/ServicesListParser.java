/*
 * Parses the home page service list, a JSON array, into ServiceInfoVO objects; a null or empty
 * body gives an empty list instead of null.
 */
package com.ralsarex.lejia.home.ui.activity.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 服务列表 解析
 */
public class ServicesListParser extends ResponseParser<List<ServiceInfoVO>> {

	@Override
	public List<ServiceInfoVO> parseResDate(String data) {
		
		List<ServiceInfoVO> list;
		if(!TextUtils.isEmpty(data)) {
			list = JSON.parseArray(data, ServiceInfoVO.class);
		}else {
			list = new ArrayList<ServiceInfoVO>();
		}
		
		return list;
	}

}
