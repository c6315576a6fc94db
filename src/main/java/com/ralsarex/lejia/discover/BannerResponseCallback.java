/*
 * Replaces the discover page's banners with those from a successful response and refreshes the
 * adapter.
 */
package com.ralsarex.lejia.discover;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.bean.discover.responsebean.PageCmsBaseInfoVO;

import java.util.ArrayList;

/**
 * 轮播文章返回：换上新的轮播图
 */
class BannerResponseCallback implements RequestCallback<PageCmsBaseInfoVO> {

	private final DiscoverFragment fragment;

	BannerResponseCallback(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<PageCmsBaseInfoVO> request, Response<PageCmsBaseInfoVO> response) {
		PageCmsBaseInfoVO page = response.getT();
		if (page != null && page.getContent() != null) {
			// Copies the content into a new list, so later changes to the page do not reach the
			// fragment's banners.
			fragment.banners = new ArrayList<CmsBaseInfoVO>(page.getContent());
			fragment.newsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * On failure the current banners stay unchanged.
	 */
	@Override
	public void onFailure(Request<PageCmsBaseInfoVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<PageCmsBaseInfoVO> request) {
	}

	@Override
	public void onError(Request<PageCmsBaseInfoVO> request, int errorCode) {
	}
}
