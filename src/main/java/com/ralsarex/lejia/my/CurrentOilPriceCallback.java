/*
 * Stores the local oil prices returned by the request on the refuel-card activity and redraws the
 * price view.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.huijia.bean.OilPriceVO;

import java.util.List;

/**
 * 当地油价：记下并显示
 */
class CurrentOilPriceCallback implements RequestListener<List<OilPriceVO>> {

	private final MyRefuelCardActivity activity;

	CurrentOilPriceCallback(MyRefuelCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<OilPriceVO>> request, Response<List<OilPriceVO>> response) {
		// Stored even when null; updateOilPriceView reads activity.oilPrices.
		activity.oilPrices = response.getT();
		activity.updateOilPriceView();
	}
}
