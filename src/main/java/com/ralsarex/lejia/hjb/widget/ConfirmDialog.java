/*
 * A one-button message dialog with no title bar, styled dialog_tip.
 */
package com.ralsarex.lejia.hjb.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralsarex.lejia.R;

/**
 * 只有一个确定按钮的提示框：点确定先关闭，再交给监听
 */
public class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context, String message, final View.OnClickListener listener) {
		super(context, R.style.dialog_tip);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hjb_dialog_confirm);
		((TextView) findViewById(R.id.tv_message)).setText(message);
		findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed before the listener runs, so the listener sees it already
				// dismissed; with a null listener the button only closes it.
				dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
	}
}
