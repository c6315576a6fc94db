package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 项目名称：列表车服务会员卡
 */
public class ListMemberCardVO extends BaseBean {
	/**
	 * Null until set. The getter returns this list itself, not a copy.
	 */
	private List<MemberCardVO> list;

	public List<MemberCardVO> getList() {
		return list;
	}

	public void setList(List<MemberCardVO> list) {
		this.list = list;
	}
}
