/*
 * Full-width dialog pinned to the top of the screen. It only shows the package-received layout and
 * is closed from its OK image.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.lejia.R;

public class CouponPackageGotDialog extends NoTitleDialog {

	public CouponPackageGotDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_coupon_package_getted);
	}
	
	@OnClick(R.id.iv_ok)
	public void close() {
		dismiss();
	}
	
	@Override
	public void show() {
		// Gravity is set before super.show(). The full screen width and wrapped height are applied
		// after it, once the window exists.
		getWindow().setGravity(Gravity.TOP);
		super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AndroidUtils.getScreenWidth(getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
	}
}
