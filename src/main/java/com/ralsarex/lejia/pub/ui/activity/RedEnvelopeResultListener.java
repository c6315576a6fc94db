/*
 * Records the red-envelope event from QueryRedEnvelope in VehicleApp, then stops the service.
 * Every outcome ends the service.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoUrlBean;

/**
 * 有红包活动时记下活动页地址，结束服务
 */
class RedEnvelopeResultListener implements RequestListener<HongbaoUrlBean> {

	private final QueryRedEnvelope service;

	RedEnvelopeResultListener(QueryRedEnvelope service) {
		this.service = service;
	}

	@Override
	public void onSuccess(Request<HongbaoUrlBean> request, Response<HongbaoUrlBean> response) {
		HongbaoUrlBean bean = response.getT();
		// Nothing is recorded unless the event URL is non-empty. An earlier URL and id then stay
		// in VehicleApp.
		if (bean != null && !TextUtils.isEmpty(bean.getEventUrl())) {
			VehicleApp.getInstance().setHongbaoUrl(bean.getEventUrl());
			// The event id is stored alongside the URL as it comes.
			VehicleApp.getInstance().setHongbaoUrlid(bean.getEventId());
		}
		// Stops the service whether or not an event was found.
		service.stopSelf();
	}

	@Override
	public void onError(Request<HongbaoUrlBean> request, RequestError error) {
		service.stopSelf();
	}

	@Override
	public void onFailure(Request<HongbaoUrlBean> request, int type) {
		service.stopSelf();
	}
}
