/*
 * Drives a two-request point payment. The send-code button submits a pay request for the chosen
 * point amount to the user's phone. The presenter answers through showPayOrderId with an order id,
 * which also starts a 60-second resend countdown. The confirm button then sends the typed code
 * with that order id, and onPayConfirmed forwards both amounts to MyExchangeResponseActivity. The
 * amounts arrive as intent extras from MyExchangeCoinActivity, and the screen closes on
 * ExchangeSuccessEvent.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.pay.ChinaUnicomConfirmPayVO;
import com.ralsarex.huijia.bean.pay.ChinaUnicomPayVO;
import com.ralsarex.huijia.event.ExchangeSuccessEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.ChinaUnicomPayPresenter;
import com.ralsarex.huijia.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 联通积分兑换发送积分支付请求（发验证码至手机）
 */
@Deprecated
public class MyExchangeRequestActivity extends HuijiaActivity implements ChinaUnicomPayPresenter.ChinaUnicomPayView {

    @Bind(R.id.tv_point_num)
    TextView tv_point_num;// 需兑换的联通积分数量
    @Bind(R.id.tv_aa_num)
    TextView tv_aa_num;// 兑换得到的币数量
    @Bind(R.id.et_code)
    EditText et_code;// 验证码输入框
    @Bind(R.id.tv_send_code)
    TextView tv_send_code;// 按钮：发送验证码
    @Bind(R.id.tv_my_phone)
    TextView tv_my_phone;// 我的手机号码
    @Bind(R.id.btn_exchange)
    Button btn_exchange;// 按钮：确认兑换

    private SendCodeTimer countDownTimer;// 倒计时
    private ChinaUnicomPayPresenter presenter;

    private ChinaUnicomPayVO payVO;// 扣款请求参数
    private ChinaUnicomConfirmPayVO confirmPayVO;// 确认扣款请求参数

    private String pointAmount;// 即将兑换的联通积分
    private String coinAmount;// 即将兑换获得的币
    /**
     * This is set only in showPayOrderId, so confirmation depends on an earlier send-code round
     * trip to fill it.
     */
    private String payOrderId;// 支付流水号
    private String phone;// 发送验证码的手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exchange_request);
        presenter = new ChinaUnicomPayPresenter();
        presenter.attach(this);
        confirmPayVO = new ChinaUnicomConfirmPayVO();
        payVO = new ChinaUnicomPayVO();

        if (HuijiaApplication.getInstance().getCurrentUser() != null) {
            phone = HuijiaApplication.getInstance().getCurrentUser().getPhone();
            // The phone number is shown masked; when there is no current user, phone stays null
            // and the label keeps its layout text.
            tv_my_phone.setText("验证手机号" + StringUtils.maskIdNumber(phone));
        }

        if (getIntent() != null) {
            pointAmount = getIntent().getStringExtra("amount");
            coinAmount = getIntent().getStringExtra("exchange");
            tv_point_num.setText(pointAmount);
            tv_aa_num.setText(coinAmount);
        }

        // The timer runs 60000 ms with 1000 ms ticks, so the label counts down from about 59
        // before onFinish restores it.
        countDownTimer = new SendCodeTimer(60 * 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        presenter.detach();
    }

    @OnClick({ R.id.tv_send_code, R.id.btn_exchange })
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_send_code) {
            // pointAmount is parsed as an integer for the request, so the extra 500 is sent as the
            // number 500.
            payVO.setTradeType("1");
            payVO.setPayer(phone);
            payVO.setAmount(Integer.parseInt(pointAmount));
            payVO.setAcctype("2");
            presenter.submitPay(payVO);
        } else if (v.getId() == R.id.btn_exchange) {
            String code = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                AndroidUtils.showToast("请输入您收到的验证码");
            } else {
                confirmPayVO.setSeccode(code);
                // The typed code and the order id from the send-code reply are sent together in
                // one confirm request.
                confirmPayVO.setPayOrderId(payOrderId);
                presenter.confirmPay(confirmPayVO);
            }
        }
    }

    @Override
    public void showPayOrderId(String payOrderId) {
        // The countdown starts only when an order id comes back, so the send-code label stays
        // clickable until that reply arrives.
        countDownTimer.start();
        AndroidUtils.showToast("验证码已发送至您的手机，请注意查收");
        this.payOrderId = payOrderId;
    }

    // 扣款成功
    @Override
    public void onPayConfirmed() {
        // This screen stays open beneath the response screen; it closes when the
        // ExchangeSuccessEvent posted on leaving that screen is delivered.
        Intent intent = new Intent(this, MyExchangeResponseActivity.class);
        intent.putExtra("amount", pointAmount);
        intent.putExtra("exchange", coinAmount);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(ExchangeSuccessEvent event) {
        finish();
    }

    /**
     * An inner class, so it can reach tv_send_code; for example, with 42500 ms left a tick shows
     * 42 and blocks clicks, and onFinish restores the label text and clickability.
     */
    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_send_code.setText(millisUntilFinished / 1000 + "秒后重发");
            tv_send_code.setClickable(false);
        }

        @Override
        public void onFinish() {
            tv_send_code.setText("发送验证码");
            tv_send_code.setClickable(true);
        }
    }
}
