/*
 * Parses a JSON array of ServiceInfoVO. Empty input returns a new empty list rather than null, so
 * callers can iterate without a null check in that case.
 */
package com.ralsarex.lejia.home.ui.dataparser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;

import java.util.ArrayList;
import java.util.List;

public class ServicesListParser extends BaseParser<List<ServiceInfoVO>>{

	@Override
	public List<ServiceInfoVO> parseResDate(String resData) {
		List<ServiceInfoVO> vo=null;
		if(!TextUtils.isEmpty(resData)){
			vo = JSON.parseArray(resData, ServiceInfoVO.class);
		}else{
			vo = new ArrayList<ServiceInfoVO>();
		}
		 
		return vo;
	}

}
