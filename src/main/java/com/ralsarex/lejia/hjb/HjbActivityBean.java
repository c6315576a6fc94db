/*
 * Wraps the activity ad list under the activeList key. The list is null, not empty, when the
 * response leaves it out.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.lejia.bean.hjb.ActivityDto;

import java.util.List;

/**
 * 惠家宝活动广告列表
 */
public class HjbActivityBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private List<ActivityDto> activeList;

	public List<ActivityDto> getActiveList() {
		return activeList;
	}

	public void setActiveList(List<ActivityDto> activeList) {
		this.activeList = activeList;
	}
}
