/*
 * Shows a bottom dialog with one button that dials a service number, taken from the service_number
 * extra or from the service_phone resource when the extra is empty; the activity sets no content
 * view and finishes when the dialog is dismissed.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.DeviceUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.dialog.BottomDialog;

/**
 * 弹出拨打客服电话的底部对话框
 */
public class CallServiceActivity extends AppCompatActivity {
	private BottomDialog bottomDialog;
	private String serviceNumber;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bottomDialog=new BottomDialog(this);
		bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Every dismissal, including the one the call button triggers, ends the activity.
				finish();
			}
		});
		serviceNumber=getIntent().getStringExtra("service_number");
		if(TextUtils.isEmpty(serviceNumber)){
			serviceNumber=getResources().getString(R.string.service_phone);
		}
		bottomDialog.addButton("拨打" + serviceNumber, new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Dismissing first finishes the activity through the listener above; the call is
				// still started with this activity as its context.
				bottomDialog.dismiss();
				DeviceUtils.callPhone(CallServiceActivity.this, serviceNumber);
			}
		});
		// Posting to a Handler created on the main thread delays showing the dialog until after
		// onCreate has returned.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				BottomDialog dialog = bottomDialog;
				if (!(dialog instanceof Dialog)) {
					dialog.show();
				} else {
					VdsAgent.showDialog((Dialog) dialog);
				}
			}
		});

	}
}
