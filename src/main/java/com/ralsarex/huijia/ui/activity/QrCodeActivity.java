/*
 * Shows a QR code drawn from the string passed in the "id" intent extra, and calls finish when
 * that extra is null or empty.
 */
package com.ralsarex.huijia.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.util.QrCodeUtils;

/**
 * 二维码显示界面
 */
public class QrCodeActivity extends HuijiaActivity {
    @Bind(R.id.iv_qr_code)
    ImageView iv_qr_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the image is assigned, since iv_qr_code is bound to a view
        // from this layout.
        setContentView(R.layout.activity_qrqode);

        String qrCodToken = getIntent().getStringExtra("id");

        if (TextUtils.isEmpty(qrCodToken)) {
            finish();
        }

        // Uses the default-size drawing helper, unlike QrCodePayActivity, which passes an explicit
        // size of 256 dp converted to pixels.
        Bitmap qrCodeBitmap = QrCodeUtils.createDefaultQRCode(qrCodToken);

        iv_qr_code.setImageBitmap(qrCodeBitmap);
    }
}
