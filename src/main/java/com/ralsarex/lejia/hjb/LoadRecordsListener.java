/*
 * Builds the query parameters for the account stream and merges each returned page into the
 * activity's records list. getParams reads pageIndex and type from the activity. onSuccess clears
 * the list when pageIndex is 0 or less, and onFinish ends the pull-to-refresh animation.
 */
package com.ralsarex.lejia.hjb;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.BaseFragmentJsonHttpResponseHandler;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbIoHistoryDto;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * 账户流水的一页：第一页替换列表，之后的页接在后面；结束时收起下拉
 */
public class LoadRecordsListener extends BaseFragmentJsonHttpResponseHandler {

	/**
	 * A fixed page size sent as size; the first page is 0, as the clear check in onSuccess shows.
	 */
	private static final int PAGE_SIZE = 15;

	private final HjbAccountStreamActivity activity;

	LoadRecordsListener(Activity context, HjbAccountStreamActivity activity) {
		super(context);
		this.activity = activity;
	}

	/**
	 * 页码与类型：全部为空，转入 1，转出 2，消费 3
	 */
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(activity.pageIndex));
		params.put("size", String.valueOf(PAGE_SIZE));
		String typeCode = "";
		// type is compared to localized label strings, so it must hold exactly one of them for a
		// filter to apply. Any other value, including null, sends an empty code.
		if (activity.getString(R.string.hjb_income).equals(activity.type)) {
			typeCode = "1";
		} else if (activity.getString(R.string.hjb_outcome).equals(activity.type)) {
			typeCode = "2";
		} else if (activity.getString(R.string.hjb_earning).equals(activity.type)) {
			typeCode = "3";
		}
		params.put("type", typeCode);
		return params;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		if (activity.pageIndex <= 0) {
			activity.records.clear();
		}
		// A missing content array leaves records as they were, apart from the first-page clear.
		JSONArray content = response.optJSONArray("content");
		if (content != null) {
			List<HjbIoHistoryDto> page = JSON.parseArray(content.toString(), HjbIoHistoryDto.class);
			activity.records.addAll(page);
		}
		// Notifying after both the clear and the add keeps the adapter in step with records.
		activity.adapter.notifyDataSetChanged();
		activity.showEmptyView();
	}

	@Override
	protected void onFinish() {
		super.onFinish();
		activity.listView.onRefreshComplete();
	}
}
