/*
 * Password-entry screen for paying an order. start packs the order id and amount into the intent,
 * and onCreate reads them back and shows the formatted amount. The pay button sends the id and the
 * entered password to PayResultPresenter. The presenter is attached in onCreate and detached in
 * onDestroy, and it reports success through onPaymentSuccess, which closes the screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.GridPasswordView;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.presenter.PayResultPresenter;

public class PasswordForHuijiaPayActivity extends HuijiaActivity implements PayResultPresenter.PayResultView {

    private String orderId;
    private double orderAmount;

    private PayResultPresenter payPresenter = new PayResultPresenter();

    @Bind(R.id.tv_order_amount) TextView tv_order_amount;
    @Bind(R.id.grid_password) GridPasswordView grid_password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_for_huijia_pay);
        payPresenter.attach(this);

        orderId = getIntent().getStringExtra("order_id");
        // A missing amount falls back to 0. A missing id leaves orderId null, and that null is
        // still passed on to payOrder.
        orderAmount = getIntent().getDoubleExtra("order_amount", 0d);

        tv_order_amount.setText(NumberUtils.formatCentsWithYenSign(orderAmount));
    }

    @OnClick(R.id.btn_pay)
    public void confirmPay() {
        String pwd = grid_password.getPassWord();
        // Rejects an empty password or one shorter than six characters. For example, five digits
        // shows a toast and sends nothing, while six or more go through to the presenter.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            AndroidUtils.showToast("请输入完整的密码");
            return;
        }

        payPresenter.payOrder(orderId, pwd);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        payPresenter.detach();
    }

    @Override
    public void onPaymentSuccess() {
        AndroidUtils.showToast("支付成功");
        finish();
    }


    public static void start(Context context, String orderId, double orderAmount) {
        Intent intent = new Intent(context, PasswordForHuijiaPayActivity.class);
        // These keys must match the ones onCreate reads, or the screen gets a null id and a zero
        // amount.
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_amount", orderAmount);
        context.startActivity(intent);
    }
}
