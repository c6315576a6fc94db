/*
 * Shows a QR code that encodes the fixed download address and lets the user share that same
 * address. onCreate sets the layout and title, draws the code into the image view and registers
 * this activity as the share button's click listener. onClick then passes the share text and the
 * address to ShareHelper.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralsarex.framework.exception.AppException;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.QrCodeUtils;
import com.ralsarex.lejia.share.ShareHelper;

/**
 * 分享应用：显示下载地址的二维码，可分享下载地址
 */
public class MySettingShareAppActivity extends VehicleActivity {

	private static final String DOWNLOAD_URL = "http://download.carservice.example/app";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_setting_share_app);
		initTop();
		setTitle(R.string.share_app);
		// If QR generation throws AppException, only the stack trace is printed. The image view is
		// left without a code, but the share button below is still wired.
		try {
			((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(QrCodeUtils.createQrCode(DOWNLOAD_URL));
		} catch (AppException e) {
			e.printStackTrace();
		}
		findViewById(R.id.btn_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_share) {
			new ShareHelper(this).share(null, getString(R.string.share_app_content), DOWNLOAD_URL, null, null);
		}
	}
}
