/*
 * One page of articles from a response; content lists the CmsBaseInfoVO entries on that page.
 */
package com.ralsarex.lejia.bean.discover.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 文章分页
 */
public class PageCmsBaseInfoVO extends BaseBean {

	private List<CmsBaseInfoVO> content;

	public List<CmsBaseInfoVO> getContent() {
		return content;
	}

	public void setContent(List<CmsBaseInfoVO> content) {
		this.content = content;
	}
}
