/*
 * Stores the terminals returned by the request on the activity and asks it to redraw its list.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.heixiazi.netbean.TerminalsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的配件：得到绑定的设备后刷新列表
 */
class TerminalsRequestCallback implements RequestListener<List<TerminalsBean>> {

	private final MyAccessoryActivity activity;

	TerminalsRequestCallback(MyAccessoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<TerminalsBean>> request, Response<List<TerminalsBean>> response) {
		// A null result becomes an empty list, so refreshList always gets a non-null terminals
		// list.
		activity.terminals = response.getT() == null ? new ArrayList<TerminalsBean>() : response.getT();
		activity.refreshList();
	}
}
