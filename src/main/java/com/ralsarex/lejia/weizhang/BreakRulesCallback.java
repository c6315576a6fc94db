/*
 * Handles one car's violation query on the detail screen. On success it replaces the activity's
 * violation list and refreshes the stats for that car's index. The failure, parse-error and error
 * paths each clear the list and show the query-failed message.
 */
package com.ralsarex.lejia.weizhang;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.weizhang.responsebean.BreakRulesInfoVO;

/**
 * 一辆车的违章记录返回：列出并统计次数、罚款与扣分；没有违章时显示提示
 */
class BreakRulesCallback implements RequestCallback<BreakRulesInfoVO> {

	private final WZDetailActivity activity;
	private final int index;

	BreakRulesCallback(WZDetailActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onSuccess(Request<BreakRulesInfoVO> request, Response<BreakRulesInfoVO> response) {
		activity.breakRulesInfo = response.getT();
		// Clears first, so a null response or a null entry list leaves no rows from the previous
		// car.
		activity.violations.clear();
		if (activity.breakRulesInfo != null && activity.breakRulesInfo.getViolationEntrys() != null) {
			activity.violations.addAll(activity.breakRulesInfo.getViolationEntrys());
		}
		// Stats refresh even when the list is empty; the no-violation message is shown only after
		// that.
		activity.refreshStats(index);
		if (activity.violations.isEmpty()) {
			activity.showEmpty(R.string.wz_no_violation);
		}
	}

	@Override
	public void onFailure(Request<BreakRulesInfoVO> request, RequestError error) {
		activity.violations.clear();
		activity.showEmpty(R.string.wz_query_fail);
	}

	@Override
	public void onParseError(Request<BreakRulesInfoVO> request) {
		activity.violations.clear();
		activity.showEmpty(R.string.wz_query_fail);
	}

	@Override
	public void onError(Request<BreakRulesInfoVO> request, int errorCode) {
		activity.violations.clear();
		activity.showEmpty(R.string.wz_query_fail);
	}
}
