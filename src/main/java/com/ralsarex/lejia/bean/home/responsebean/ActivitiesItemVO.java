/*
 * Wraps a list of AdvertisementVO, each of which holds its own list of AdvertisementNew, giving
 * two levels of nesting.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class ActivitiesItemVO extends BaseBean {
	private List<AdvertisementVO> list;

	public List<AdvertisementVO> getList() {
		return list;
	}

	public void setList(List<AdvertisementVO> list) {
		this.list = list;
	}
}
