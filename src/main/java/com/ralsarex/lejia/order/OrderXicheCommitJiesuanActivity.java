/*
 * Shows a settlement screen where the amount still owed on an order can be covered by a coupon, a
 * wash-card balance and coins before paying the rest. onCreate reads the order from the launching
 * intent, binds the views, fills them from the app's cached user, then requests the user and this
 * order's coupons. The shared state (selectedCoupon, the balances and the switch states) feeds
 * updatePrices, which splits the amount across these sources and leaves the remainder in
 * finalMoney. onClick turns that split into a MobilePaymentVO and either posts it directly or
 * passes it to OrderCommitPayActivity; appointment orders with the cash switch on use payByCash
 * instead.
 */
package com.ralsarex.lejia.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.bean.pay.requestbean.AccountsByAAInfoVO;
import com.ralsarex.lejia.bean.pay.requestbean.CashPayInfoVO;
import com.ralsarex.lejia.bean.pay.requestbean.CouponPayVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobilePaymentVO;
import com.ralsarex.lejia.my.MySetPaymentPasswordOne_newActivity;
import com.ralsarex.lejia.my.PayCodeVerifyActivity;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;
import com.ralsarex.lejia.order.dataparser.OrdersPayMentParser;
import com.ralsarex.lejia.pay.PayBaseActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderXicheCommitJiesuanActivity extends PayBaseActivity {
    private TextView paymentPwdView;
    LinearLayout hongbaoPayLayout;
    private TextView xichekaDetailView;
    private TextView daijinquanDetailView;
    private TextView coinView;
    private TextView sellerNameView;
    private TextView commodityNameView;
    private TextView saleVolumeView;
    private TextView moneyView;
    private TextView huafeiTitleView;
    private Button commitButton;
    private TextView finalMoneyView;
    private Intent activityIntent;
    private EditText hongbaoInput;// 红包支付密码框
    /**
     * Quantity from the intent, defaulting to 1; updatePrices divides by it to get the value of
     * one unit for an exchange coupon.
     */
    private int saleVolume4 = 0;
    private MySwitchBtn huafeiCheck;
    LinearLayout daijinquanLayout;
    private LinearLayout xichekaLayout;
    private LinearLayout huafeiLayout;
    private String xichekaFormat;
    private String finalMoneyFormat;
    private String daijinquanFormat;
    private String exchangeCouponFormat;
    private String daijinquanCountFormat;
    // 可用代金券数量
    int daijinquanCount = 0;
    /**
     * Amount the current coupon takes off, set by updatePrices; onClick attaches the coupon to the
     * payment only when this is above zero.
     */
    private int daijinquanAmount = 0;
    // 洗车卡可用余额
    int xichekaBalance = 0;
    /**
     * Share of the bill taken from the wash-card balance, written by updatePrices; it is either
     * the whole balance or the smaller remainder, so it never exceeds xichekaBalance.
     */
    private int xichekaUsed = 0;
    MySwitchBtn xichekaCheck;
    // 阿Q币可用
    int coinBalance = 0;
    /**
     * Share of the bill taken from coins, worked out like xichekaUsed but from what is left after
     * the card.
     */
    private int coinUsed = 0;
    MySwitchBtn aaBiCheck;
    /**
     * Order total minus what was already paid, fixed in initIntentData; updatePrices always starts
     * from this value, so calling it repeatedly does not deduct twice.
     */
    private int payableAmount = 0;
    /**
     * Remainder after coupon, card and coins; onClick pays directly when it is zero or less,
     * otherwise it sends this amount on to the next screen.
     */
    private int finalMoney = 0;
    /**
     * Null means no coupon is chosen; onActivityResult sets or clears it from the coupon picker's
     * result.
     */
    GroupPurchaseCouponVOBean selectedCoupon;
    User user;
    List<GroupPurchaseCouponVOBean> couponList = new ArrayList<GroupPurchaseCouponVOBean>();

    /**
     * Handles the password link and the commit button; the commit path runs only when the network
     * check passes and relies on updatePrices having already set xichekaUsed, coinUsed,
     * daijinquanAmount and finalMoney.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_payment_pwd:// 设置支付密码
                Intent intent = new Intent(this, MySetPaymentPasswordOne_newActivity.class);
                intent.putExtra("typepwd", "setpwd");
                startActivityForResult(intent, 2);
                break;
            case R.id.order_commit_btn:// 提交订单
                if (CommonUtils.isNetworkAvailable(OrderXicheCommitJiesuanActivity.this)) {

                    // 勾选了话费支付
                    if (huafeiCheck.isSwitchOn()) {

                        // 预约单的现金支付
                        if (typeCode.equals("appointment")) {
                            payByCash();
                            break;
                        }

                        // Non-appointment orders with this switch on skip building the payment
                        // here and pass the order details to the pay-code screen instead.
                        Intent toPayCodeIntent = new Intent(OrderXicheCommitJiesuanActivity.this,
                                PayCodeVerifyActivity.class);
                        toPayCodeIntent.putExtra("sellerName", sellerName);
                        toPayCodeIntent.putExtra("commodityName", commodityName);
                        toPayCodeIntent.putExtra("saleVolume", saleVolume4);
                        toPayCodeIntent.putExtra("payAmount", payAmount);
                        toPayCodeIntent.putExtra("omsOrderId", omsOrderId);
                        toPayCodeIntent.putExtra("typeCode", typeCode);
                        toPayCodeIntent.putExtra("finalMoney", finalMoney);
                        toPayCodeIntent.putExtra("catelogId", catelogId);
                        launch(toPayCodeIntent);
                        break;
                    }

                    // The password row is visible only when card or coin money is used, so a
                    // password is needed only then; a hidden input means no password has been set
                    // yet.
                    if (hongbaoPayLayout.getVisibility() == View.VISIBLE) {
                        // 红包支付密码区
                        if (hongbaoInput.getVisibility() == View.GONE) {
                            CommonUtils.showToast(OrderXicheCommitJiesuanActivity.this, getResources().getString(
                                    R.string.bind_pay_pwd));
                            return;
                        }

                        if (TextUtils.isEmpty(hongbaoInput.getText().toString().trim())) {
                            CommonUtils.showToast(OrderXicheCommitJiesuanActivity.this, getResources().getString(
                                    R.string.input_pay_pwd));
                            return;
                        }
                        if (!CommonUtils.isValidPayPassword(hongbaoInput.getText().toString().trim())) {
                            CommonUtils.showToast(OrderXicheCommitJiesuanActivity.this, getResources().getString(
                                    R.string.input_pay_right_pwd));
                            return;
                        }

                    }

                    // orderIntent is created up front so the coupon's pay code can be put on it
                    // before we know whether it will be launched.
                    Intent orderIntent = new Intent(this, OrderCommitPayActivity.class);
                    MobilePaymentVO mpv = new MobilePaymentVO();
                    mpv.setOmsOrderId(omsOrderId);
                    if (daijinquanAmount > 0) {// 代金券选择了
                        CouponPayVO couponPayVO = new CouponPayVO();
                        // Safe to read only because daijinquanAmount is above zero only when
                        // updatePrices found a non-null selectedCoupon.
                        couponPayVO.setCouponId(selectedCoupon.getCouponId());
                        mpv.setCouponPayVO(couponPayVO);
                        orderIntent.putExtra("payCode", selectedCoupon.getPayCode());

                    }

                    // Each balance that is used becomes one account entry carrying the same
                    // password from hongbaoInput; the card entry and the coin entry use different
                    // pay-way codes.
                    ArrayList<AccountsByAAInfoVO> accountsByAAInfoVOList = new ArrayList<AccountsByAAInfoVO>();
                    // 洗车卡
                    if (xichekaUsed > 0) {
                        AccountsByAAInfoVO accountsByAAInfoVO = new AccountsByAAInfoVO();
                        accountsByAAInfoVO.setOmsOrderId(omsOrderId);
                        accountsByAAInfoVO.setAccountPayWay("7001");
                        accountsByAAInfoVO.setAmount(xichekaUsed);
                        accountsByAAInfoVO.setDescription(commodityName + "");
                        accountsByAAInfoVO.setPayPassword(hongbaoInput.getText().toString().trim());
                        accountsByAAInfoVOList.add(accountsByAAInfoVO);
                    }
                    // 阿Q币
                    if (coinUsed > 0) {
                        AccountsByAAInfoVO accountsByAAInfoVO = new AccountsByAAInfoVO();
                        accountsByAAInfoVO.setOmsOrderId(omsOrderId);
                        accountsByAAInfoVO.setAccountPayWay("1001");
                        accountsByAAInfoVO.setAmount(coinUsed);
                        accountsByAAInfoVO.setDescription(commodityName + "");
                        accountsByAAInfoVO.setPayPassword(hongbaoInput.getText().toString().trim());
                        accountsByAAInfoVOList.add(accountsByAAInfoVO);
                    }

                    // The list is attached only if it has entries, so a payment with no card or
                    // coins leaves that field unset.
                    if (accountsByAAInfoVOList != null && accountsByAAInfoVOList.size() > 0) {
                        mpv.setAccountsByAAInfoVOs(accountsByAAInfoVOList);
                    }
                    // 选择的支付选项金额已经够用，那么直接支付
                    if (finalMoney <= 0) {
                        submitMobilePay(mpv);
                    } else {
                        orderIntent.putExtra("payMent", mpv);
                        orderIntent.putExtra("sellerName", sellerName);
                        orderIntent.putExtra("commodityName", commodityName);
                        orderIntent.putExtra("saleVolume", saleVolume4);
                        orderIntent.putExtra("payAmount", payAmount);
                        orderIntent.putExtra("omsOrderId", omsOrderId);
                        orderIntent.putExtra("typeCode", typeCode);
                        orderIntent.putExtra("finalMoney", finalMoney);
                        orderIntent.putExtra("catelogId", catelogId);
                        // Result code 900 lets onActivityResult close this screen when the next
                        // one reports success.
                        startActivityForResult(orderIntent, PAY_CODE_REQUEST);

                    }
                }
            default:
                break;
        }

    }

    /**
     * Request code for OrderCommitPayActivity; the matching RESULT_OK in onActivityResult is
     * passed up and this screen is finished.
     */
    private static final int PAY_CODE_REQUEST = 900;

    /**
     * Three results are handled: payment success (finish), result code 30 from the password screen
     * (show the input), and any intent carrying choose_vouchers from the coupon picker (store the
     * coupon and message the handler).
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (Activity.RESULT_OK == resultCode && PAY_CODE_REQUEST == requestCode) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            if (resultCode == 30) {// 设置了支付密码返回
                paymentPwdView.setVisibility(View.GONE);
                hongbaoInput.setVisibility(View.VISIBLE);
                // Marks the cached user as having a password so later refreshViews calls show the
                // input instead of the set-password link.
                VehicleApp.getInstance().getUserInfo().setHavePayKey(true);
                VehicleApp.getInstance().setUser(VehicleApp.getInstance().getUserInfo());
            }
            // 选择了代金券和不用代金券的回调
            if (data != null && data.hasExtra("choose_vouchers")) {
                GroupPurchaseCouponVOBean voucher = (GroupPurchaseCouponVOBean) data
                        .getSerializableExtra("choose_vouchers");
                if (voucher != null) {
                    selectedCoupon = voucher;
                    if (selectedCoupon.getCouponType().equals("6")) {
                        // 兑换券
                        handler.sendEmptyMessage(8);
                    } else {
                        // 代金券
                        handler.sendEmptyMessage(3);
                    }
                    Logger.e("yinzl", "券类型：" + voucher.getCouponType());
                } else {
                    // 选择了不用代金券
                    selectedCoupon = null;
                    handler.sendEmptyMessage(2);
                }

            }
            // Only results other than a successful payment reach the base class; the success
            // branch finishes before this point.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Empty here; payment on this screen is started from onClick.
     */
    @Override
    public void startPayment(Activity context, String req, String resultCode) {
    }

    /**
     * Serialises the whole MobilePaymentVO to JSON, posts it with OrdersPayMentParser and hands
     * the reply to MobilePayCallback; if the network check fails nothing is sent and nothing is
     * reported here.
     */
    private void submitMobilePay(MobilePaymentVO paymentVO) {

        OrdersPayMentParser paymentParser = new OrdersPayMentParser();
        String body = JSON.toJSONString(paymentVO);
        Request request = new Request();
        request.setUrl("https://app.carservice.example/user/v1/rest/pay/mobilePay");

        request.setMethod(Request.METHOD_POST);
        request.setBodyType(Request.CONTENT_JSON);
        request.setBody(body);
        request.setParser(paymentParser);
        if (CommonUtils.isNetworkAvailable(OrderXicheCommitJiesuanActivity.this)) {
            RequestExecutor executor = new RequestExecutor(OrderXicheCommitJiesuanActivity.this);

            executor.execute(request, new MobilePayCallback(this));
        }
    }

    /**
     * Posts a cash payment for appointment orders, called from onClick when the cash switch is on;
     * the reply goes to CashPayCallback.
     */
    private void payByCash() {
        CashPayInfoVO cashPayInfo = new CashPayInfoVO();
        cashPayInfo.setOmsOrderId(omsOrderId);
        // Cash payment sends finalMoney plus the card and coin amounts, because card and coin
        // payments are not assembled on this path.
        cashPayInfo.setAmount(finalMoney + xichekaUsed + coinUsed);
        cashPayInfo.setPayCode("7001");
        cashPayInfo.setDescription(commodityName);
        String payInfo = JSON.toJSONString(cashPayInfo);
        Request request = new Request();
        request.setUrl("https://app.carservice.example/user/v1/rest/pay/payByCash");
        request.setMethod(Request.METHOD_POST);
        request.setBodyType(Request.CONTENT_JSON);
        request.setBody(payInfo);

        if (CommonUtils.isNetworkAvailable(this)) {
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, new CashPayCallback(this));
        }
    }

    /**
     * Order matters: initIntentData must run before refreshViews because refreshViews reads
     * activityIntent, catelogId and typeCode, and bindViews must run first so the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_xiche_commit);
        super.initTop();
        setTitle(getResources().getString(R.string.pay_youhuifangshi));
        initIntentData();
        bindViews();
        refreshViews();
        // The user is loaded with progress shown, while coupons load quietly with no progress
        // indicator.
        loadUser(true);
        loadCoupons(false);
        bindListeners();
    }

    /**
     * Looks up every view and caches the format strings that refreshViews and updatePrices fill
     * in; all three switches share the same three images.
     */
    private void bindViews() {
        hongbaoInput = (EditText) findViewById(R.id.et_hongbao);
        hongbaoInput.setOnClickListener(this);
        paymentPwdView = (TextView) findViewById(R.id.tv_payment_pwd);
        paymentPwdView.setOnClickListener(this);
        hongbaoPayLayout = (LinearLayout) findViewById(R.id.ll_hongbao_pay);
        coinView = (TextView) findViewById(R.id.coin);
        xichekaDetailView = (TextView) findViewById(R.id.tv_xicheka_detail);
        daijinquanDetailView = (TextView) findViewById(R.id.tv_daijinquan_detail);
        xichekaFormat = getResources().getString(R.string.xiche_order_xicheka);
        finalMoneyFormat = getResources().getString(R.string.xiche_order_jiesuan_final);
        daijinquanFormat = getResources().getString(R.string.xiche_order_daijinquan);
        exchangeCouponFormat = getResources().getString(R.string.xiche_order_duihuanquan);
        daijinquanCountFormat = getResources().getString(R.string.xiche_order_daijinquan_count);
        sellerNameView = (TextView) findViewById(R.id.sellerName);
        commodityNameView = (TextView) findViewById(R.id.commodityName);
        saleVolumeView = (TextView) findViewById(R.id.saleVolume);
        commitButton = (Button) findViewById(R.id.order_commit_btn);
        huafeiTitleView = (TextView) findViewById(R.id.huafeititle);
        moneyView = (TextView) findViewById(R.id.money);
        finalMoneyView = (TextView) findViewById(R.id.final_money);
        aaBiCheck = ((MySwitchBtn) findViewById(R.id.aa_bi_check));
        huafeiCheck = ((MySwitchBtn) findViewById(R.id.huafei_check));
        xichekaCheck = ((MySwitchBtn) findViewById(R.id.xicheka_check));
        huafeiCheck.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white,
                R.drawable.order_check);
        aaBiCheck.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white,
                R.drawable.order_check);
        xichekaCheck.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white,
                R.drawable.order_check);
        // Hidden at start; updatePrices shows it as soon as any card or coin money is used.
        hongbaoPayLayout.setVisibility(View.GONE);
        daijinquanLayout = ((LinearLayout) findViewById(R.id.ll_daijinquan));

        xichekaLayout = (LinearLayout) findViewById(R.id.ll_xicheka);
        huafeiLayout = (LinearLayout) findViewById(R.id.ll_huafei);
        // Tapping the coupon row is handled by VoucherClickListener; refreshViews disables the row
        // when no coupons are counted.
        daijinquanLayout.setOnClickListener(new VoucherClickListener(this));

    }

    /**
     * Reloads the coin and card balances from the cached user and redraws every label, the
     * password controls and row visibility; it does not recompute the split, so it shows whatever
     * xichekaUsed, coinUsed and finalMoney hold at that point.
     */
    final void refreshViews() {
        coinBalance = VehicleApp.getInstance().getUserInfo().getCoin();
        xichekaBalance = VehicleApp.getInstance().getUserInfo().getWashCardBalance();

        daijinquanDetailView.setText(String.format(daijinquanCountFormat, daijinquanCount));
        xichekaDetailView.setText(String.format(xichekaFormat, AmountFormatter.format(xichekaBalance),
                AmountFormatter.format(xichekaUsed)));
        // The coin line reuses the wash-card format string, with balance first and the used amount
        // second.
        coinView.setText(String.format(xichekaFormat, AmountFormatter.format(coinBalance),
                AmountFormatter.format(coinUsed)));

        if (!VehicleApp.getInstance().getUserInfo().isHavePayKey()) {// 未设置支付密码
            paymentPwdView.setVisibility(View.VISIBLE);
            hongbaoInput.setVisibility(View.GONE);
        } else {
            paymentPwdView.setVisibility(View.GONE);
            hongbaoInput.setVisibility(View.VISIBLE);
        }

        // Shows the full order amount from the intent, not payableAmount, so anything already paid
        // is not subtracted here.
        moneyView.setText(AmountFormatter.format(activityIntent.getIntExtra("payAmount", 0)));
        sellerNameView.setText(sellerName);
        commodityNameView.setText(commodityName);
        saleVolumeView.setText(String.valueOf(saleVolume4));
        finalMoneyView.setText(String.format(finalMoneyFormat,
                AmountFormatter.format(finalMoney)));

        // A switch can be turned on only when its balance is above zero, so updatePrices never
        // draws from an empty balance through the UI.
        xichekaCheck.setEnabled(xichekaBalance > 0);
        aaBiCheck.setEnabled(coinBalance > 0);

        commitButton.setTag(0);
        daijinquanLayout.setEnabled(daijinquanCount > 0);

        // The wash-card row is shown only for this one fixed catalogue id and only with a positive
        // balance; for other ids it stays hidden.
        if (catelogId.equals("669970994480131")) {
            xichekaLayout.setVisibility(xichekaBalance > 0 ? View.VISIBLE : View.GONE);

        } else {
            xichekaLayout.setVisibility(View.GONE);
        }

        // The cash/phone-bill row is shown only for appointment orders, where it is titled as cash
        // payment; otherwise it is hidden.
        if (typeCode.equals("appointment")) {
            // 预约单，现金支付
            huafeiLayout.setVisibility(View.VISIBLE);
            huafeiTitleView.setText("现金支付");
        } else {
            // 非预约单隐藏话费支付
            huafeiTitleView.setText("话费支付(暂不支持电信支付)");
            huafeiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs last in onCreate so listeners fire only after the views and intent data are ready; the
     * cash and card switches share PriceSwitchListener, while coins use CoinSwitchListener.
     */
    private void bindListeners() {
        commitButton.setOnClickListener(this);

        huafeiCheck.setOnSwitchListener(new PriceSwitchListener(this));
        aaBiCheck.setOnSwitchListener(new CoinSwitchListener(this));
        xichekaCheck.setOnSwitchListener(new PriceSwitchListener(this));

    }

    /**
     * Without a logged-in user it opens the phone-number login screen and returns without a
     * request; otherwise it GETs the user with GetUserParser and UserLoadCallback.
     */
    private void loadUser(boolean showProgress) {
        if (VehicleApp.getInstance().getLoginUser() == null) {
            Intent intent = new Intent();
            intent.setClass(this, PhoneNumInputActivity.class);
            startActivity(intent);
            return;
        }

        GetUserParser userPraser = new GetUserParser();
        Request request = new com.ralsarex.framework.net.fgview.Request();
        request.setUrl("https://app.carservice.example/user/v1/rest/users");
        request.setMethod(Request.METHOD_GET);
        request.setParser(userPraser);
        RequestExecutor executor = new RequestExecutor(this);
        // Passing false hides both the progress indicator and the executor's messages.
        if (!showProgress) {
            executor.setShowProgress(false);
            executor.setShowMessage(false);
        }
        executor.execute(
                request,
                new UserLoadCallback(this));
    }

    /**
     * The order id goes both into the URL path and into the query params; the response is parsed
     * by CouponQueryParser, given this activity, and passed to CouponQueryCallback.
     */
    private void loadCoupons(boolean showProgress) {

        Request request = new com.ralsarex.framework.net.fgview.Request();
        request.setMethod(Request.METHOD_GET);
        request.setParser(new CouponQueryParser(this));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("omsOrderId", omsOrderId);
        request.setUrl("https://app.carservice.example/user/v1/rest/coupon/" + omsOrderId + "/query");
        request.setParams(params);
        if (CommonUtils.isNetworkAvailable(OrderXicheCommitJiesuanActivity.this)) {
            RequestExecutor executor = new RequestExecutor(
                    OrderXicheCommitJiesuanActivity.this);
            if (!showProgress) {
                executor.setShowProgress(false);
            }
            executor.execute(request,
                    new CouponQueryCallback(this));

        }
    }

    /**
     * Messages 2, 3 and 8 are sent here from onActivityResult after the coupon choice changes.
     */
    Handler handler = new JiesuanHandler(this);

    /**
     * Deducts in a fixed order, coupon first, then card, then coins, each taking from what is
     * left. Example: payable 3000 with a 500 coupon leaves 2500; card balance 1000 switched on
     * uses all 1000, leaving 1500; coin balance 2000 switched on gives 1500 - 2000 < 0, so
     * coinUsed is 1500 and the remainder is 0.
     */
    final void updatePrices() {
        int lastPayable = payableAmount;
        int preferentialMoney = 0;
        if (selectedCoupon != null) {
            // A voucher takes off its face amount, with the result floored at 0, so a 5000 coupon
            // on 3000 leaves 0, not -2000.
            if (!selectedCoupon.getCouponType().equals("6")) {// 代金券
                preferentialMoney = selectedCoupon.getAmount();
                lastPayable = payableAmount - preferentialMoney;
                lastPayable = lastPayable < 0 ? 0 : lastPayable;
                daijinquanAmount = selectedCoupon.getAmount();
                daijinquanDetailView.setText(String.format(daijinquanFormat, AmountFormatter.format(daijinquanAmount)));
                String str = String.format(daijinquanFormat, AmountFormatter.format(daijinquanAmount));
                daijinquanDetailView.setText(highlightPrice(str, daijinquanAmount));
            } else {// 兑换券要计算其面值
                // Exchange coupons take off one unit's share of the total: payable 3000 at
                // quantity 3 takes off 1000, leaving 2000.
                int huiduanged = payableAmount / saleVolume4;// 兑换券抵扣的面值
                lastPayable = payableAmount - huiduanged;
                lastPayable = lastPayable < 0 ? 0 : lastPayable;
                daijinquanAmount = huiduanged;
                daijinquanDetailView.setText(String.format(exchangeCouponFormat, AmountFormatter.format(daijinquanAmount)));
                String str = String.format(exchangeCouponFormat, AmountFormatter.format(daijinquanAmount));
                daijinquanDetailView.setText(highlightPrice(str, daijinquanAmount));
            }
        } else {
            daijinquanAmount = 0;
            daijinquanDetailView.setText(String.format(daijinquanCountFormat, daijinquanCount));
        }

        if (xichekaCheck.isSwitchOn()) {
            int used = lastPayable - xichekaBalance;
            // A result of zero or more means the balance does not exceed the bill, so all of it is
            // spent; otherwise only the remainder is taken and nothing is left to pay.
            if (used >= 0) {
                xichekaUsed = xichekaBalance;
                lastPayable -= xichekaBalance;
                String str = String.format(xichekaFormat, AmountFormatter.format(xichekaBalance),
                        AmountFormatter.format(xichekaBalance));
                xichekaDetailView.setText(highlightPrice(str, xichekaBalance));
            } else {
                xichekaUsed = lastPayable;
                String str = String.format(xichekaFormat, AmountFormatter.format(xichekaBalance),
                        AmountFormatter.format(xichekaUsed));
                xichekaDetailView.setText(highlightPrice(str, xichekaUsed));
                lastPayable = 0;
            }
        } else {// 未选择洗车卡
            xichekaUsed = 0;
            xichekaDetailView.setText(String.format(xichekaFormat, AmountFormatter.format(xichekaBalance),
                    AmountFormatter.format(xichekaUsed)));
        }

        if (aaBiCheck.isSwitchOn()) {
            int aaBiUsed = lastPayable - coinBalance;
            if (aaBiUsed >= 0) {
                coinUsed = coinBalance;
                lastPayable -= coinBalance;
                String str = String.format(xichekaFormat, AmountFormatter.format(coinBalance),
                        AmountFormatter.format(coinBalance));
                coinView.setText(highlightPrice(str, coinBalance));
            } else {
                coinUsed = lastPayable;
                String str = String.format(xichekaFormat, AmountFormatter.format(coinBalance),
                        AmountFormatter.format(coinUsed));
                coinView.setText(highlightPrice(str, coinUsed));
                lastPayable = 0;
            }
        } else {
            coinUsed = 0;
            coinView.setText(String.format(xichekaFormat, AmountFormatter.format(coinBalance),
                    AmountFormatter.format(coinUsed)));
        }

        // Any card or coin use shows the password row, which onClick then requires to be filled in
        // and valid.
        if (xichekaUsed != 0 || coinUsed != 0) {
            hongbaoPayLayout.setVisibility(View.VISIBLE);
        } else {
            hongbaoPayLayout.setVisibility(View.GONE);
        }
        // Only finalMoney is kept. The on-screen figure below may show 0 for appointment cash
        // payment while finalMoney still holds the remainder that payByCash sends, together with
        // the card and coin amounts.
        finalMoney = lastPayable;

        if (huafeiCheck.isSwitchOn()) {
            // 预约单实付为0
            if (typeCode.equals("appointment")) {
                finalMoneyView.setText(String.format(finalMoneyFormat, AmountFormatter.format(0)));
            } else {
                finalMoneyView.setText(String.format(finalMoneyFormat, AmountFormatter.format(finalMoney))
                        + "话费");
            }
        } else {
            finalMoneyView.setText(String.format(finalMoneyFormat, AmountFormatter.format(finalMoney)));
        }
    }

    /**
     * Reads the order details from the launching intent into inherited fields and this class's own
     * fields, and registers this activity with the app through addFinishActivity.
     */
    private void initIntentData() {
        VehicleApp.getInstance().addFinishActivity(this);

        activityIntent = getIntent();
        sellerName = activityIntent.getStringExtra("sellerName");
        commodityName = activityIntent.getStringExtra("commodityName");
        saleVolume4 = activityIntent.getIntExtra("saleVolume", 1);
        payAmount = activityIntent.getIntExtra("payAmount", 0);
        // Example: payAmount 5000 with hasPayAmount 2000 gives payableAmount 3000, and finalMoney
        // starts at that value until updatePrices runs.
        payableAmount = payAmount - activityIntent.getIntExtra("hasPayAmount", 0);
        omsOrderId = activityIntent.getStringExtra("omsOrderId");
        typeCode = activityIntent.getStringExtra("typeCode");
        catelogId = activityIntent.getStringExtra("catelogId");
        finalMoney = payableAmount;
        Logger.e("yinzl", "mCoin is :" + coinBalance);
    }

    /**
     * 高亮指定价格，使用外部处理好的的字符串
     */
    private SpannableStringBuilder highlightPrice(String str, int amount) {
        // Colours the formatted amount plus the one character after it, sized by the length of
        // "元", so the format strings are expected to put that character right after the figure.
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        if (!TextUtils.isEmpty(AmountFormatter.format(amount))) {
            // lastIndexOf picks the later match, so when the balance and used figures are equal
            // and both appear, the later one is coloured.
            int start = str.lastIndexOf(AmountFormatter.format(amount));
            int end = start + (AmountFormatter.format(amount)).length() + "元".length();
            style.setSpan(new ForegroundColorSpan(getResources()
                            .getColor(R.color.order_text_orange)), start, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }
}
