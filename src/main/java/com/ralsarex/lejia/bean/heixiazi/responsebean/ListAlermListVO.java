/*
 * Holds the list of AlermListVO entries under alermListVOs; the list is stored as given, returned
 * as the same object, and null until set.
 */
package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 返回消息列表
 * @ClassName: ListAlermListVO
 */
public class ListAlermListVO extends BaseBean {
	public List<AlermListVO> getAlermListVOs() {
		return alermListVOs;
	}
	public void setAlermListVOs(List<AlermListVO> alermListVOs) {
		this.alermListVOs = alermListVOs;
	}
	private List<AlermListVO> alermListVOs;
}
