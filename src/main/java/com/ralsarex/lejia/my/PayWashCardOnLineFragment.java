/*
 * Lets a logged-in user recharge the wash card online: pick a preset or custom amount, optionally
 * a coupon, and a payment channel, then send a payment request. onCreateView reads the gift and
 * coupon rates from preferences and builds six amount options, where the last one, 0, stands for a
 * custom amount. It then selects the 100 option, calls refreshAmount and shows a single channel.
 * refreshAmount keeps selectedAmountValue and the static rechargeAmountText in step with the
 * screen, and pay checks that value and builds a MobilePaymentVO for the chosen channel.
 * paymentApi and the WeChat API are created in onActivityCreated, so coupon loading and payment
 * depend on that step.
 */
package com.ralsarex.lejia.my;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.api.PaymentApi;
import com.ralsarex.lejia.bean.pay.WeixinBean;
import com.ralsarex.lejia.bean.pay.requestbean.AlipayMobileReqVO;
import com.ralsarex.lejia.bean.pay.requestbean.ChinaUnionPayVO;
import com.ralsarex.lejia.bean.pay.requestbean.CouponPayVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobilePaymentVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobileThirdPaymentVO;
import com.ralsarex.lejia.bean.pay.requestbean.WeiXinAppPayReqVO;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;
import com.ralsarex.lejia.bean.xiche.responsebean.CouponListVO;
import com.ralsarex.lejia.bean.xiche.responsebean.CouponVO;
import com.ralsarex.lejia.pub.utils.AppUtils;
import com.ralsarex.lejia.pub.utils.PreferenceUtils;
import com.ralsarex.lejia.pub.widget.MyListView;
import com.ralsarex.lejia.weibaopic.NoScrollGridView;
import com.ralsarex.lejia.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;

/**
 * 在线充值Fragment
 * 
 */
public class PayWashCardOnLineFragment extends Fragment implements
        CouponSelectListener
{

    /** 支付参数 */
    private MobilePaymentVO paymentVO;

    /** 微信API */
    private IWXAPI wxApi;

    /** 微信支付请求 */
    private PayReq payReq;

    /** 支付网络请求 */
    private PaymentApi paymentApi;

    /** 抵用券Fragment */
    WashCardRedPackFragment redPackFragment;

    /** 用户已选择的金额，单位：分 */
    private int amountFen;

    /** 红包列表返回对象 */
    protected CouponListVO couponList;

    /** 业务类型 */
    public String typeCode;

    /** 服务提供商 */
    public String sellerName;

    /** 到账金额文字 */
    public static String rechargeAmountText;

    // --------------begin组件---------------

    /** 充值金额列表 */
    private NoScrollGridView amountGrid;

    /** 充值金额列表适配器 */
    AmountAdapter amountAdapter;

    /** 自定义充值金额输入框 */
    EditText customAmountEdit;

    /** 自定义充值文案提示 */
    TextView customTipsText;

    /** 自定义充值金额布局 */
    View customLayout;

    /** 实付金额栏 */
    private TextView realMoneyText;

    /** 到账金额栏 */
    private TextView haveMoneyText;

    /** 确认充值按钮 */
    private Button payButton;

    /** 红包布局 */
    private View redPackLayout;

    /** 红包文字 */
    TextView redPackText;

    /** 更多支付方式文字 */
    TextView moreBankText;

    /** 银行卡列表 */
    private MyListView bankList;

    // 视图标识
    private boolean hasShownToUser = false;

    // -------------end组件---------------

    // 设置好的充值金额选项
    private double[] amountOptions = { 30D, 50D, 100D, 200D, 500D, 0D };

    // 用户当前选择了第几个金额选项，默认为0，即第一个
    int selectedIndex = 0;

    // 规定好的支付渠道代码
    private String[] channelCodes = { "1", "2", "3" };

    // 支付渠道图标
    private int[] channelIcons = { R.drawable.icon_webchat,
            R.drawable.icon_alipay, R.drawable.icon_washcard_yinlian };

    // 支付渠道标题
    private int[] channelNames = { R.string.webchat_pay, R.string.ali_pay,
            R.string.yinlian_pay };

    // 支付渠道描述文字
    private int[] channelDescs = { R.string.webchat_pay, R.string.ali_pay_desc,
            R.string.yinlian_pay_desc };

    // 支付渠道集合
    private ArrayList<PayChannelItem> payChannels;

    // 支付渠道列表适配器
    PayChannelAdapter channelAdapter;

    // 选中的优惠券
    CouponVO selectedCoupon;

    // 手机端优惠券 集合
    ArrayList<CouponVO> coupons = new ArrayList<CouponVO>();

    /**
     * Public and never assigned in this class. startWeixinPay copies its current value into the
     * WeixinBean.
     */
    public int payAmount = 0;

    /**
     * Passed as the order id to the Alipay, WeChat and UnionPay request objects and to the
     * WeixinBean. This class never changes it.
     */
    private String orderId = "123";

    /**
     * Used as the commodity name or description in every channel's request and in the WeixinBean.
     */
    public String commodityName = "洗车卡充值";
    
    //充值的实际金额：单位：元
    double payAmountYuan = 0.01;

    // 用户选中的充值金额（不包括自定义金额）
    AmountItem selectedAmount;

    // 用户选择充值的金额，默认为0( 单位：元)
    double selectedAmountValue = 0D;

    // 获取优惠券使用比率
    double couponUseRate;

    // 获取充值赠送比率
    private double rechargeRate;

    /**
     * 发起支付请求
     * 
     * @param vo
     */
    private void requestPayment(MobilePaymentVO vo)
    {
        // paymentApi is created in onActivityCreated, so this must not run before that. The false
        // flag and the callback holding this fragment go straight to PaymentApi.pay.
        paymentApi.pay(false, vo, new PaymentCallback(this));
    }

    /**
     * 微信支付
     * 
     * @param weiXinAppResponseVO
     */
    void startWeixinPay(WeiXinAppResponseVO weiXinAppResponseVO)
    {
        // These static fields on WXPayEntryActivity record which page started the payment and
        // which credited amount to show. They are set before the request is sent, so they already
        // hold these values when the result comes back.
        WXPayEntryActivity.fromPage = "PayWashCardOnLineFragment";
        WXPayEntryActivity.amountText = rechargeAmountText;
        // A new PayReq is built on each call, and every field is copied from the server's prepay
        // response.
        payReq = new PayReq();
        payReq.appId = weiXinAppResponseVO.getAppId();
        payReq.partnerId = weiXinAppResponseVO.getPartnerId();
        payReq.nonceStr = weiXinAppResponseVO.getNoncestr();
        payReq.prepayId = weiXinAppResponseVO.getPrepayId();
        payReq.packageValue = weiXinAppResponseVO.getWxPackage();
        payReq.sign = weiXinAppResponseVO.getSign();
        payReq.timeStamp = weiXinAppResponseVO.getTimestamp();

        final WeixinBean weixinBean = new WeixinBean();
        weixinBean.setSellerName(sellerName);
        weixinBean.setCommidityName(commodityName);
        weixinBean.setOmsOrderId(orderId);
        weixinBean.setTypeCode(typeCode);
        weixinBean.setPayAmount(payAmount);
        // The order details are stored in the app singleton next to the request being sent.
        VehicleApp.getInstance().setWeixinBean(weixinBean);
        // The app id from the response is registered on the wxApi made in onActivityCreated, which
        // was created with a null id, just before the request is sent.
        wxApi.registerApp(weiXinAppResponseVO.getAppId());
        wxApi.sendReq(payReq);
    }

    /**
     * 页面刷新总金额
     */
    final void refreshAmount()
    {
        // A preset option supplies its own amount; only the 0 option, the custom entry, reads the
        // text field. Amounts are whole yuan. Integer.valueOf throws on "50.5" or on text beyond
        // the int range, the exception is swallowed, and the value stays 0, which pay later
        // rejects.
        double selectedValue = 0;
        int used = 0;

        // 选择的充值金额
        if (selectedAmount.getAmount() != 0D)
        {
            selectedValue = selectedAmount.getAmount();
        }
        else
        {
            final String amountStr = customAmountEdit.getEditableText()
                    .toString();
            if (!TextUtils.isEmpty(amountStr))
            {
                try
                {
                    selectedValue = Integer.valueOf(amountStr);
                }
                catch (final Exception ignored)
                {
                }
            }
        }

        // 使用优惠券
        if (selectedCoupon != null)
        {
            try
            {
                // With no coupon, or a coupon amount that is not an integer string, used stays 0.
                used = Integer.valueOf(selectedCoupon.getAmount());
            }
            catch (final Exception ignored)
            {
            }
        }

        // pay checks and charges selectedAmountValue, so every change to the amount, the custom
        // text or the coupon must pass through this method. For example, with 100 selected the
        // paid label gets 10000 before formatting.
        selectedAmountValue = selectedValue;

        // 实付
        realMoneyText.setText("￥"
                + MoneyUtils.formatFen(selectedAmountValue * 100));

        // 到账
        haveMoneyText.setText(MoneyUtils.formatFen(
                selectedValue * (1 + rechargeRate) * 100 + used));

        // The credited amount is selectedValue times (1 + rechargeRate) times 100, plus the coupon
        // amount. With 100 selected, a rate of 0.1 and no coupon, that is about 11000 before
        // formatting. PayWashCardActivity and startWeixinPay read this static copy for their
        // result messages.
        rechargeAmountText = haveMoneyText.getText().toString();
    }

    /**
     * 构建支付渠道
     * 
     * @param count
     *            应该有几个
     */
    private void buildChannels(final int count)
    {
        // Each call replaces the adapter's items with a new list taken in order from the parallel
        // arrays. count must not exceed their length, and channelAdapter must already exist.
        payChannels = new ArrayList<PayChannelItem>();
        for (int i = 0; i < count; i++)
        {
            final PayChannelItem channelItem = new PayChannelItem(this);
            channelItem.setCode(channelCodes[i]);
            channelItem.setIcon(channelIcons[i]);
            channelItem.setName(getResources().getString(channelNames[i]));
            channelItem.setDesc(getResources().getString(channelDescs[i]));
            payChannels.add(channelItem);
        }

        channelAdapter.setItems(payChannels);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化支付渠道，默认只有一个
     */
    private void initChannels()
    {
        // At first only the first entry is shown: code "1", the WeChat branch in pay.
        buildChannels(1);
    }

    /**
     * 展示所有支付渠道
     */
    final void initAllChannels()
    {
        // Shows one item for each of the three channel codes. The icon, name and description
        // arrays must be at least that long.
        buildChannels(channelCodes.length);
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons()
    {
        // Needs paymentApi, so in this class it is called only from onResume, which runs after
        // onActivityCreated.
        paymentApi.queryCoupons(false, new CouponLoadCallback(this));
    }

    /**
     * 支付动作，需要判断各种条件有效性
     */
    final void pay()
    {
        // The limits are inclusive yuan bounds checked in order. 0 or less asks for an amount, 20
        // is below the 30 minimum, 10000 is above the 9999 maximum, and 30 through 9999 go on to
        // the login check.
        if (selectedAmountValue <= 0D)
        {
            Toast.makeText(getActivity(), "请选择充值金额",
                    Toast.LENGTH_LONG).show();
        }
        else if (selectedAmountValue < 30D)
        {
            Toast.makeText(getActivity(), "充值金额最低30元", Toast.LENGTH_LONG)
                    .show();
        }
        else if (selectedAmountValue > 9999D)
        {
            Toast.makeText(getActivity(), "充值金额最多9999元",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            if (AppUtils.checkLogin(getActivity()))
            {
                payAmountYuan = selectedAmountValue;
                // Converts yuan to fen by truncation, so 100 becomes 10000. Every channel request
                // carries this fen value: as a string for Alipay and WeChat, and as an int for
                // UnionPay.
                amountFen = (int) (payAmountYuan * 100);
                // selectedIndex chooses a payment channel, not an amount option. It starts at 0,
                // which is the only item while a single channel is shown.
                final PayChannelItem item = channelAdapter
                        .getItem(getSelectedIndex());
                // paymentVO is built once and reused. Its coupon and third-party parts are
                // replaced on every call.
                if (paymentVO == null)
                {
                    paymentVO = new MobilePaymentVO();
                }
                // A null is set when no coupon is chosen, so a coupon from an earlier attempt is
                // removed from the reused request.
                final CouponPayVO couponPayVO = selectedCoupon != null
                        ? new CouponPayVO(selectedCoupon.getCouponId())
                        : null;
                paymentVO.setCouponPayVO(couponPayVO);

                final MobileThirdPaymentVO thirdPaymentVO = new MobileThirdPaymentVO();
                // Each branch fills one channel sub-request and that channel's pay-code string,
                // then sends. A code that matches no branch sends nothing, but the analytics event
                // below is still recorded.
                if ("2".equals(item.getCode()))
                {
                    final AlipayMobileReqVO alipayMobileReqVO = new AlipayMobileReqVO(
                            commodityName, amountFen + "", "1", orderId);
                    thirdPaymentVO.setAlipayMobileReqVO(alipayMobileReqVO);
                    thirdPaymentVO.setThirdPartyPayCodeEnum("8003");
                    paymentVO.setMobileThirdPaymentVO(thirdPaymentVO);
                    requestPayment(paymentVO);
                }
                else if ("1".equals(item.getCode()))
                {
                    final WeiXinAppPayReqVO weiXinAppPayReqVO = new WeiXinAppPayReqVO();
                    weiXinAppPayReqVO.setAmount(String.valueOf(amountFen));
                    weiXinAppPayReqVO.setClientSystemType("1");
                    weiXinAppPayReqVO.setCommodityName(commodityName);
                    weiXinAppPayReqVO.setOmsOrderId(orderId);
                    thirdPaymentVO.setWeiXinAppPayReqVO(weiXinAppPayReqVO);
                    thirdPaymentVO.setThirdPartyPayCodeEnum("1202");
                    paymentVO.setMobileThirdPaymentVO(thirdPaymentVO);
                    requestPayment(paymentVO);
                }
                else if ("3".equals(item.getCode()))
                {
                    final ChinaUnionPayVO chinaUnionPayVO = new ChinaUnionPayVO();
                    chinaUnionPayVO.setAmount(amountFen);
                    chinaUnionPayVO.setDescription(commodityName);
                    chinaUnionPayVO.setOmsOrderId(orderId);
                    thirdPaymentVO.setChinaUnionPayVO(chinaUnionPayVO);
                    thirdPaymentVO.setThirdPartyPayCodeEnum("1003");
                    paymentVO.setMobileThirdPaymentVO(thirdPaymentVO);
                    requestPayment(paymentVO);
                }
                MobclickAgent.onEvent(getActivity(), "PAY_pay");
            }
        }
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Starts the UnionPay plugin from the given activity, with transaction number tn and the given
     * server mode.
     */
    public void startUnionPay(Activity activity, String tn,
            String serverMode)
    {
        UPPayAssistEx.startPayByJAR(activity, PayActivity.class,
                null, null, tn, serverMode);
    }

    /**
     * 隐藏键盘
     * 
     * @param inputMethodManager
     *            输入法管理器
     */
    public void hideKeyboard(InputMethodManager inputMethodManager)
    {
        // Uses the custom amount field's window token, so onCreateView must have run first.
        inputMethodManager
                .hideSoftInputFromWindow(
                        customAmountEdit.getWindowToken(),
                        0);
    }

    @Override
    public void onCouponSelected(CouponVO couponVO)
    {
        // A null coupon removes the coupon from the credited total and from the next payment.
        // redPackText is updated only for a non-null coupon.
        selectedCoupon = couponVO;
        if (selectedCoupon != null)
        {
            redPackText.setText(selectedCoupon.getCouponName());
        }
        refreshAmount();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
        // The payment API, the coupon fragment and the WeChat API are created here, after
        // onCreateView, so they are still null while onCreateView runs.
        paymentApi = new PaymentApi(getActivity());

        // 初始化红包Fragment
        redPackFragment = new WashCardRedPackFragment();
        redPackFragment.setListener(this);

        // A null app id is given here; startWeixinPay registers the real id from the server
        // response.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(
                R.layout.fragment_pay_washcard_online, null);

        final String couponTemp = PreferenceUtils.getString(
                "WASHCAR_COUPON_USE_RATE", "");
        try
        {
            // An empty or non-numeric stored value leaves couponUseRate at 0.0.
            couponUseRate = Double.valueOf(couponTemp);
        }
        catch (final Exception ignored)
        {
        }

        // 获取充值赠送比率
        SharedPreferences sp = getActivity().getSharedPreferences(
                "WASHCAR_RECHARGE_RATE", Context.MODE_PRIVATE);
        // The gift rate comes from a private preference file, and the key has the same name as the
        // file. An empty or non-numeric value leaves rechargeRate at 0.0, so the credited amount
        // equals the paid amount.
        String rate_temp = sp.getString("WASHCAR_RECHARGE_RATE", "");
        try
        {
            rechargeRate = Double.valueOf(rate_temp);
        }
        catch (Exception e)
        {
        }

        amountGrid = (NoScrollGridView) rootView
                .findViewById(R.id.pay_grid);
        customAmountEdit = (EditText) rootView
                .findViewById(R.id.et_define_pay);
        customTipsText = (TextView) rootView
                .findViewById(R.id.tv_define_tips);
        customLayout = rootView.findViewById(R.id.define_layout);
        realMoneyText = (TextView) rootView
                .findViewById(R.id.tv_realmoney);
        haveMoneyText = (TextView) rootView
                .findViewById(R.id.tv_havemoney);
        rootView.findViewById(R.id.tv_protocal).setOnClickListener(
                new ProtocolClickListener(this));
        customAmountEdit
                .addTextChangedListener(new AmountTextWatcher(this));
        payButton = (Button) rootView.findViewById(R.id.btn_pay);
        payButton.setEnabled(true);

        amountAdapter = new AmountAdapter(this, getActivity());
        // 构造充值金额
        final ArrayList<AmountItem> amountItems = new ArrayList<AmountItem>();
        for (int i = 0; i < amountOptions.length; i++)
        {
            // 到账的金额
            String giftDesc = "";
            // The 0 option gets no label. Each other option reads "充X得Y", where Y is X plus the
            // truncated gift. At a rate of 0.1, 30 gives 33 and 100 gives 110; at rate 0, Y equals
            // X.
            if (amountOptions[i] != 0)
            {
                //到账金额：充值金额+优惠金额
                giftDesc = "充" + ((int) amountOptions[i])
                        + "得"
                        + (((int) amountOptions[i]) + ((int) (amountOptions[i]*rechargeRate)));
            }
            amountItems
                    .add(new AmountItem(this, amountOptions[i],
                            giftDesc));
        }
        amountAdapter.setItems(amountItems);
        if (!amountItems.isEmpty())
        {
            // Index 2 is the 100 option, which becomes the default. refreshAmount needs
            // selectedAmount and both money text views, which is why this comes after they are
            // looked up.
            selectedAmount = amountItems.get(2);
            refreshAmount();
        }
        amountGrid.setAdapter(amountAdapter);
        amountGrid
                .setOnItemClickListener(new AmountItemClickListener(
                        this));

        redPackLayout = rootView.findViewById(R.id.redpackage_layout);
        redPackText = (TextView) rootView.findViewById(R.id.tv_redpackage);
        redPackLayout
                .setOnClickListener(new RedPackClickListener(this));

        bankList = (MyListView) rootView.findViewById(R.id.lv_bank);
        moreBankText = (TextView) rootView
                .findViewById(R.id.btn_more_bank);

        channelAdapter = new PayChannelAdapter(this,
                getActivity());
        bankList.setAdapter(channelAdapter);
        bankList.setOnItemClickListener(new BankItemClickListener(
                this));
        moreBankText
                .setOnClickListener(new MoreBankClickListener(this));

        ((Button) rootView.findViewById(R.id.btn_pay))
                .setOnClickListener(new PayClickListener(this));


        // channelAdapter is created above, as buildChannels requires.
        initChannels();

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // On each resume, coupons are requested again while the coupon list is still empty and an
        // access token exists.
        if (coupons.isEmpty()
                && VehicleApp.getInstance().getAccessToken() != null)
        {
            loadCoupons();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // hasShownToUser becomes true the first time the fragment is both visible and hinted
        // visible, and nothing here resets it.
        if (isVisible() && isVisibleToUser && !hasShownToUser)
        {
            hasShownToUser = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
