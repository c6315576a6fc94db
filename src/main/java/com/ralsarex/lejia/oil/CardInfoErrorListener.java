/*
 * Error listener for OilCardApi.getCardInfo. A rejection shows the platform's message through the
 * info page's showToastInfo, and an undelivered request shows the generic request-failed string.
 * The page's fields are left as they were.
 */
package com.ralsarex.lejia.oil;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.oil.responsebean.MyOilCard;

/**
 * 卡信息没取到：提示原因
 */
class CardInfoErrorListener implements RequestListener<MyOilCard> {

	private final OilCardInfoActivity activity;

	CardInfoErrorListener(OilCardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<MyOilCard> request, RequestError error) {
		activity.showToastInfo(error.getMessage());
	}

	@Override
	public void onFailure(Request<MyOilCard> request, int type) {
		activity.showToastInfo(R.string.request_failed);
	}
}
