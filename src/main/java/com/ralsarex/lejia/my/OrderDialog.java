/*
 * Dialog anchored to the bottom of the screen with three buttons (score, tele fare and cancel)
 * that reports the choice through OrderDialogListener. onCreate inflates the layout, turns off
 * cancelling and outside-touch dismissal, and clears the window background. show() sets the bottom
 * gravity just before the dialog appears. A button click dismisses the dialog and then calls the
 * matching listener method if a listener is set. The back key only dismisses the dialog.
 */
package com.ralsarex.lejia.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ralsarex.lejia.R;

public class OrderDialog extends AlertDialog implements
		android.view.View.OnClickListener {

	/**
	 * One callback per button, and the names are used as declared. A listener comes from the
	 * Activity constructor or from setChoosePicListener.
	 */
	public interface OrderDialogListener {
		public void scoreListenr();

		public void teleFareListener();

		public void cancelClickListener();
	}

	private OrderDialogListener dialogListener;

	public OrderDialog(Activity context, OrderDialogListener dialogListener) {
		super(context, R.style.dialog_order);
		this.dialogListener = dialogListener;
	}

	private Button btn_score, btn_tele_fare, btn_cancel;

	/**
	 * This constructor leaves dialogListener null, so button clicks only dismiss the dialog until
	 * setChoosePicListener supplies a listener.
	 */
	public OrderDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setChoosePicListener(OrderDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_order);
		btn_score = (Button) findViewById(R.id.btn_score);
		btn_tele_fare = (Button) findViewById(R.id.btn_tele_fare);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		// With cancelling off, the back key is handled by the onKeyDown override below. That
		// override dismisses without calling cancelClickListener.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		btn_score.setOnClickListener(this);
		btn_tele_fare.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		// A transparent window background means only the shapes drawn by the dialog_order layout
		// are visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void show() {
		getWindow().setGravity(Gravity.BOTTOM);
		super.show();
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed for every click, before any callback runs and even when no
		// listener is set.
		dismiss();
		if (null != dialogListener) {
			// The clicked view is compared by identity with the three buttons found in onCreate,
			// so any other view gets no callback.
			if (v == btn_cancel) {
				dialogListener.cancelClickListener();
			} else if (v == btn_score) {
				dialogListener.scoreListenr();
			} else if (v == btn_tele_fare) {
				dialogListener.teleFareListener();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back is consumed here by dismissing. Other keys go to AlertDialog's default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
