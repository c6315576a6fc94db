/*
 * Renders the coupon id from the CouponId extra as a QR-code image. An empty id or a failed
 * QrCodeUtils call shows a toast and closes the screen, and any touch on the activity closes it
 * too.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ralsarex.framework.exception.AppException;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.QrCodeUtils;

/**
 * 展示团购券的二维码
 */

public class MyVoucherQRCodeActivity extends VehicleActivity {

    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_voucher_qrcode);
        ImageView qrCodeImg = (ImageView) findViewById(R.id.qr_code_img);
        couponId = getIntent().getStringExtra("CouponId");
        if (AmountFormatter.isEmpty(couponId)) {
            CommonUtils.showToast((Context) this, R.string.tip_invalid_voucher_no);
            finish();
            // Returning here keeps an empty id from reaching QrCodeUtils.
            return;
        }
        try {
            qrCodeImg.setImageBitmap(QrCodeUtils.createQrCode(couponId));
        } catch (AppException e) {
            e.printStackTrace();
            CommonUtils.showToast((Context) this, R.string.tip_qrcode_fail);
            finish();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event finishes the screen, so one tap dismisses the code.
        finish();
        return super.onTouchEvent(event);
    }
}
