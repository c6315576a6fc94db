/*
 * Saves the terminal list from QueryBoxList to the local database. The first terminal's code and
 * car go into the shared CarInfoHolder, then the service stops. Error and failure stop the service
 * without touching stored data.
 */
package com.ralsarex.lejia.pub.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.heixiazi.netbean.TerminalsBean;
import com.ralsarex.lejia.pub.utils.CarInfoHolder;

import java.util.List;

/**
 * 盒子（终端）存入本地（替换之前的盒子，其他页面从本地读取盒子），记下第一个盒子和它绑定的车，结束服务
 */
class TerminalsResultListener implements RequestListener<List<TerminalsBean>> {

	private final QueryBoxList service;

	TerminalsResultListener(QueryBoxList service) {
		this.service = service;
	}

	@Override
	public void onSuccess(Request<List<TerminalsBean>> request, Response<List<TerminalsBean>> response) {
		List<TerminalsBean> terminals = response.getT();
		// The delete runs before the null and empty check, so it runs even when no terminals come
		// back.
		VehicleApp.getInstance().getDatabase().deleteByWhere(TerminalsBean.class, "");
		VehicleApp.getInstance().getDatabase().saveAll(terminals);
		if (terminals != null && !terminals.isEmpty()) {
			CarInfoHolder holder = CarInfoHolder.getInstance();
			// The holder is loaded first so its other fields keep their stored values when save
			// writes it back.
			holder.load(service.getApplicationContext());
			holder.terminalCode = terminals.get(0).getTerminalCode();
			// The first terminal gives both fields. With terminals T1 and T2, T1's code and car
			// are kept.
			holder.automobileId = terminals.get(0).getAutomobileId();
			holder.save(service.getApplicationContext());
		}
		// Ends the service after the reply is handled.
		service.stopSelf();
	}

	@Override
	public void onError(Request<List<TerminalsBean>> request, RequestError error) {
		service.stopSelf();
	}

	@Override
	public void onFailure(Request<List<TerminalsBean>> request, int type) {
		service.stopSelf();
	}
}
