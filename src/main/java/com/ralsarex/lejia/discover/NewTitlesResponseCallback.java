/*
 * Applies a latest-articles page to the discover fragment's shared state: pageInfo, the articles
 * list, the adapter and the pull-to-refresh view. Page number 0 clears the list first, so the
 * first page replaces the list and later pages append to it; each page's content is also written
 * to the local database. Every path, success or failure, ends the refresh animation and shows the
 * empty view when no articles remain.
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
 * 最新文章的一页：第一页替换列表，之后的页接在后面，并存入本地数据库；没有文章时显示空白提示
 */
class NewTitlesResponseCallback implements RequestCallback<PageCmsBaseInfoVO> {

	private final DiscoverFragment fragment;

	NewTitlesResponseCallback(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<PageCmsBaseInfoVO> request, Response<PageCmsBaseInfoVO> response) {
		fragment.pageInfo = response.getT();
		// The list is cleared before the response is checked, so a first page with no content
		// leaves an empty list and leads to the empty view.
		if (fragment.pageNumber == 0) {
			fragment.articles.clear();
		}
		if (fragment.pageInfo != null && fragment.pageInfo.getContent() != null) {
			// The page is copied, so the rows added to articles and the rows written to the
			// database are the same snapshot, independent of pageInfo.
			ArrayList<CmsBaseInfoVO> page = new ArrayList<CmsBaseInfoVO>(fragment.pageInfo.getContent());
			fragment.articles.addAll(page);
			fragment.writeInfoToDB(page);
		}
		fragment.newsAdapter.notifyDataSetChanged();
		fragment.refreshListView.onRefreshComplete();
		if (fragment.articles.isEmpty()) {
			fragment.showEmptyView();
		}
	}

	/**
	 * A failure keeps any articles already loaded; the empty view appears only when the list is
	 * empty.
	 */
	private void fail() {
		fragment.refreshListView.onRefreshComplete();
		if (fragment.articles.isEmpty()) {
			fragment.showEmptyView();
		}
	}

	@Override
	public void onFailure(Request<PageCmsBaseInfoVO> request, RequestError error) {
		fail();
	}

	@Override
	public void onParseError(Request<PageCmsBaseInfoVO> request) {
		fail();
	}

	@Override
	public void onError(Request<PageCmsBaseInfoVO> request, int errorCode) {
		fail();
	}
}
