/*
 * Bottom-anchored payment picker for one order. onCreate reads the order id, asks the
 * OrderInfoPresenter for the order amount and the user, and fills ll_pay_wrapper with one tappable
 * item per enabled pay channel. The presenter answers through the OrderInfoView methods, which
 * store payAmount and user or add extra items. Tapping an item stores its code in payChannel and
 * calls pay, which either checks the coin balance, opens a web page, or hands the channel to the
 * presenter. Pay success and failure arrive as @Subscribe events and lead to a result screen, a
 * web-view callback or a toast.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.pay.PayInfo;
import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.huijia.callback.PayTypeConfig;
import com.ralsarex.huijia.event.ExchangeSuccessEvent;
import com.ralsarex.huijia.event.PayFailureEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.WebViewEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.activity.PayResultActivity;
import com.ralsarex.huijia.ui.activity.SetPayPasswordOneActivity;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.WcwMemberOrderVO;
import com.ralsarex.smxc.ui.presenter.OrderInfoPresenter;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SimplePayActivity extends HuijiaActivity implements CouponCodes, OrderInfoPresenter.OrderInfoView {

    /**
     * Attached in onCreate, detached in onDestroy, and exposed through the overridden
     * getPresenter.
     */
    private OrderInfoPresenter payPresenter = new OrderInfoPresenter();
    /**
     * Only its success flag is ever set, in the success handler, just before it is passed to
     * PayResultActivity.
     */
    private PayInfo payInfo = new PayInfo();

    private String orderId;
    private UserVO user;
    /**
     * Compared against the user's coin balance in pay and passed on to the password screen.
     */
    private double payAmount;

    @Bind(R.id.ll_pay_wrapper)
    LinearLayout ll_pay_wrapper;
    /**
     * Holds the code of the item tapped last; the listener in createPayItem sets it and pay reads
     * it.
     */
    private String payChannel;
    /**
     * 订单支付详情跳转标志
     */
    private String intentSource;

    @Override
    public BasePresenter getPresenter() {
        return getPayPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_pay);

        // The window spans the full screen width, sits at the bottom and uses the Dialog_FastPay
        // animation; setAttributes writes the changed width and animation back so they take
        // effect.
        WindowManager.LayoutParams lps = getWindow().getAttributes();
        lps.width = AndroidUtils.getScreenWidth(this);
        lps.windowAnimations = R.style.Dialog_FastPay;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lps);

        // The view is attached before any load call, so the presenter's callbacks have a target.
        payPresenter.attach(this);

        orderId = getIntent().getStringExtra("order_id");
        intentSource = getIntent().getStringExtra("intent_source");

        // Without an order id nothing is loaded, and the screen closes after a toast.
        if (TextUtils.isEmpty(orderId)) {
            AndroidUtils.showToast("订单ID不能为空");
            finish();

        } else {
            // Ids starting with "M" load as member orders, whose amount arrives through
            // showMemberOrder; all other ids go through loadOrderDetail and showOrderDetail.
            if (orderId.startsWith("M")) {
                payPresenter.loadMemberOrder(orderId);
            } else {
                payPresenter.loadOrderDetail(orderId);
            }
            payPresenter.loadUserInfo();
            // 15 is the sum of 1, 2, 4 and 8, the four values addPayChannels checks, so this must
            // run before addPayChannels.
            PayTypeConfig.setEnabledTypes(15);
            addPayChannels();
        }


    }

    @Override
    public void showMemberOrder(WcwMemberOrderVO order) {

        // payAmount stays 0 until one of these two callbacks runs. pay treats 0 as "not known
        // yet".
        payAmount = order.getSaleAmout();

    }

    @Override
    public void showOrderDetail(SmxcOrderDetailVO detail) {

        payAmount = detail.getPayAmount();
    }

    /**
     * Errors from the presenter are ignored here, leaving the sheet as it is.
     */
    @Override
    public void showError(String payRecord) {

    }

    @Override
    public void showUser(UserVO user) {
        this.user = user;
    }

    /**
     * Closes the sheet and reports the same analytics event that onBackPressed sends.
     */
    @OnClick(R.id.btn_close)
    public void close() {
        finish();
        MobclickAgent.onEvent(this, "order_pay_clickReturn");

    }

    /**
     * Items go in with a fixed ordering: 1202 and 8003 are appended, 1003 is inserted at index 0,
     * and 2001 is appended last, so with all four enabled the list reads 1003, 1202, 8003, 2001.
     */
    private void addPayChannels() {

        // 微信支付
        if (PayTypeConfig.isEnabled(1)) {
            ll_pay_wrapper.addView(createPayItem("1202", R.drawable.icon_weixin_fastpay, R.string.pay_type_weixin));
        }

        // 支付宝
        if (PayTypeConfig.isEnabled(2)) {
            View v = createPayItem("8003", R.drawable.icon_zfb_fastpay, R.string.pay_type_zhifubao);
            ll_pay_wrapper.addView(v);
        }

        // 银联支付
        if (PayTypeConfig.isEnabled(4)) {
            // querySePayInfo starts only when the 1003 item is shown; its answer comes back
            // through showSeType, which inserts at index 1, right after this item.
            ll_pay_wrapper.addView(createPayItem("1003", R.drawable.icon_yinlian_yunshan, R.string.pay_type_union_pay), 0);
            // 后去android pay 开通列表
            payPresenter.querySePayInfo();


        }

        // 惠家支付
        if (PayTypeConfig.isEnabled(8)) {
            View v = createPayItem("2001", R.drawable.icon_pay_huijia, R.string.pay_type_huijia);
            ll_pay_wrapper.addView(v);
        }

    }

    /**
     * Inflates one row without attaching it (attachToRoot false), so the caller chooses its
     * position with addView.
     */
    private View createPayItem(final String payCode, int res, int name) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_simple_pay, ll_pay_wrapper, false);
        ((ImageView) v.findViewById(R.id.iv_bank_icon)).setImageResource(res);
        ((TextView) v.findViewById(R.id.tv_pay_name)).setText(name);
        ImageView ivUnionICon = (ImageView) v.findViewById(R.id.iv_union_pay_icon);

        // The union badge shows for "1003" and for any code starting with "40", which covers all
        // four codes that showSeType creates.
        if ("1003".equals(payCode) || payCode.startsWith("40")) {
            ivUnionICon.setVisibility(View.VISIBLE);
        } else {
            ivUnionICon.setVisibility(View.GONE);
        }

        // Each row's listener captures its own payCode.
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The tapped code is stored in a field, so pay reads whichever item was tapped
                // last.
                payChannel = payCode;
                pay();
            }
        });
        return v;
    }

    @Override
    public void showSeType(String payChannels) {
        // Adds one device-pay item for "04", "02", "25" or "27", with "40" in front of the value
        // as its code, e.g. "25" becomes "4025"; any other value adds nothing. Index 1 puts it
        // after the 1003 item.
        switch (payChannels) {

            case "04":
                ll_pay_wrapper.addView(createPayItem("4004", R.drawable.icon_pay_huawei, R.string.pay_type_android_pay), 1);
                break;
            case "02":
                ll_pay_wrapper.addView(createPayItem("4002", R.drawable.icon_pay_samsung, R.string.pay_type_android_pay), 1);
                break;
            case "25":
                ll_pay_wrapper.addView(createPayItem("4025",R.drawable.icon_pay_mi,R.string.pay_type_android_pay),1);
                break;
            case "27":
                ll_pay_wrapper.addView(createPayItem("4027",R.drawable.icon_pay_meizu,R.string.pay_type_android_pay),1);
                break;
        }


    }

    /**
     * Dispatches on payChannel: "2001" pays from the user's coin balance after a password step,
     * "1019" opens a web page, and any other code goes to payPresenter.pay with the order id.
     */
    public void pay() {
        if ("2001".equals(payChannel)) {

            // user stays null until showUser runs; until then the user is asked to leave and
            // retry.
            if (user != null) {


                // Falls back to the "price" extra when neither order callback has set an amount:
                // "12.5" gives 12.5, while a missing or unparsable extra leaves payAmount at 0.
                if (payAmount == 0) {

                    try {
                        String priceExtra = getIntent().getStringExtra("price");
                        if (!TextUtils.isEmpty(priceExtra)) {
                            payAmount = Double.valueOf(priceExtra);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // With payAmount 12.5 and a coin balance of 10 the toast asks for another method;
                // a balance of 12.5 or more continues.
                if (user.getCoin() < payAmount) {
                    AndroidUtils.showToast("御林玺账户余额不足,请选择其它支付方式");
                } else {
                    // Users with a pay password go straight to the password screen with the order
                    // id and amount; others are sent to set one first, and this payment is not
                    // continued from here.
                    if (user.isHavePayKey()) {
                        PasswordForHuijiaPayActivity.start(this, orderId, payAmount);
                    } else {


                        Intent intent = new Intent(this, SetPayPasswordOneActivity.class);

                        intent.putExtra("typepwd", "setpwd");
                        startActivity(intent);

                    }
                }


            } else {
                AndroidUtils.showToast("请退出重试");
            }


        } else if ("1019".equals(payChannel)) {
            CommonDataRepository.getInstance().loadUrl(this, "kjzf", new ApiCallback<String>(this, false) {

                @Override
                public void onSuccess(String result) {
                    // The order id is appended directly to the returned URL, so that URL must
                    // already end where the id belongs.
                    String url = result + orderId;
                    Intent intent = new Intent(SimplePayActivity.this, SynCookieWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("hide_share_menu", true);
                    HuijiaUtils.startActivity(SimplePayActivity.this, intent);
                }
            });


        } else {
            // Every other channel code, including 1003 and the 40xx items, reaches the presenter
            // together with the order id.
            payPresenter.pay(payChannel, orderId);
            // 支付弹框支付通过点击事件
            MobclickAgent.onEvent(this, "RECHARGE_ACCOUNT_PAY");
        }
    }

    public OrderInfoPresenter getPayPresenter() {
        return payPresenter;
    }

    /**
     * Reports the success and posts ExchangeSuccessEvent on PubEventBus. Then it either signals a
     * waiting web page through the default EventBus and closes (when intentSource is
     * "JS_CALL_BACK"), or opens PayResultActivity with payInfo marked successful.
     */
    @Subscribe
    public void onEvent(PaySuccessEvent event) {

        MobclickAgent.onEvent(getContext(), "RECHARGE_ACCOUNT_PAY_SUCCESS");
        PubEventBus.getInstance().post(new ExchangeSuccessEvent());

        if ("JS_CALL_BACK".equals(intentSource)) {
            EventBus.getDefault().post(new WebViewEvent(WebViewEvent.JS_CALL_BACK));
            finish();
        } else {
            payInfo.setPaySuccess(true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_object", payInfo);
            Intent intent = new Intent(SimplePayActivity.this, PayResultActivity.class);
            intent.putExtras(bundle);
            startIntent(intent);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in onCreate.
        payPresenter.detach();
    }


    @Subscribe
    public void onEvent(PayFailureEvent event) {
        // The failure message is added in brackets only when non-empty: message "timeout" gives
        // 支付失败[timeout], and an empty one gives plain 支付失败.
        AndroidUtils.showToast("支付失败" + (TextUtils.isEmpty(event.message) ? "" : "[" + event.message + "]"));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same analytics event as close, so each way of leaving is reported alike.
        MobclickAgent.onEvent(this, "order_pay_clickReturn");
    }
}
