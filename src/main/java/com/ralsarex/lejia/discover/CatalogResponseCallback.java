/*
 * Stores fetched catalogs in the fragment for the catalog dialog and writes a non-empty result to
 * the local database.
 */
package com.ralsarex.lejia.discover;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.discover.responsebean.CmsCatalogInfoVO;
import com.ralsarex.lejia.bean.discover.responsebean.PageCmsCatalogInfoVO;

/**
 * 文章栏目返回：记下供栏目对话框使用，并存入本地数据库
 */
class CatalogResponseCallback implements RequestCallback<PageCmsCatalogInfoVO> {

	private final DiscoverFragment fragment;

	CatalogResponseCallback(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<PageCmsCatalogInfoVO> request, Response<PageCmsCatalogInfoVO> response) {
		PageCmsCatalogInfoVO page = response.getT();
		// Cleared first, so a null or empty page leaves no catalogs.
		fragment.catalogs.clear();
		if (page != null && page.getContent() != null) {
			fragment.catalogs.addAll(page.getContent());
		}
		// An empty result is not written, so the stored copy is kept.
		if (!fragment.catalogs.isEmpty()) {
			// Passes a copy, so later clearing of the fragment's list does not affect what is
			// written.
			fragment.writeCatalogToDB(new java.util.ArrayList<CmsCatalogInfoVO>(fragment.catalogs));
		}
	}

	/**
	 * On failure the existing catalogs are kept.
	 */
	@Override
	public void onFailure(Request<PageCmsCatalogInfoVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<PageCmsCatalogInfoVO> request) {
	}

	@Override
	public void onError(Request<PageCmsCatalogInfoVO> request, int errorCode) {
	}
}
