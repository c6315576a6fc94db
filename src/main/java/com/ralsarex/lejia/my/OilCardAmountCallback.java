/*
 * On a successful rescue binding, opens the bind-success page with the returned card under the
 * extra oilcarvo. The page is started for a result with request code 1, so
 * MyJiuyuanServiceActivity hears when it returns and can close in turn.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.CardMemberCardVO;

/**
 * 绑定救援成功：打开绑定成功页显示救援卡信息，成功页返回后本页随之关闭
 */
class OilCardAmountCallback implements RequestListener<CardMemberCardVO> {

	private final MyJiuyuanServiceActivity activity;

	OilCardAmountCallback(MyJiuyuanServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CardMemberCardVO> request, Response<CardMemberCardVO> response) {
		Intent intent = new Intent(activity, MyJiuyuanServiceBindSuccessActivity.class);
		intent.putExtra("oilcarvo", response.getT());
		activity.startActivityForResult(intent, 1);
	}
}
