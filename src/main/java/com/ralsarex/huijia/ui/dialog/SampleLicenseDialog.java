/*
 * Shows the sample licence image from dialog_sample_license in a dialog that closes when the image
 * is tapped.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;

/**
 * 行驶证示例图，点击任意处关闭。
 */
public class SampleLicenseDialog extends NoTitleDialog {

    public SampleLicenseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sample_license);
        // The close handler is attached to this view, so the layout must contain iv_sample_license
        // or findViewById returns null here.
        findViewById(R.id.iv_sample_license).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
