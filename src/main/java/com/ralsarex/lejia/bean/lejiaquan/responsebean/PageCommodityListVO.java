/*
 * One page of commodities; content holds CommodityListVO items directly, the same type that
 * LjqContentBean extends.
 */
package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 商品分页
 */
public class PageCommodityListVO extends BaseBean {

	private List<CommodityListVO> content;

	public List<CommodityListVO> getContent() {
		return content;
	}

	public void setContent(List<CommodityListVO> content) {
		this.content = content;
	}
}
