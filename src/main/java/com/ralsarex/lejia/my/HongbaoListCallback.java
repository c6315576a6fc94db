/*
 * Takes one page of red packets for a tab and stores the page data on the activity. It fills
 * either the unused or the used list, then redraws. The activity's pageNo must be the string "0"
 * for the first page; that is when the tab's list is rebuilt instead of appended to.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoBean;
import com.ralsarex.lejia.bean.my.responsebean.QueryHongbaoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包列表：按页签放进未使用或已使用列表（第一页替换，之后追加），显示数目并刷新列表
 */
class HongbaoListCallback implements RequestListener<QueryHongbaoBean> {

	private final MyHongbaoActivity activity;
	private final int tab;

	HongbaoListCallback(MyHongbaoActivity activity, int tab) {
		this.activity = activity;
		this.tab = tab;
	}

	@Override
	public void onSuccess(Request<QueryHongbaoBean> request, Response<QueryHongbaoBean> response) {
		// The whole response is stored even when it is null, so the activity's queryBean then
		// reads null, and totalPages keeps its old value.
		activity.queryBean = response.getT();
		if (activity.queryBean == null) {
			return;
		}
		activity.totalPages = activity.queryBean.getTotalPages();
		List<HongbaoBean> page = activity.queryBean.getContent() == null
				? new ArrayList<HongbaoBean>() : activity.queryBean.getContent();
		boolean first = "0".equals(activity.pageNo);
		// Tab 2 is the used list. Any other tab value, not only 1, fills the unused list.
		if (tab == 2) {
			if (first) {
				activity.usedList = new ArrayList<HongbaoBean>();
			}
			activity.usedList.addAll(page);
			// The count shows the server's total, not the number of rows loaded so far.
			activity.usedNoText.setText(String.valueOf(activity.queryBean.getTotalElements()));
		} else {
			if (first) {
				activity.unusedList = new ArrayList<HongbaoBean>();
			}
			activity.unusedList.addAll(page);
			activity.unusedNoText.setText(String.valueOf(activity.queryBean.getTotalElements()));
		}
		activity.updateListView();
	}
}
