/*
 * Plain dialog that adds nothing to NoTitleDialog beyond its constructor.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;

import com.ralsarex.huijia.ui.base.NoTitleDialog;

/**
 * 
 * 普通的对话框
 *
 */

public class SimpleDialog extends NoTitleDialog {

	public SimpleDialog(Context context) {
		super(context);
	}


}
