/*
 * Lets the user type a referrer code and submit it. onOkClick validates the text, then a
 * RecommendDialog asks for confirmation. Confirming hands the code to the RecommendPresenter,
 * which reports back through the RecommendView callbacks. On success the final result screen opens
 * with the code, and a later RecommendEvent closes this screen.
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
 * 推荐人绑定码输入 页面
 */
public class RecommendPersonInputActivity extends HuijiaActivity implements RecommendPresenter.RecommendView {
    @Bind(R.id.et_input)
    EditText et_input;

    @Bind(R.id.btn_inputok)
    Button btn_inputok;

    private RecommendPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_person_input);

        // The presenter is attached here and detached in onDestroy, so callbacks only reach a live
        // activity.
        presenter = new RecommendPresenter();
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detach();
    }

    //确定 按钮  提交绑定码

    @OnClick(R.id.btn_inputok)
    public void onOkClick() {

        // For input "  ab12 ", trimming and upper-casing give "AB12", which is sent. An empty
        // result is rejected with a prompt. Anything longer than 20 characters is rejected, while
        // exactly 20 passes.
        String string = et_input.getText().toString().trim();
        if (!TextUtils.isEmpty(string)) {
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
     * The code is final so that the confirm listener can submit exactly the string the dialog
     * displayed.
     */
    private void showRecommendDialog(final String code) {
        final  RecommendDialog dialog=new RecommendDialog(this);
        dialog.show();
        dialog.setCode(code);
        dialog.setOnConfirmListener(new RecommendDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before submitting, so it is gone while the request runs.
                dialog.dismiss();
                presenter.submitCode(code);
            }
        }) ;
        dialog.show() ;

    }


    @Override
    public void onSubmitSuccess(String string) {

        Intent intent = new Intent();
        intent.setClass(RecommendPersonInputActivity.this, RecommendFinallyResultActivity.class);
        intent.putExtra("name", string);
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
