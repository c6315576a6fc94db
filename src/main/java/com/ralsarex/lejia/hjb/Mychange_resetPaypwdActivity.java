/*
 * Lets the user choose between two pay-password flows. One opens ResetPwdActivity. The other opens
 * MysmscodeActivity in reset mode with TypeCode "3". Either choice finishes this screen, so
 * pressing back from the next screen does not return here.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class Mychange_resetPaypwdActivity extends VehicleActivity implements View.OnClickListener {

    private LinearLayout changePwdLayout;
    private LinearLayout modifyPwdLayout;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.ll_changepwd:
            Intent intent = new Intent(this, ResetPwdActivity.class);
            startActivity(intent);
            finish();
            break;
        case R.id.ll_modifypwd:

            // These extras select the reset title and the code type that MysmscodeActivity sends
            // with each request.
            Intent smsCodeIntent = new Intent(this, MysmscodeActivity.class);
            smsCodeIntent.putExtra("typepwd", "resetpwd");
            smsCodeIntent.putExtra("TypeCode", "3");
            startActivity(smsCodeIntent);
            finish();
            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_chaneresetpaypwd);
        super.initTop();
        super.setTitle(getString(R.string.title_paypwd));
        changePwdLayout = (LinearLayout) findViewById(R.id.ll_changepwd);
        modifyPwdLayout = (LinearLayout) findViewById(R.id.ll_modifypwd);
        changePwdLayout.setOnClickListener(this);
        modifyPwdLayout.setOnClickListener(this);
    }

}
