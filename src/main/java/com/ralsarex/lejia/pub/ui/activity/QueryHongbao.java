/*
 * Started service that fetches the current marketing event once per start. It sends a JSON GET
 * with the loading tip and error dialog turned off. On success it stores the event URL and event
 * id on the VehicleApp instance. Every callback, success or failure, calls stopSelf, so the
 * service ends after the single request.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoUrlBean;
import com.ralsarex.lejia.home.ui.activity.dataparser.GetHongbaoUrl;

/**
 * 
 * 查询活动红包图片
 */
public class QueryHongbao extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound, only started.
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Action action = new Action(this);
		action.setDefaultLoadingTipOpen(false);
		action.setShowErrorDialog(false);
		Request<HongbaoUrlBean> req = new Request<HongbaoUrlBean>();
		req.setUrl("http://api.service.example/user/rest/marketing/info");
		req.setRequestMethod(Request.METHOD_GET);
		req.setRequestContenType(Request.CONTENT_JSON);
		GetHongbaoUrl parser = new GetHongbaoUrl();
		req.setBaseParser(parser);
		action.execute(req, new OnResponseListener<HongbaoUrlBean>() {
			@Override
			public void onResponseFinished(Request<HongbaoUrlBean> request,
					Response<HongbaoUrlBean> response) {
				HongbaoUrlBean url = response.getT();
				// The app's values are only replaced when an event URL is present; a null bean or
				// an empty URL leaves the previous values.
				if(url != null && !TextUtils.isEmpty(url.getEventUrl())){
					VehicleApp.getInstance().setHongbaoUrl(url.getEventUrl());
					VehicleApp.getInstance().setHongbaoUrlid(url.getEventId());
				}
				stopSelf();
			}

			@Override
			public void onResponseConnectionError(
					Request<HongbaoUrlBean> request, int errorCode) {
				stopSelf();
			}

			@Override
			public void onResponseDataError(Request<HongbaoUrlBean> request) {
				stopSelf();
			}

			@Override
			public void onResponseFzzError(Request<HongbaoUrlBean> request,
					Response.ErrorMsg errorMsg) {
				stopSelf();
			}
		});
		// START_NOT_STICKY: if the process is killed before the request finishes, the system does
		// not restart the service to retry.
		return START_NOT_STICKY;
	}
}
