/*
 * Lets the user type a point amount, previews the coins it would yield, and passes both values to
 * MyExchangeRequestActivity when the button is pressed. The rate comes from loadExchange, whose
 * result arrives through showExchange; until then the preview stays at 0. The screen closes when
 * it receives ExchangeSuccessEvent, which MyExchangeResponseActivity posts when it is left.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.ExchangeBean;
import com.ralsarex.huijia.event.ExchangeSuccessEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.ExchangePresenter;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;

/**
 * @deprecated 已经废弃使用
 */
@Deprecated
public class MyExchangeCoinActivity extends HuijiaActivity implements ExchangePresenter.ExchangeView {

    @Bind(R.id.et_exchange)
    EditText et_exchange;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.btn_exchange)
    Button btn_exchange;

    private ExchangePresenter presenter;
    private ExchangeBean exchangeBean;

    /**
     * Holds the last computed preview and is passed on as the exchange extra, so it reflects the
     * most recent non-empty input that was entered after a rate had loaded.
     */
    private String coinValue;// 即将兑换得到的币值
    private String pointAmount;// 即将兑换的联通积分值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exchange_coin);
        presenter = new ExchangePresenter();
        presenter.attach(this);
        presenter.loadExchange();

        et_exchange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The label is reset before each change; onTextChanged overwrites it right away
                // whenever a preview can be computed.
                tv_price.setText("0");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = et_exchange.getText().toString();
                // A lone decimal point is wiped so the decimal arithmetic never sees it; clearing
                // the text runs this watcher again with empty input, which shows 0.
                if (input.equals(".")) {
                    et_exchange.setText("");
                } else if (!TextUtils.isEmpty(input) && exchangeBean != null) {
                    // The preview is the input times the bean's amount, divided by 100; for input
                    // 500 and an amount of 2, 500 × 2 = 1000, and 1000 / 100 gives 10.
                    String result = NumberUtils.multiplyDecimal(input, exchangeBean.getAmount());
                    coinValue = NumberUtils.divideDecimal(result, "100");
                    tv_price.setText(coinValue);
                } else {
                    tv_price.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.btn_exchange)
    public void onExchangeClick() {
        pointAmount = et_exchange.getText().toString().trim();
        if (TextUtils.isEmpty(pointAmount)) {
            AndroidUtils.showToast("请输入您需要兑换的积分数量");
        } else if (!isValidAmount(pointAmount)) {
            AndroidUtils.showToast("很抱歉，积分兑换目前仅支持 100、500、1000、2000、5000、10000 积分几种");
        } else {
            Intent intent = new Intent(this, MyExchangeRequestActivity.class);
            intent.putExtra("amount", pointAmount);
            intent.putExtra("exchange", coinValue);
            startActivity(intent);
        }
    }

    @Override
    public void showExchange(ExchangeBean bean) {
        exchangeBean = bean;
    }

    private boolean isValidAmount(String amount) {
        String[] coinValues = getResources().getStringArray(R.array.point_num);
        return Arrays.asList(coinValues).contains(amount);
    }

    @Subscribe
    public void onEvent(ExchangeSuccessEvent event) {
        finish();
    }
}
