/*
 * Stores the fetched oil card on MyRefuelCardActivity, redraws the banner adapter that reads that
 * field, and shows the top-right button when a card exists.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.OilCardVO;

/**
 * 我的油卡：刷新顶部油卡信息，有油卡时显示右上角的充值入口
 */
class OilCardInfoCallback implements RequestListener<OilCardVO> {

	private final MyRefuelCardActivity activity;

	OilCardInfoCallback(MyRefuelCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<OilCardVO> request, Response<OilCardVO> response) {
		// A null result, which OilCardInfoParser returns when the user holds no card, clears any
		// card shown before.
		activity.oilCard = response.getT();
		activity.bannerAdapter.notifyDataSetChanged();
		activity.findViewById(R.id.btn_top_right).setVisibility(activity.oilCard != null ? View.VISIBLE : View.GONE);
	}
}
