/*
 * Shows a result message described by a ResultBean passed in the data_object extra: a title, a
 * text, an optional button label and an optional activity the button opens. When the button opens
 * an activity, the bean's string parameters go along as extras. Without the extra, the screen
 * closes at once.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.ResultBean;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 通用的成功界面
 */

public class ResultInfoActivity extends HuijiaActivity{

    @Bind(R.id.tv_info) TextView tv_info;
    @Bind(R.id.btn_apply) Button btn_apply;
    @Bind(R.id.back) View back;

    private ResultBean resultBean;
    private HashMap<String, String> intentParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_info);
        back.setVisibility(View.GONE);
        // back is hidden before the bean is checked; a missing bean finishes the activity and
        // returns before any bean field is read.
        resultBean = (ResultBean) getIntent().getSerializableExtra("data_object");
        if (resultBean == null) {
            finish();
            return;
        }
        intentParams = resultBean.getIntentParamMap();
        setAppBarTitle(resultBean.getTilte());
        tv_info.setText(resultBean.getResultInfo());
        // An empty button text keeps the label set in the layout.
        if (!TextUtils.isEmpty(resultBean.getButtonText())) {
            btn_apply.setText(resultBean.getButtonText());
        }
    }

    @OnClick(R.id.btn_apply)
    public void apply() {
        if (resultBean.getButtonRedirect() != null) {
            Intent intent = new Intent(this, resultBean.getButtonRedirect());
            // With CLEAR_TOP, an instance of the target already running in the task is brought
            // forward and the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (intentParams != null) {
                Set<Map.Entry<String, String>> set = intentParams.entrySet();
                for (Map.Entry<String, String> entry : set) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            startIntent(intent);
        }
        // The screen is finished whether or not a redirect was set.
        finish();
    }
}
