/*
 * Screen for changing the account's phone number. The user enters the old and new numbers,
 * requests an SMS code, then submits that code. Button clicks check the trimmed inputs and pass
 * them to a PhoneVerifyPresenter, which answers through showVerifyError, onCodeSent and
 * onCodeVerified. A successful send starts a 60-second SendCodeTimer that disables the send
 * button. Two specific error codes open a GraphCodeDialog instead, and the code entered there is
 * kept in graphCode and sent with the retry.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.GraphCodeDialog;
import com.ralsarex.huijia.ui.presenter.PhoneVerifyPresenter;

/**
 * 修改手机号
 */
public class MyPhoneActivity extends HuijiaActivity implements PhoneVerifyPresenter.PhoneVerifyView{

    private static final long COUNTDOWN_MILLIS = 60000;
    private static final long COUNTDOWN_INTERVAL = 1000;

    @Bind(R.id.et_old_phone)
    EditText et_old_phone;
    @Bind(R.id.et_new_phone)
    EditText et_new_phone;
    @Bind(R.id.btn_send_code)
    Button btn_send_code;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.btn_save)
    Button btn_save;

    /**
     * These hold the last values read from the inputs. The graph-code listener reuses oldPhone and
     * newPhone from the most recent send click.
     */
    private String oldPhone;
    private String newPhone;
    private String code;

    /**
     * Sent with every sendVerifyCode call. It starts empty and then keeps the last code entered in
     * the dialog, so later sends reuse it.
     */
    private String graphCode = "";

    private SendCodeTimer countDownTimer;

    private PhoneVerifyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_phone);
        countDownTimer = new SendCodeTimer(COUNTDOWN_MILLIS,COUNTDOWN_INTERVAL);
        presenter = new PhoneVerifyPresenter();
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep writing to btn_send_code
        // after the activity is destroyed.
        countDownTimer.cancel();
        presenter.detach();
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick(){
        oldPhone = et_old_phone.getText().toString().trim();
        newPhone = et_new_phone.getText().toString().trim();
        code = et_code.getText().toString().trim();

        // The checks run in order and stop at the first empty field. Both phone fields share one
        // toast, and the code is submitted only when all three fields are filled.
        if (TextUtils.isEmpty(oldPhone)){
            AndroidUtils.showToast(getString(R.string.tip_empty_phone));
        }else if (TextUtils.isEmpty(newPhone)){
            AndroidUtils.showToast(getString(R.string.tip_empty_phone));
        }else if (TextUtils.isEmpty(code)){
            AndroidUtils.showToast(getString(R.string.tip_empty_code));
        }else{
            presenter.submitVerifyCode(oldPhone,newPhone,code);
        }
    }

    @OnClick(R.id.btn_send_code)
    public void onSendClick(){
        oldPhone = et_old_phone.getText().toString().trim();
        newPhone = et_new_phone.getText().toString().trim();
        if (TextUtils.isEmpty(oldPhone)){
            AndroidUtils.showToast(getString(R.string.tip_empty_phone));
        }else if (TextUtils.isEmpty(newPhone)){
            AndroidUtils.showToast(getString(R.string.tip_empty_phone));
        }else{
            presenter.sendVerifyCode(oldPhone,newPhone,graphCode);
        }
    }

    @Override
    public void showVerifyError(String code, String text) {
        // Here code is the error-code parameter, which hides the field of the same name. Any code
        // other than the two listed is shown as a toast with the given text.
        if ("2003".equals(code) || "2005".equals(code)){
            //弹出图形验证码对话框
            final GraphCodeDialog dialog = new GraphCodeDialog(this,3);
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
            dialog.onCodeChanged(newPhone);
            dialog.setListener(new GraphCodeDialog.OnCodeEnteredListener() {
                @Override
                public void onCodeEntered(String code) {
                    // Stores the entered code, resends with the phone numbers from the last send
                    // click, then closes the dialog.
                    graphCode = code;
                    presenter.sendVerifyCode(oldPhone,newPhone,graphCode);
                    dialog.dismiss();
                }
            });
        }else{
            AndroidUtils.showToast(text);
        }
    }

    @Override
    public void onCodeSent() {
        AndroidUtils.showToast("短信验证码发送成功，请注意查收");
        countDownTimer.start();
    }

    @Override
    public void onCodeVerified() {
        AndroidUtils.showToast("手机号码修改成功");
        PubEventBus.getInstance().post(new RefreshUserEvent());
        finish();
    }

    class SendCodeTimer extends CountDownTimer{
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            btn_send_code.setClickable(false);
            btn_send_code.setEnabled(false);
            // Integer division gives whole seconds; for example, 45300 ms left shows 45 秒后重发.
            btn_send_code.setText(millisUntilFinished/COUNTDOWN_INTERVAL + " 秒后"+"重发");
        }
        @Override
        public void onFinish() {
            btn_send_code.setClickable(true);
            btn_send_code.setEnabled(true);
            btn_send_code.setText("重新获取");
        }
    }

}
