/*
 * One page of mall orders: the MallOrderListVO items plus a lastPage flag. The flag defaults to
 * false, and a paging loop can stop once it is true.
 */
package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 商城订单分页
 */
public class PageMallOrderListVO extends BaseBean {

	private List<MallOrderListVO> content;
	private boolean lastPage;

	public List<MallOrderListVO> getContent() {
		return content;
	}

	public void setContent(List<MallOrderListVO> content) {
		this.content = content;
	}

	/** 是否最后一页 */
	public boolean isLastPage() {
		return lastPage;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

}
