/*
 * Shows the payment screen for an order, lists the enabled payment methods, and starts the payment
 * the user picks. onCreate accepts either an order-creation request or an existing order id from
 * the intent, and asks PayPresenter2 for order detail, payways and the user. The presenter answers
 * through the show callbacks, which fill the price views and the fields orderId, payAmount and
 * user. A tap on pay creates the order first when there is no id, and pay then routes on payCode
 * to the balance-password flow, a web page, or the presenter; results arrive as bus events.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.huijia.callback.PayTypeConfig;
import com.ralsarex.huijia.bean.ResultBean;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.PayFailureEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.ResultInfoActivity;
import com.ralsarex.huijia.ui.activity.SetPayPasswordOneActivity;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.DeductionResultVO;
import com.ralsarex.smxc.bean.PaywayVO;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.ui.presenter.PayPresenter2;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import com.umeng.analytics.MobclickAgent;

public class SmxcPayActivity extends HuijiaActivity implements CouponCodes, PayPresenter2.PayView {


    @Override
    public BasePresenter getPresenter() {
        return getPayPresenter();
    }

    public PayPresenter2 getPayPresenter() {
        return payPresenter;
    }


    @Bind(R.id.ll_pay_wrapper)
    LinearLayout ll_pay_wrapper;
    @Bind(R.id.tv_total_price)
    TextView tv_total_price;
    @Bind(R.id.fl_discount_wrapper_0)
    View fl_discount_wrapper_0;
    @Bind(R.id.tv_discount_amount_0)
    TextView tv_discount_amount_0;
    @Bind(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    private CreateOrderRequestVO createOrderRequest;//订单
    /**
     * Created with the field, so the presenter already exists when onCreate and getPresenter use
     * it.
     */
    private PayPresenter2 payPresenter = new PayPresenter2();


    /**
     * Set only from the intent; when present it fills the price views before any order detail
     * arrives.
     */
    private DeductionResultVO deductionResult;
    /**
     * Comes from the intent, showOrderDetail or showOrderCreated; an empty value makes gotoPay
     * create an order instead of paying.
     */
    private String orderId;
    private UserVO user;
    private double payAmount;//实际支付金额
    /**
     * Set only by a payway row's click handler, so it stays null until an enabled payway is shown
     * and selected.
     */
    private String payCode;
    private String intentSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smxc_pay);
        createOrderRequest = (CreateOrderRequestVO) getIntent().getSerializableExtra("order_request_info");
        deductionResult = (DeductionResultVO) getIntent().getSerializableExtra("order_deduction_info");
        intentSource = getIntent().getStringExtra("intent_source");
        orderId = getIntent().getStringExtra("order_id");

        // With both inputs missing there is nothing to load or submit, so the screen closes right
        // after a toast.
        if (createOrderRequest == null && TextUtils.isEmpty(orderId)) {
            AndroidUtils.showToast("系统异常，请重试");
            finish();
        } else {
            if (deductionResult != null) {
                tv_total_price.setText(NumberUtils.formatCentsWithYenSign(deductionResult.getPayAmount()));
                tv_pay_amount.setText(NumberUtils.formatCentsWithYenSign(deductionResult.getFinalAmount()));

                // There is one discount line, so a red packet amount wins over the jici amount:
                // red packet 500 and jici 300 shows minus the formatted 500, and both at 0 or less
                // shows the formatted 0 with no minus sign.
                if (deductionResult.getRedPacketAmount() > 0) {
                    tv_discount_amount_0.setText("-" + NumberUtils.formatCentsWithYenSign(deductionResult.getRedPacketAmount()));
                } else if (deductionResult.getJiciAmount() > 0) {
                    tv_discount_amount_0.setText("-" + NumberUtils.formatCentsWithYenSign(deductionResult.getJiciAmount()));
                } else {
                    tv_discount_amount_0.setText(NumberUtils.formatCentsWithYenSign(0));
                }
            }

            // With an existing order, detail and payways are both loaded by order id, and
            // showOrderDetail later overwrites the prices shown from deductionResult.
            if (!TextUtils.isEmpty(orderId)) {
                payPresenter.loadOrderDetail(orderId);
                payPresenter.loadPayways(null, orderId);
            }

            // With only a request, payways are loaded by its coupon id; when both inputs are
            // present both loads run and each result redraws the list.
            if (null != createOrderRequest) {
                payPresenter.loadPayways(createOrderRequest.getCouponId(), null);
            }

            // pay needs the user for the balance check. Until this arrives, user is null and
            // balance payment only asks to retry.
            payPresenter.loadUserInfo();
            PayTypeConfig.setPayType(15);

        }
    }

    @Override
    public void showOrderDetail(SmxcOrderDetailVO orderDetail) {
        // Adopting the server's id and amount means gotoPay pays this order, and the balance check
        // in pay compares against this amount.
        orderId = orderDetail.getOrderId();
        payAmount = orderDetail.getPayAmount();

        // The minus sign is added here even for a zero deduction.
        tv_discount_amount_0.setText("-" + NumberUtils.formatCentsWithYenSign(orderDetail.getDeductionAmount()));
        tv_total_price.setText(NumberUtils.formatCentsWithYenSign(orderDetail.getSaleAmount()));
        tv_pay_amount.setText(NumberUtils.formatCentsWithYenSign(orderDetail.getPayAmount()));
    }


    @Override
    public void showUser(UserVO user) {
        this.user = user;
    }

    @Override
    public void showPayways(ArrayList<PaywayVO> paywayList) {
        // An empty or missing list shows a toast and leaves any payways already on screen.
        if (CollectionUtils.isListEmpty(paywayList)) {
            AndroidUtils.showToast("系统异常 请重试");
        } else {
            renderPayways(paywayList);
        }
    }

    private void renderPayways(ArrayList<PaywayVO> paywayList) {
        // Clearing first makes a second payway result replace the list instead of appending to it.
        ll_pay_wrapper.removeAllViews();
        if (CollectionUtils.isListEmpty(paywayList)) {
            return;
        }
        for (PaywayVO payway : paywayList) {
            // Only status 1 items get a row; any other status is skipped.
            if (payway.getStatus() == 1) {
                ll_pay_wrapper.addView(createPayItem(payway));
            }
        }
        // Only enabled payways were added, so the first child is the first enabled one
        if (ll_pay_wrapper.getChildCount() > 0) {
            // Clicking the first row programmatically runs its handler, so payCode is set to the
            // first enabled payway without user action.
            ll_pay_wrapper.getChildAt(0).performClick();
        }
    }


    private View createPayItem(final PaywayVO payway) {
        // Inflated with the wrapper as parent but not attached, so layout params come from the
        // wrapper and renderPayways adds the row itself.
        View view = LayoutInflater.from(SmxcPayActivity.this).inflate(R.layout.layout_fast_pay_item, ll_pay_wrapper, false);
        ImageView iv_bank_icon = (ImageView) view.findViewById(R.id.iv_bank_icon);
        ImageView iv_union_pay_icon = (ImageView) view.findViewById(R.id.iv_union_pay_icon);
        TextView tv_pay_comment = (TextView) view.findViewById(R.id.tv_pay_comment);

        if (!TextUtils.isEmpty(payway.getDescription())) {
            tv_pay_comment.setText(payway.getDescription());
            tv_pay_comment.setVisibility(View.VISIBLE);
        } else {
            tv_pay_comment.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(payway.getPayIcon()))
            ImageLoaderHelper.getInstance().displayImage(payway.getPayIcon(), iv_bank_icon);
        if (!TextUtils.isEmpty(payway.getYunIcon()))
            ImageLoaderHelper.getInstance().displayImage(payway.getYunIcon(), iv_union_pay_icon);
        ((TextView) view.findViewById(R.id.tv_pay_name)).setText(payway.getPayName());
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_pay);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every row, this one included, then checks this one, so exactly one box
                // is checked; every child is expected to contain cb_pay.
                for (int i = 0; i < ll_pay_wrapper.getChildCount(); i++) {
                    CheckBox cb = (CheckBox) ll_pay_wrapper.getChildAt(i).findViewById(R.id.cb_pay);
                    cb.setChecked(false);
                }
                checkBox.setChecked(true);
                payCode = payway.getPayCode();
            }
        });
        return view;
    }


    @OnClick(R.id.layout_pay)
    public void gotoPay() {
        // With no order yet, the order is created first. pay then runs from showOrderCreated with
        // the new id.
        if (TextUtils.isEmpty(orderId)) {
            payPresenter.submitOrder(createOrderRequest);
        } else {
            pay();
        }
    }

    @Override
    public void showOrderCreated(SmxcCreateOrderResponseVO orderCreatedResult) {
        // Keeping the created id makes later taps go straight to pay instead of creating another
        // order.
        orderId = orderCreatedResult.getOrderId();
        payAmount = orderCreatedResult.getPayAmount();
        pay();
    }

    public void pay() {
        // Balance branch, which needs the user from loadUserInfo. A balance below payAmount stops
        // with a toast, for example coin 30 against payAmount 50; otherwise a user with a pay key
        // goes to password entry with the order id and amount, and one without is sent to set a
        // password first.
        if ("2001".equals(payCode)) {//账户余额支付
            if (user != null) {
                if (user.getCoin() < payAmount) {
                    AndroidUtils.showToast("御林玺账户余额不足,请选择其它支付方式");
                } else if (user.isHavePayKey()) {
                    PasswordForHuijiaPayActivity.start(this, orderId, payAmount);
                } else {
                    Intent intent = new Intent(this, SetPayPasswordOneActivity.class);
                    intent.putExtra("typepwd", "setpwd");
                    startActivity(intent);
                }
            } else {
                AndroidUtils.showToast("请退出重试");
            }
        } else if ("1019".equals(payCode)) {
            // The url fetched under the key kjzf is used as a prefix with orderId appended
            // directly, no separator added, and opened with the share menu hidden.
            CommonDataRepository.getInstance().loadUrl(this, "kjzf", new ApiCallback<String>(this, false) {
                @Override
                public void onSuccess(String s) {
                    String payUrl = s + orderId;
                    Intent intent = new Intent(SmxcPayActivity.this, SynCookieWebActivity.class);
                    intent.putExtra("url", payUrl);
                    intent.putExtra("hide_share_menu", true);
                    HuijiaUtils.startActivity(SmxcPayActivity.this, intent);
                }
            });
        } else {
            // Every other code, including null when nothing was selected, goes to the presenter;
            // the outcome returns through the pay events below.
            payPresenter.pay(payCode, orderId);
            MobclickAgent.onEvent(this, "RECHARGE_ACCOUNT_PAY");
        }
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void showError(String result) {

    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        MobclickAgent.onEvent(getContext(), "SMXC_ORDER_PAY_SUCCESS");
        // A company-pay result just closes the screen; any other code opens the result screen,
        // passing orderId so its button can open OrderDetailActivity.
        if (event.code == PaySuccessEvent.APPLY_COMPANY_PAY) {
            finish();
        } else {
            Intent intent = new Intent(this, ResultInfoActivity.class);
            ResultBean resultBean = new ResultBean("支付成功", "恭喜您，支付成功！", OrderDetailActivity.class, "查看订单");
            HashMap<String, String> intentParamMap = new HashMap<String, String>(1);
            intentParamMap.put("order_id", orderId);
            resultBean.setIntentParamMap(intentParamMap);
            intent.putExtra("data_object", resultBean);
            startIntent(intent);
            finish();
        }
    }


    @Subscribe
    public void onEvent(PayFailureEvent event) {
        // The server message is added in brackets only when it is non-empty.
        AndroidUtils.showToast("支付失败" + (TextUtils.isEmpty(event.message) ? ("") : ("[" + event.message + "]")));
    }

    @Override
    public void showSeType(String seType) {

    }

    @Override
    public void onBackPressed() {
        // The analytics event is sent after the default back handling, which normally finishes the
        // activity.
        super.onBackPressed();
        MobclickAgent.onEvent(this, "order_pay_clickReturn");
    }
}
