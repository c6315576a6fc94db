/*
 * Turns the carousel response body, a JSON array, into an ActivitiesItemVO that wraps a list of
 * AdvertisementVO parsed with fastjson.
 */
package com.ralsarex.lejia.home.ui.activity.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;

import java.util.List;

/**
 * 首页 上部 轮播解析类
 */
public class ActivitiesParser extends ResponseParser<ActivitiesItemVO> {
	@Override
	public ActivitiesItemVO parseResDate(String data) throws DataException {
		ActivitiesItemVO activitiesItemVO = null;
		// Only a null body is skipped, and the method then returns null instead of an empty
		// wrapper.
		if (data != null) {
			activitiesItemVO = new ActivitiesItemVO();
			List<AdvertisementVO> advertisementVO_list = JSON.parseArray(data, AdvertisementVO.class);
			activitiesItemVO.setList(advertisementVO_list);
		}
		return activitiesItemVO;
	}
}
