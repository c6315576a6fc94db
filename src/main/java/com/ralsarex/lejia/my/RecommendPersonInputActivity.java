/*
 * Collects a recommender activation code, checks it and asks the user to confirm before it is
 * sent. onClick trims and upper-cases the input. It rejects an empty code or one longer than 20
 * characters with a toast, and otherwise opens a non-cancelable confirm dialog titled with the
 * code. The dialog's confirm listener receives the code. submitCode posts it as the "code"
 * parameter through RecommendApi, with a callback that also holds the code.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ralsarex.framework.dialog.DialogBuilder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.api.RecommendApi;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.AppUtils;
import com.ralsarex.lejia.pub.widget.ClearEditText;
import com.ralsarex.lejia.pub.widget.DialogCancelListener;

import java.util.HashMap;

/**
 * 填写激活码页面 内容为空提示输入激活码
 * 
 */
public class RecommendPersonInputActivity extends VehicleActivity
{
    Button okButton;

    ClearEditText inputEdit;

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.bt_inputok:
                // The length limit is checked after trimming and upper-casing. "  ab12  " becomes
                // "AB12" and goes to the dialog, while 21 or more characters show the length toast
                // instead.
                final String inputStr = inputEdit.getText().toString().trim();
                // 内容为空提示输入激活
                if (!TextUtils.isEmpty(inputStr))
                {
                    String showRecommendName = inputStr.toUpperCase();
                    // 激活码内容大于20位提示
                    if (showRecommendName.length() <= 20)
                    {
                        // 提交激活码
                        showConfirmDialog(showRecommendName);
                    }
                    else
                    {
                        AppUtils.showToast(this, getString(R.string.toast_Recommend_person_inputActivity_20));
                        break;
                    }
                }
                else
                {
                    AppUtils.showToast(this, getString(R.string.toast_Recommend_person_inputActivity));
                    break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lejia_recommend_person_input);
        // 初始化顶部TOP
        super.initTop();
        // 设置顶部title
        setTitle(getResources()
                .getString(R.string.title_Recommend_person_inputActivity));
        // 提交激活码
        okButton = (Button) findViewById(R.id.bt_inputok);
        // 输入激活码
        inputEdit = (ClearEditText) findViewById(R.id.et_input);

        okButton.setOnClickListener(this);

    }

    /**
     * 提交激活码
     */
    public void submitCode(String showRecommendName)
    {
        // The map carries only the code. The false flag and a callback that also holds the code go
        // to RecommendApi.submit.
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("code", showRecommendName);
        final RecommendApi api = new RecommendApi(this);
        api.submit(false, paramsMap,
                new RecommendCallback(this, showRecommendName));
    }

    private void showConfirmDialog(final String tag)
    {
        final DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(tag);
        builder.setMessage(getString(R.string.dialgo_message_input));
        builder.setPositiveButton(R.string.dialog_delete_ok, new DeleteConfirmListener(this, tag));

        builder.setNegativeButton(R.string.cancel, new DialogCancelListener());

        final Dialog dialog = builder.create();
        // Back presses and outside taps cannot cancel the dialog, so the user has to answer with
        // one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
