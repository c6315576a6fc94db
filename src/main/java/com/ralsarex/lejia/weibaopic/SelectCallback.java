/*
 * On each change, sets the confirm button's label to the stored text plus the count in
 * parentheses; does nothing while the button is null.
 */
package com.ralsarex.lejia.weibaopic;

import android.widget.Button;

/**
 * 已选张数变化时更新确定按钮上的文字，如“完成(2)”
 */
class SelectCallback {

	private final ImageGridActivity activity;
	private final String text;

	SelectCallback(ImageGridActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	void onSelectedCountChanged(int count) {
		Button button = activity.confirmButton;
		if (button != null) {
			button.setText(text + "(" + count + ")");
		}
	}
}
