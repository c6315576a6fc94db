/*
 * Checks the current user's phone with an SMS code before a lost oil card can be reissued. The
 * phone comes from the application's current user and is shown on screen. VerifyCodePresenter3
 * sends and checks codes for it under BUSINESS_CODE, and reports back through showResult,
 * onCodeAlreadySent or showError. A successful check opens FuelCardReissueActivity with the
 * returned token, and the screen finishes when a loss event arrives.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.FuelCardLossEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.huijia.ui.presenter.VerifyCodePresenter3;

import org.greenrobot.eventbus.Subscribe;

/**
 * 加油卡挂失
 */
public class FuelCardLossActivity extends HuijiaActivity implements VerifyCodePresenter3.VerifyCodeView {
    /**
     * Sent with every send and verify request this screen makes.
     */
    public static final String BUSINESS_CODE = "24";
    @Bind(R.id.btn_next)
    Button btn_next;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.btn_gain_code)
    Button btn_gain_code;
    @Bind(R.id.ll_prompt)
    LinearLayout ll_prompt;
    @Bind(R.id.tv_prompt)
    TextView tv_prompt;
    @Bind(R.id.et_verify_code)
    EditText et_verify_code;
    private User user;
    private String phone;
    private VerifyCodePresenter3 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_loss);
        user = HuijiaApplication.getInstance().getCurrentUser();
        // The phone is read once here, and every later request uses this copy.
        phone = user.getPhone();
        presenter = new VerifyCodePresenter3();
        presenter.attach(this);
        tv_num.setText(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick({R.id.btn_next, R.id.btn_gain_code})
    @Instrumented
    public void onClick(View view) {
        // The tap is reported before it is handled, including taps that then fail validation.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_next:
                String code = et_verify_code.getEditableText().toString().trim();
                // A blank or all-space code is rejected locally without any request.
                if (TextUtils.isEmpty(code)) {
                    ll_prompt.setVisibility(View.VISIBLE);
                    tv_prompt.setText("验证码为空");
                    return;
                }
                presenter.verifyCode(phone, code, BUSINESS_CODE);
                break;
            case R.id.btn_gain_code:
                presenter.sendCode(phone, BUSINESS_CODE);
                break;
        }
    }

    @Override
    public void showResult(String token) {
        ll_prompt.setVisibility(View.GONE);
        Intent intent = new Intent(this, FuelCardReissueActivity.class);
        // The token goes on as the checkCode extra; this screen stays open underneath and closes
        // only on a loss event.
        intent.putExtra("checkCode", token);
        startActivity(intent);
    }

    @Override
    public void onCodeAlreadySent() {
        // The dialog is shown before its listener is set, and it receives the phone through
        // onCodeChanged. Entering an image code resends the SMS request with that code, then
        // closes the dialog.
        final GraphCodeDialog dialog = new GraphCodeDialog(this, 1);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        dialog.onCodeChanged(phone);
        dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() {
            @Override
            public void onCodeEntered(String graphCode) {
                presenter.sendCodeByGraphCode(BUSINESS_CODE, graphCode, phone);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showError(String error) {
        // Unlike the bind screen, this shows the prompt row even for an empty error.
        ll_prompt.setVisibility(View.VISIBLE);
        tv_prompt.setText(error);
    }

    @Subscribe
    public void onEvent(FuelCardLossEvent event) {
        finish();
    }
}
