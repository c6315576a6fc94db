/*
 * Tab callback. Index 0 shows onlineLine and hides the keyboard for the card fragment. Any other
 * index shows cardLine and hides the keyboard for the online fragment. Each getView check skips a
 * fragment whose view has not been created yet.
 */
package com.ralsarex.lejia.my;

import android.view.View;

/**
 * 洗车卡充值页签切换：标出选中页签的下划线，并收起另一页的软键盘
 */
class TabSelectListener implements TabSwitcher.OnTabSelectListener {

	private final PayWashCardActivity activity;
	private final Fragment_WashCard_AccountPay cardFragment;
	private final PayWashCardOnLineFragment onLineFragment;

	TabSelectListener(PayWashCardActivity activity, Fragment_WashCard_AccountPay cardFragment,
			PayWashCardOnLineFragment onLineFragment) {
		this.activity = activity;
		this.cardFragment = cardFragment;
		this.onLineFragment = onLineFragment;
	}

	@Override
	public void onTabSelected(int index) {
		if (index == 0) {
			activity.onlineLine.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps each underline's space, so the tab layout does not
			// shift when switching.
			activity.cardLine.setVisibility(View.INVISIBLE);
			if (cardFragment.getView() != null) {
				cardFragment.hideKeyboard(activity.inputMethodManager);
			}
		} else {
			activity.onlineLine.setVisibility(View.INVISIBLE);
			activity.cardLine.setVisibility(View.VISIBLE);
			if (onLineFragment.getView() != null) {
				onLineFragment.hideKeyboard(activity.inputMethodManager);
			}
		}
	}
}
