/*
 * Confirmation dialog with confirm and cancel buttons. Either button closes it, and only confirm
 * forwards the click to the listener given at construction. setButtonText may be called before or
 * after the dialog is built: the text is stored and applied in onCreate if the button does not
 * exist yet.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ralsarex.lejia.R;

/**
 * 确认对话框：卡币兑换、团购券使用前确认；确定时先关闭再回调监听
 */
class CoinExchangeDialog extends Dialog implements View.OnClickListener {

	private final View.OnClickListener listener;
	private Button confirmButton;
	private CharSequence buttonText;

	CoinExchangeDialog(Context context, View.OnClickListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before content is set; the window feature cannot be changed once content
		// exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coin_exchange_dialog);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		// Applies text that setButtonText stored before the dialog was created.
		if (buttonText != null) {
			confirmButton.setText(buttonText);
		}
		confirmButton.setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	/**
	 * 确定按钮的文字，默认为“兑换”
	 */
	public void setButtonText(CharSequence text) {
		buttonText = text;
		// Before onCreate the button is null, so only the stored text changes.
		if (confirmButton != null) {
			confirmButton.setText(text);
		}
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the listener runs; the listener gets the confirm button as its
		// view.
		dismiss();
		if (v.getId() == R.id.btn_confirm && listener != null) {
			listener.onClick(v);
		}
	}
}
