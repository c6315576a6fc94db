/*
 * One list of coupons from a response; content holds LjqContentBean items, which share the fields
 * of CommodityListVO.
 */
package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 乐驾券列表
 */
public class LjqBean extends BaseBean {

	private List<LjqContentBean> content;

	public List<LjqContentBean> getContent() {
		return content;
	}

	public void setContent(List<LjqContentBean> content) {
		this.content = content;
	}
}
