/*
 * Shares pageIndex with LoadRecordsListener. For example, a failed request at pageIndex 2 leaves
 * it at 1, which the next load then reads.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.AsyncOnFailure;

/**
 * 流水没取到：页码退回，下次还取这一页；列表为空时显示空页面
 */
public class LoadRecordsCallback implements AsyncOnFailure {

	private final HjbAccountStreamActivity activity;

	LoadRecordsCallback(HjbAccountStreamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int rspType, String failureMsg) {
		activity.pageIndex--;
		activity.showEmptyView();
	}
}
