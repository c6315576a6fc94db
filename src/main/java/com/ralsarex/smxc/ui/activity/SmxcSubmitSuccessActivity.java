/*
 * Shows the submit-success layout; the confirm button bound to onClick only finishes the activity,
 * returning to the screen beneath.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.ralsarex.lejia.R;

public class SmxcSubmitSuccessActivity extends SmxcActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smxc_submit_success);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        finish();
    }
}
