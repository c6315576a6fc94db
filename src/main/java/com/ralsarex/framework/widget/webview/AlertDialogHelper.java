/*
 * Builds and shows the three JavaScript-style dialogs (alert, confirm, prompt) and reports each
 * outcome through ResultCallback as a confirmed flag plus optional text. Each show method
 * configures a fresh AlertDialog.Builder and hands it to showDialog. showDialog keeps at most one
 * dialog open by dismissing the previous one and remembering the new one in the dialog field.
 * dismissDialog cancels whichever dialog was last shown. Dialogs appear only while the context is
 * a still-valid Activity; otherwise nothing is shown and the callback is never called.
 */
package com.ralsarex.framework.widget.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;

public class AlertDialogHelper {
	/**
	 * Receives the user's answer; message carries the entered text only for an accepted prompt and
	 * is null in every other case.
	 */
	public interface ResultCallback {
		void onResult(boolean confirmed, String message);
	}

	private final Context context;
	/**
	 * Last dialog returned by showDialog; it is not reset when that dialog closes.
	 */
	private AlertDialog dialog;

	public AlertDialogHelper(Context context) {
		this.context = context;
	}

	private void showDialog(AlertDialog.Builder builder) {
		if (context instanceof Activity) {
			if(AndroidUtils.isActivityValid((Activity)context)){
				// The earlier dialog is dismissed rather than cancelled, so its cancel listener,
				// and therefore its callback, is not invoked.
				if (dialog != null) {
					dialog.dismiss();
	
				}
				dialog = builder instanceof AlertDialog.Builder ? VdsAgent.showAlertDialogBuilder(builder) : builder.show();
			}
			
		}
	}

	public void showAlert(String message, final ResultCallback callback) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(context);
		dlg.setMessage(message);
		dlg.setTitle("Alert");
		dlg.setCancelable(true);
		dlg.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
						callback.onResult(true, null);
					}
				});
		// A cancel from dismissDialog or any other cancel path reports false.
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				callback.onResult(false, null);
			}
		});
		dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back is consumed for both the down and the up event, so the dialog never cancels
				// itself on back. Only the up event answers, and for an alert it counts as
				// confirmed.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						callback.onResult(true, null);
						dialog.dismiss();
					}
					return true;
				}
				return false;
			}
		});
		showDialog(dlg);
	}

	public void showConfirm(String message, final ResultCallback callback) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(context);
		dlg.setMessage(message);
		dlg.setTitle("Confirm");
		dlg.setCancelable(true);
		dlg.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
						callback.onResult(true, null);
					}
				});
		dlg.setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
						callback.onResult(false, null);
					}
				});
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				callback.onResult(false, null);
			}
		});
		dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Same back handling as showAlert, but here back answers false, matching the
				// cancel button.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						callback.onResult(false, null);
						dialog.dismiss();
					}
					return true;
				}
				return false;
			}
		});
		showDialog(dlg);
	}
	
	public void showPrompt(String message,final String defaultValue, final ResultCallback callback) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(context);
		dlg.setMessage(message);
		final EditText input = new EditText(context);
		if (defaultValue != null) {
			input.setText(defaultValue);
		}
		dlg.setView(input);
		// Not cancelable and with no cancel or key listener, so the outcome arrives only through
		// the two buttons, or not at all if dismissDialog cancels it.
		dlg.setCancelable(false);
		dlg.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(DialogInterface dialog, int which) {
				VdsAgent.onClick(this, dialog, which);
				// An untouched field returns defaultValue, or an empty string when defaultValue
				// was null.
				String userText = input.getText().toString();
				callback.onResult(true, userText);
			}
		});
		dlg.setNegativeButton(android.R.string.cancel,new DialogInterface.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(DialogInterface dialog, int which) {
				VdsAgent.onClick(this, dialog, which);
				callback.onResult(false, null);
			}
		});
		showDialog(dlg);
	}
	
	public void dismissDialog() {
		if(dialog != null){
			// cancel() fires the cancel listener, so a pending alert or confirm reports false; a
			// prompt has no cancel listener and reports nothing.
			dialog.cancel();
		}
	}
}
