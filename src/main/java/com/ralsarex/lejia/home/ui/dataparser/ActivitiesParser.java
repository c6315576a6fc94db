/*
 * Turns a JSON array of advertisements into an ActivitiesItemVO holding the parsed list. A null
 * response gives null, while any other string is handed to fastjson and wrapped.
 */
package com.ralsarex.lejia.home.ui.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;

import java.util.List;

public class ActivitiesParser extends BaseParser<ActivitiesItemVO>{

	@Override
	public ActivitiesItemVO parseResDate(String resData) {
		ActivitiesItemVO itemVO = null;
		if(resData!=null)
		{
			itemVO = new ActivitiesItemVO();
			List<AdvertisementVO> list = JSON.parseArray(resData,AdvertisementVO.class);
			itemVO.setList(list);
		}
		return itemVO;
	}

}
