/*
 * Merges one page of catalog articles into the sort list activity's articleList and switches
 * between the list layout and the no-data layout. The refresh flag is fixed for each request: true
 * starts a new list and false appends to the existing one. Every failure path calls
 * loadCatalogArticles instead of showing an error.
 */
package com.ralsarex.lejia.discover;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;

import java.util.ArrayList;

/**
 * 栏目文章的一页：刷新时替换列表，加载更多时接在后面；没有网络数据时显示本地保存的该栏目文章
 */
class SortResponseCallback implements RequestCallback<ArrayList<CmsBaseInfoVO>> {

	private final DiscorSortListActivity activity;
	private final boolean refresh;

	SortResponseCallback(DiscorSortListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Request<ArrayList<CmsBaseInfoVO>> request, Response<ArrayList<CmsBaseInfoVO>> response) {
		ArrayList<CmsBaseInfoVO> page = response.getT();
		// A null list is also recreated when appending, so a load-more can never add to null.
		if (refresh || activity.articleList == null) {
			activity.articleList = new ArrayList<CmsBaseInfoVO>();
		}
		if (page != null) {
			activity.articleList.addAll(page);
		}
		// The list is empty after merging, for example when a refresh returns no rows. The no-data
		// text is set and stopLoading is called here, because this path returns before
		// showArticles.
		if (activity.articleList.isEmpty()) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.listLayout.setVisibility(View.GONE);
			activity.noDataText.setText(R.string.discorver_catalog_no_data);
			activity.stopLoading();
			return;
		}
		activity.noDataLayout.setVisibility(View.GONE);
		activity.listLayout.setVisibility(View.VISIBLE);
		activity.showArticles();
	}

	@Override
	public void onFailure(Request<ArrayList<CmsBaseInfoVO>> request, RequestError error) {
		activity.loadCatalogArticles();
	}

	@Override
	public void onParseError(Request<ArrayList<CmsBaseInfoVO>> request) {
		activity.loadCatalogArticles();
	}

	@Override
	public void onError(Request<ArrayList<CmsBaseInfoVO>> request, int errorCode) {
		activity.loadCatalogArticles();
	}
}
