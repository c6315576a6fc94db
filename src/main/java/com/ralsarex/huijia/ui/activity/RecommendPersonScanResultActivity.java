/*
 * Shows a scanned referrer code in an editable field so that the user can correct it before
 * submitting. onOkClick validates the text, a RecommendDialog asks for confirmation, and
 * RecommendPresenter submits the code. On success the final result screen opens with the code, and
 * a RecommendEvent closes this screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RecommendEvent;
import com.ralsarex.huijia.ui.presenter.RecommendPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.RecommendDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐人 二维码扫描结果 页面
 */

public class RecommendPersonScanResultActivity extends HuijiaActivity implements RecommendPresenter.RecommendView {
    @Bind(R.id.et_input)
    EditText et_input;

    @Bind(R.id.btn_scanok)
    Button btn_scanok;

    private  String scannedCode;
    private RecommendPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_person_result);
        // The presenter is attached as soon as the activity exists and detached in onDestroy,
        // bounding when its callbacks can reach this view.
        presenter = new RecommendPresenter();
        presenter.attach(this);
        scannedCode = this.getIntent().getStringExtra("name");
        // The scanned text is pre-filled and the cursor placed after its last character. For
        // "ab12" the selection index is 4. An empty extra leaves the field blank.
        if (!TextUtils.isEmpty(scannedCode)) {

            et_input.setText(scannedCode);
            et_input.setSelection(scannedCode.length());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detach();
    }

    //确定 按钮
    @OnClick(R.id.btn_scanok)
    public void onOkClick() {

        // The text is trimmed and upper-cased before checks. Empty input is refused, and over 20
        // characters is refused, so exactly 20 is accepted.
        String string = et_input.getText().toString().trim();
        if(!TextUtils.isEmpty(string)){
            string = string.toUpperCase();
            if (string.length() > 20) {
                ToastUtils.show("请输入少于20个字符的推荐人编码");
                return;
            }
        }else {
            ToastUtils.show("请输入推荐人编码!");
            return;
        }

        showRecommendDialog(string);
    }
    /**
     * The dialog displays the same final code that confirm later submits.
     */
    private void showRecommendDialog(final String code) {
        final  RecommendDialog dialog=new RecommendDialog(this);
        dialog.show();
        dialog.setCode(code);
        dialog.setOnConfirmListener(new RecommendDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The dialog closes before submission starts.
                presenter.submitCode(code);
            }
        }) ;
        dialog.show() ;

    }


    @Override
    public void onSubmitSuccess(String param) {

        Intent intent = new Intent();
        intent.setClass(RecommendPersonScanResultActivity.this, RecommendFinallyResultActivity.class);
        intent.putExtra("name", param);
        startIntent(intent);
    }

    @Override
    public void onSubmitFailed(String errorMsg) {

    }
    @Subscribe
    public void onEvent(RecommendEvent event){
        finish();
    }
}
