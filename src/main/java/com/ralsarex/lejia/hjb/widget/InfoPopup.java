/*
 * Focusable popup that shows a message under an anchor view. The confirm button and taps outside
 * both close it, and the dismiss listener set through setListener runs in either case.
 */
package com.ralsarex.lejia.hjb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsarex.lejia.R;

/**
 * 信息提示浮层：显示一段说明，点“知道了”或外部关闭，关闭时通知监听
 */
public class InfoPopup {

	private final PopupWindow popupWindow;
	private final TextView messageView;

	public InfoPopup(Context context) {
		View root = LayoutInflater.from(context).inflate(R.layout.hjb_info_popup, null);
		messageView = (TextView) root.findViewById(R.id.tv_message);
		popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A transparent background still lets outside touches close the popup, while only the
		// layout's own background is drawn.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		root.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	public void setListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}

	/** 在 anchor 下方显示说明 */
	public void show(View anchor, String message) {
		// The text is replaced on every show, so one instance can present different messages in
		// turn.
		messageView.setText(message);
		popupWindow.showAsDropDown(anchor);
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}
}
