/*
 * Shows a no-title dialog holding the loading layout. The static showLoading creates one, shows it
 * through the VdsAgent hook, and returns it so the caller can dismiss it later.
 */
package com.ralsarex.huijia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;

/**
 * 
 * 加载对话框
 * 
 */

public class LoadingDialog extends NoTitleDialog{

	public LoadingDialog(Context context) {
		super(context);
	}

	/**
	 * Any exception thrown while showing is printed and swallowed; the dialog is still returned.
	 */
	public static LoadingDialog showLoading(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
        try {
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            }
            else {
                VdsAgent.showDialog( dialog );
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
		return dialog;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate, since window features must be set before content is
		// added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
	}
}
