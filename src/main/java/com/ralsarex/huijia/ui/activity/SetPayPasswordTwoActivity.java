/*
 * Second step of setting or recovering the pay password: the user types the password twice in a
 * grid input, and it is sent with the check code received from SetPayPasswordOneActivity. A step
 * field moves from input to confirm, and refreshStep and showStepHint update the hint and button
 * for the current step. onClick either stores the first entry or compares the second before
 * calling submitPassword. On a successful reply, showResult posts RefreshUserEvent, which the
 * earlier pay password screens handle by finishing, and then finishes itself.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.VerifyPresenter;
import com.ralsarex.huijia.ui.widget.GridPasswordView;

public class SetPayPasswordTwoActivity extends HuijiaActivity implements VerifyPresenter.VerifyView {

    @Bind(R.id.tv_msg) TextView tv_msg;
    @Bind(R.id.gpv_password) GridPasswordView gpv_password;   //密码输入
    @Bind(R.id.btn_next) Button btn_next; // 提交

    private String firstPassword;
    private String secondPassword;

    /**
     * Holds STEP_INPUT or STEP_CONFIRM; onClick treats any value other than STEP_INPUT as the
     * confirm step.
     */
    private int step;
    private final int STEP_INPUT = 1;
    private final int STEP_CONFIRM = 2;

    //服务器返回的检测码checkCode
    private String checkCode;

    private VerifyPresenter presenter;

    //当前支付密码的类型,设置或者修改
    private String pwdType;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password_two);
        presenter = new VerifyPresenter();
        presenter.attach(this);
        pwdType = getIntent().getStringExtra("typepwd");
        checkCode = getIntent().getStringExtra("checkCode");
        if (SetAndResetPayPasswordActivity.TYPE_RESET_PWD.equals(pwdType)) {
            setAppBarTitle("找回支付密码");
        } else if (SetAndResetPayPasswordActivity.TYPE_SET_PWD.equals(pwdType)) {
            setAppBarTitle("设置支付密码");
        }

        step = STEP_INPUT;
        refreshStep();

        // onInputFinish only ever enables the button. refreshStep disables it when the confirm
        // step begins, so the user must fill the grid again before confirming.
        gpv_password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override public void onTextChanged(String psw) {

            }

            @Override public void onInputFinish(String str) {
                btn_next.setEnabled(true);
            }
        });

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        if (step == STEP_INPUT) {
            firstPassword = gpv_password.getPassWord();
            if (TextUtils.isEmpty(firstPassword)) {
                AndroidUtils.showToast("您输入的密码不能为空!");
                return;
            }
            // Clearing the grid after switching lets the same view take the second entry, while
            // firstPassword keeps the first one for comparison.
            step = STEP_CONFIRM;
            refreshStep();
            gpv_password.clearPassword();

        } else {
            secondPassword = gpv_password.getPassWord();
            if (TextUtils.isEmpty(secondPassword)) {
                AndroidUtils.showToast("您输入的密码不能为空!");
                return;
            } else if (!secondPassword.equals(firstPassword)) {
                AndroidUtils.showToast("您两次输入的密码不一致!");
                return;
            }
            submitPassword(secondPassword);
        }
    }

    //  设置显示步骤提示
    private void refreshStep() {
        if (step == STEP_INPUT) {
            showStepHint(STEP_INPUT);
        } else if (step == STEP_CONFIRM) {
            showStepHint(STEP_CONFIRM);
            btn_next.setEnabled(false);
        }
    }

    //提示语句
    private void showStepHint(int step) {
        // In the input step, hintString stays null when pwdType matches neither constant, and the
        // text view is then set to null.
        String hintString = null;
        switch (step) {
            case STEP_INPUT:
                if(SetAndResetPayPasswordActivity.TYPE_RESET_PWD.equals(pwdType)){
                    hintString = "请设置新的支付密码，用于支付验证";
                }else if(SetAndResetPayPasswordActivity.TYPE_SET_PWD.equals(pwdType)){
                    hintString = "请设置支付密码，用于支付验证";
                }
                break;
            case STEP_CONFIRM:
                hintString = "请确认支付密码，用于支付验证";
                break;
            default:
                break;
        }
        tv_msg.setText(hintString);
    }

    private void submitPassword(String password) {

        // The reset type calls confirmRecord and the set type calls deleteRecord, each with the
        // check code; any other pwdType sends nothing.
        if (SetAndResetPayPasswordActivity.TYPE_RESET_PWD.equals(pwdType)) {
            presenter.confirmRecord(password, checkCode);
        } else if(SetAndResetPayPasswordActivity.TYPE_SET_PWD.equals(pwdType)){
            presenter.deleteRecord(password, checkCode);
        }
    }

    @Override public void showResult(String s) {
        AndroidUtils.showToast("密码修改成功");
        RefreshUserEvent event = new RefreshUserEvent();
        PubEventBus.getInstance().post(event);
        finish();
    }

    @Override public void showRetryPrompt() {

    }

    @Override public void showError(String msg) {

    }

    @Override public void showSuccess() {

    }


}
