/*
 * Handles the treasure-account info response for two pages; exactly one activity is set, depending
 * on the constructor used. A null body is ignored, otherwise the page stores the result and
 * redraws its info.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.FeeTreasureVo;

/**
 * 话费宝、加油宝账户信息：记下并显示收益
 */
class BaoInfoCallback implements RequestListener<FeeTreasureVo> {

	private MyHuaFeiBaoActivity huaFeiBaoActivity;
	private MyJiaYouBaoActivity jiaYouBaoActivity;

	BaoInfoCallback(MyHuaFeiBaoActivity activity) {
		this.huaFeiBaoActivity = activity;
	}

	BaoInfoCallback(MyJiaYouBaoActivity activity) {
		this.jiaYouBaoActivity = activity;
	}

	@Override
	public void onSuccess(Request<FeeTreasureVo> request, Response<FeeTreasureVo> response) {
		// Returning early keeps the last stored info on screen when the body is empty.
		if (response.getT() == null) {
			return;
		}
		if (huaFeiBaoActivity != null) {
			huaFeiBaoActivity.treasure = response.getT();
			huaFeiBaoActivity.showBaoInfo();
		} else {
			jiaYouBaoActivity.feeTreasure = response.getT();
			jiaYouBaoActivity.showProfit();
		}
	}
}
