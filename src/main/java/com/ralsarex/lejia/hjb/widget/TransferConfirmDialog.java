/*
 * Confirm dialog for moving money in or out. Each show builds a new dialog from the values given
 * to the setters, so setters only affect later shows. The title follows type, and the password
 * field appears only when a password listener is set. Confirm goes to the password listener if
 * set, else to the confirm listener, else it just closes the dialog. Cancel goes to the cancel
 * listener or closes the dialog. When a listener handles a button, the dialog stays open and
 * closing it is up to that listener.
 */
package com.ralsarex.lejia.hjb.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.lejia.R;

/**
 * 转入转出的确认对话框：显示说明；设了输入密码监听时先输入支付密码，确定后把密码交给监听
 */
public class TransferConfirmDialog {

	/** 支付密码输入完成 */
	public interface OnInputPasswordListenr {
		void onComplete(String word, MyDialog dialog);
	}

	/** 对话框本身 */
	public static class MyDialog extends Dialog {

		MyDialog(Context context) {
			super(context, R.style.dialog_tip);
		}
	}

	private final Context context;
	private MyDialog dialog;
	private String type;
	private String transferType;
	private boolean cancelEnabled = true;
	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;
	private OnInputPasswordListenr passwordListener;

	public TransferConfirmDialog(Context context) {
		this.context = context;
	}

	/**
	 * @param type 1 转出
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @param transferType 交易方式，4 为银行卡快捷转入
	 */
	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}

	/** 能否用返回键或点外部关闭 */
	public void setCancelEnabled(boolean cancelEnabled) {
		this.cancelEnabled = cancelEnabled;
	}

	public void setConfirmListener(View.OnClickListener listener) {
		this.confirmListener = listener;
	}

	public void setCancelListener(View.OnClickListener listener) {
		this.cancelListener = listener;
	}

	public void setOnInputPasswordListener(OnInputPasswordListenr listener) {
		this.passwordListener = listener;
	}

	public void show(String message) {
		// Each show replaces the stored dialog, so isShowing and dismiss refer only to the latest
		// one.
		dialog = new MyDialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hjb_dialog_transfer_confirm);
		dialog.setCancelable(cancelEnabled);
		// Only the string "1" gives the roll-out title; any other value, including null, gives
		// roll-in.
		int title = "1".equals(type) ? R.string.hjb_roll_out : R.string.hjb_roll_in;
		((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
		((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
		final EditText pwdInput = (EditText) dialog.findViewById(R.id.et_pay_pwd);
		pwdInput.setVisibility(passwordListener != null ? View.VISIBLE : View.GONE);
		dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (passwordListener != null) {
					// Input is trimmed, so spaces alone count as empty. An empty password shows an
					// error on the field and leaves the dialog open.
					String word = pwdInput.getText().toString().trim();
					if (TextUtils.isEmpty(word)) {
						pwdInput.setError(context.getString(R.string.input_pay_pwd));
						return;
					}
					// The dialog is not dismissed here; the listener receives it so it can close
					// it, or keep it open, after handling the password.
					passwordListener.onComplete(word, dialog);
				} else if (confirmListener != null) {
					confirmListener.onClick(v);
				} else {
					dialog.dismiss();
				}
			}
		});
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelListener != null) {
					cancelListener.onClick(v);
				} else {
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	public boolean isShowing() {
		// False before the first show, when no dialog exists yet.
		return dialog != null && dialog.isShowing();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
