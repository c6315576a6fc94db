/*
 * Dialog with a share button and a close button; the caller supplies the share action through
 * setShareListener.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.lejia.R;

public class CouponPackageShareDialog extends NoTitleDialog {
	
	@Bind(R.id.btn_share)
	Button btn_share;

	public CouponPackageShareDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_coupon_package_share);
	}
	
	public void setShareListener(View.OnClickListener listener) {
		// Replaces any earlier share listener; btn_share must already be bound.
		btn_share.setOnClickListener(listener);
	}
	
	@OnClick(R.id.btn_close)
	public void close() {
		dismiss();
	}
}
