/*
 * Stores the assistant list fetched by QueryAssistant in VehicleApp, then stops the service.
 * Success, error and failure each call stopSelf, so the service always ends after one reply.
 */
package com.ralsarex.lejia.pub.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.AssistantBean;

import java.util.List;

/**
 * 保存取到的浮动引导，结束服务
 */
class BuoyResultListener implements RequestListener<List<AssistantBean>> {

	private final QueryAssistant service;

	BuoyResultListener(QueryAssistant service) {
		this.service = service;
	}

	@Override
	public void onSuccess(Request<List<AssistantBean>> request, Response<List<AssistantBean>> response) {
		// The cached list is only replaced when a body arrives, so a null reply keeps the earlier
		// items.
		if (response.getT() != null) {
			// Clearing before addAll replaces the cached list instead of appending to it.
			VehicleApp.getInstance().getAssistants().clear();
			VehicleApp.getInstance().getAssistants().addAll(response.getT());
		}
		// Stops the service after the reply, whether or not a body came back.
		service.stopSelf();
	}

	@Override
	public void onError(Request<List<AssistantBean>> request, RequestError error) {
		service.stopSelf();
	}

	@Override
	public void onFailure(Request<List<AssistantBean>> request, int type) {
		service.stopSelf();
	}
}
