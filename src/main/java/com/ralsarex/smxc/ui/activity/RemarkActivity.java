/*
 * Lets the user type a remark and hands it back to the calling activity as a result.
 */
package com.ralsarex.smxc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;

public class RemarkActivity extends HuijiaActivity {

    @Bind(R.id.tv_remark)
    EditText mTvRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);

        // Binding here fills mTvRemark before onClick can read it.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btn_ok)
    public void onClick() {

        Intent intent = new Intent();

        // The text is trimmed, so whitespace-only input comes back as an empty string under the
        // "remark" key, still with RESULT_OK.
        intent.putExtra("remark", mTvRemark.getText().toString().trim());
        setResult(Activity.RESULT_OK,intent);

        finish();
    }
}
