/*
 * Parses a single HongbaoUrlBean from JSON. Null or empty input yields null without calling the
 * parser.
 */
package com.ralsarex.lejia.home.ui.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoUrlBean;

public class GetRedEnvelope extends BaseParser<HongbaoUrlBean>{

	@Override
	public HongbaoUrlBean parseResDate(String resData) {
		HongbaoUrlBean vo=null;
		if(resData!=null&&!resData.equals("")){
			vo = JSON.parseObject(resData, HongbaoUrlBean.class);
			return vo;
		}else{
			return null;
		}
	}

}
