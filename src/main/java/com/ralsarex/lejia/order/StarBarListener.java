/*
 * Stores the tapped star count in the review activity's evaluationLevel and echoes it in the score
 * label, so tapping the fourth star shows "4分".
 */
package com.ralsarex.lejia.order;

import com.ralsarex.lejia.pub.widget.StarBarView;

/**
 * 点了第几颗星：记为评分并显示
 */
class StarBarListener implements StarBarView.OnStarBarListener {

	private final OrderYhqCommentActivity activity;

	StarBarListener(OrderYhqCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickNum(int clickNum) {
		activity.evaluationLevel = clickNum;
		activity.clickScoreView.setText(clickNum + "分");
	}
}
