/*
 * Runs a three-step pay-password change on one shared grid input: the old password, then a new
 * one, then the new one again. The step field decides both the prompt that refreshStep shows and
 * the branch that onClick takes. Each accepted step stores its entry and clears the grid for the
 * next one. Once the confirmation matches, the old and confirmed passwords go to the presenter.
 * The reply comes back through showResult, which ends the screen on success, or through showError,
 * which offers to restart this screen or open the set-password flow.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.PayPasswordErrorDialog;
import com.ralsarex.huijia.ui.presenter.VerifyPresenter;
import com.ralsarex.huijia.ui.widget.GridPasswordView;

public class MyChangePayPasswordActivity extends HuijiaActivity implements VerifyPresenter.VerifyView {

    @Bind(R.id.tv_msg)
    TextView tv_msg;
    @Bind(R.id.gpv_password)
    GridPasswordView gpv_password;
    @Bind(R.id.btn_next)
    Button btn_next;

    private VerifyPresenter presenter;

    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    private int step;
    private final int stepOld = 1;
    private final int stepNew = 2;
    private final int stepConfirm = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_change_pay_password);
        presenter = new VerifyPresenter();
        presenter.attach(this);
        setAppBarTitle("设置");

        step = stepOld;
        refreshStep();

        gpv_password.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String psw) {
            }

            @Override
            public void onPasswordComplete(String psw) {
                // The button is enabled only when the grid reports a complete entry; refreshStep
                // disables it again on the new and confirm steps.
                btn_next.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        // Each branch reads the grid and rejects an empty entry with a toast, staying on the same
        // step; otherwise it advances the step and clears the grid so the next entry starts blank.
        if (step == stepOld) {
            oldPassword = gpv_password.getPassWord();
            if (TextUtils.isEmpty(oldPassword)) {
                AndroidUtils.showToast("您输入的密码不能为空!");
            } else {
                step = stepNew;
                refreshStep();
                gpv_password.clearPassword();
            }
        } else if (step == stepNew) {
            newPassword = gpv_password.getPassWord();
            if (TextUtils.isEmpty(newPassword)) {
                AndroidUtils.showToast("您输入的密码不能为空!");
            } else {
                step = stepConfirm;
                refreshStep();
                gpv_password.clearPassword();
            }
        } else if (step == stepConfirm) {
            confirmPassword = gpv_password.getPassWord();
            if (TextUtils.isEmpty(confirmPassword)) {
                AndroidUtils.showToast("您输入的密码不能为空!");
            } else if (!confirmPassword.equals(newPassword)) {
                AndroidUtils.showToast("您两次输入的密码不一致!");
            } else {
                // newPassword is not passed itself, but at this point it equals confirmPassword.
                presenter.cancelRecord(oldPassword, confirmPassword);
            }
        }
    }

    /**
     * Sets the prompt for the current step; on the new and confirm steps it also disables next
     * until the grid is filled again.
     */
    private void refreshStep() {
        if (step == stepOld) {
            showPrompt(stepOld);
        } else if (step == stepNew) {
            showPrompt(stepNew);
            btn_next.setEnabled(false);
        } else if (step == stepConfirm) {
            showPrompt(stepConfirm);
            btn_next.setEnabled(false);
        }
    }

    /**
     * type is expected to be one of the three step constants; any other value leaves msg null, and
     * the label is then set to null.
     */
    private void showPrompt(int type) {
        String msg = null;
        switch (type) {
            case stepOld:
                msg = "请输入旧的支付密码";
                break;
            case stepNew:
                msg = "请设置新的支付密码";
                break;
            case stepConfirm:
                msg = "请再次输入以确认";
                break;
        }
        tv_msg.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showSuccess() {
    }

    @Override
    public void showRetryPrompt() {
    }

    /**
     * The dialog shows errMsg as its title, and both of its choices close this screen: retry opens
     * a fresh instance that starts again at the old-password step, and forget opens
     * SetPayPasswordOneActivity.
     */
    @Override
    public void showError(String errMsg) {
        final PayPasswordErrorDialog dialog = new PayPasswordErrorDialog(this);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        dialog.showTitle(errMsg);
        dialog.setListener(new PayPasswordErrorDialog.PayPasswordErrorListener() {
            @Override
            public void onEnter() {
                dialog.dismiss();
                startPage(MyChangePayPasswordActivity.class);
                finish();
            }

            @Override
            public void onForget() {
                dialog.dismiss();
                startPage(SetPayPasswordOneActivity.class);
                finish();
            }
        });
    }

    /**
     * result is not read; every success shows a toast, posts RefreshUserEvent on the shared bus
     * and closes the screen.
     */
    @Override
    public void showResult(String result) {
        AndroidUtils.showToast("密码修改成功");
        PubEventBus.getInstance().post(new RefreshUserEvent());
        finish();
    }
}
