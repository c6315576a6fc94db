package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;

import java.util.List;

public class ListMenuVO extends BaseBean {

	/**
	 * Null until set. The getter returns this list itself, not a copy.
	 */
	private List<MenuVo> list;

	public List<MenuVo> getList() {
		return list;
	}

	public void setList(List<MenuVo> list) {
		this.list = list;
	}

}
