/*
 * Shows the amount due for an order and lets the user pick Alipay, WeChat or UnionPay from a list,
 * then starts that payment. onCreate builds the channel items from four parallel arrays, binds
 * them to a PayChannelAdapter and wires the commit button. onClick checks the network and a
 * positive amount before calling pay(). pay() writes a channel code into the ThirdPartyPayVO taken
 * from the launching Intent and posts it as JSON. startWeixinPay hands a server-signed order to
 * the WeChat SDK, and onActivityResult turns the UnionPay control's result into a result screen.
 */
package com.ralsarex.lejia.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.log.LogUtil;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.PriceUtil;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.order.responsebean.MallOrderVO;
import com.ralsarex.lejia.bean.my.requestbean.ThirdPartyPayVO;
import com.ralsarex.lejia.bean.pay.WeixinBean;
import com.ralsarex.lejia.bean.pay.requestbean.AlipayMobileReqVO;
import com.ralsarex.lejia.bean.pay.requestbean.ChinaUnionPayVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobilePaymentVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobileThirdPaymentVO;
import com.ralsarex.lejia.bean.pay.requestbean.WeiXinAppPayReqVO;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;
import com.ralsarex.lejia.login.ResultInfoActivity;
import com.ralsarex.lejia.my.MySetPaymentPasswordOne_newActivity;
import com.ralsarex.lejia.order.OrderGoodsDetailActivity;
import com.ralsarex.lejia.pay.dataparser.PayZhiFuParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.AppUtils;
import com.ralsarex.lejia.pub.widget.MyListView;
import com.ralsarex.lejia.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFuKuanActivity extends VehicleActivity {
    /* 商户name */
    private TextView sellerNameView;

    /* 商品name */
    private TextView commodityNameView;

    /* 交易号 */
    private TextView saleVolumeView;

    /**
     * Shows payAmount as formatted by PriceUtil in initViews.
     */
    private TextView moneyView;

    /* 确定支付 */
    private Button commitButton;

    private MyListView bankListView;

    /**
     * Holds payItems; pay() reads the chosen channel from it at selectedIndex.
     */
    PayChannelAdapter payAdapter;

    /**
     * Hidden in initViews and never made visible again by this class.
     */
    private LinearLayout topLayout;

    /*** 支付渠道ID列表 */
    private String[] payCodes = {"1", "2", "3"};

    /*** 支付渠道icon列表 */
    private int[] payIcons = {R.drawable.icon_alipay, R.drawable.icon_webchat, R.drawable.yinlian
    };

    /*** 支付渠道字符列表 */
    private int[] payNameResIds = {R.string.ali_pay, R.string.webchat_pay,
            R.string.bank_pay
    };
    private int[] payDescResIds = {
            R.string.ali_pay_desc, R.string.webchat_pay,
            R.string.bank_pay_desc
    };

    /**
     * One item per entry of payCodes, built in initData by reading payIcons, payNameResIds and
     * payDescResIds at the same index, so these four arrays must keep equal length and matching
     * order.
     */
    private ArrayList<PayChannelItem> payItems;

    /**
     * Position in payAdapter of the chosen channel; the default 0 is the first item, whose code is
     * "1", until setSelectedIndex changes it.
     */
    int selectedIndex = 0;

    /* 微信App */
    private final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

    /**
     * Replaced by a new request on each startWeixinPay call, filled from that call's server
     * response.
     */
    private PayReq wxPayReq;

    /**
     * Order payment data from the launching Intent's "ThirdPartyPayVO" extra; pay(),
     * startWeixinPay and the success result all read its order id, so they need this extra to have
     * been supplied.
     */
    ThirdPartyPayVO thirdPartyPay = null;

    /**
     * Amount from the "money" extra, 0 when absent; onClick refuses to pay unless it is above 0.
     * It is narrowed to int for WeixinBean and ChinaUnionPayVO.
     */
    long payAmount = 0;

    List<MallOrderVO> mallOrders = null;

    /**
     * Created lazily by the first pay() call and kept; each later call replaces its
     * MobileThirdPaymentVO.
     */
    private MobilePaymentVO mobilePayment;

    /**
     * Serialises the given ThirdPartyPayVO to JSON and POSTs it as a JSON body; PayZhiFuParser
     * parses the reply into a TPayBean, which goes to ThirdPartyPayCallback together with the same
     * VO. Without network nothing is sent and no message is shown here, and the executor's loading
     * indicator is switched off.
     */
    private void startThirdPartyPay(ThirdPartyPayVO thirdPartyPay) {
        PayZhiFuParser parser = new PayZhiFuParser();
        String dataBody = JSON.toJSONString(thirdPartyPay);
        Request request = new Request();
        request.setUrl("https://app.service.example/user/v1/rest/v/thirdPayment");
        request.setMethod(Request.METHOD_POST);
        request.setBodyType(Request.CONTENT_JSON);
        request.setBody(dataBody);
        request.setParser(parser);
        if (AppUtils.isNetworkAvailable(this)) {
            RequestExecutor requestExecutor = new RequestExecutor(this);
            requestExecutor.setShowLoading(false);
            request.prepare();
            requestExecutor.execute(request, new ThirdPartyPayCallback(this,thirdPartyPay));
        }
    }

    /**
     * Fills a WeChat PayReq from the server's signed response (app id, partner id, nonce, prepay
     * id, package, sign, timestamp), stores a WeixinBean for the order in VehicleApp, records this
     * screen's name and the order id in static fields of WXPayEntryActivity, then registers the
     * app id and sends the request to the WeChat app.
     */
    final void startWeixinPay(WeiXinAppResponseVO weixinResponceVO,
            ThirdPartyPayVO thirdPartyPay) {


        wxPayReq = new PayReq();
        wxPayReq.appId = weixinResponceVO.getAppId();
        wxPayReq.partnerId = weixinResponceVO.getPartnerId();
        wxPayReq.nonceStr = weixinResponceVO.getNoncestr();
        wxPayReq.prepayId = weixinResponceVO.getPrepayId();

        wxPayReq.packageValue = weixinResponceVO.getWxPackage();
        wxPayReq.sign = weixinResponceVO.getSign();
        wxPayReq.timeStamp = weixinResponceVO.getTimestamp();
        // The order id fills the seller name, commodity name and order id alike; type code "2" is
        // the same value payCodes uses for the WeChat channel.
        WeixinBean weixinbean = new WeixinBean();
        weixinbean.setSellerName(thirdPartyPay.getOmsOrderId());
        weixinbean.setCommidityName(thirdPartyPay.getOmsOrderId());
        weixinbean.setOmsOrderId(thirdPartyPay.getOmsOrderId());
        weixinbean.setTypeCode("2");
        // payAmount is a long here, so this cast keeps only its low 32 bits; the UnionPay request
        // narrows it the same way.
        weixinbean.setPayAmount((int) payAmount);
        VehicleApp.getInstance().setWeixinBean(weixinbean);
        LogUtil.debug("--微信-getOmsOrderId()--" +thirdPartyPay.getOmsOrderId());
        WXPayEntryActivity.fromActivity = OrderFuKuanActivity.class.getSimpleName();
        WXPayEntryActivity.omsOrderId = thirdPartyPay.getOmsOrderId();
        // The app id registered is the one from the same response that filled the PayReq.
        wxApi.registerApp(weixinResponceVO.getAppId());
        wxApi.sendReq(wxPayReq);
    }

    /**
     * Must run before initViews, which formats payAmount and binds payItems; it also registers
     * this activity with VehicleApp.
     */
    private void initData() {
        VehicleApp.getInstance().addActivity(this);
        Intent intent = this.getIntent();
        payAmount = intent.getLongExtra("money", 0);
        thirdPartyPay = (ThirdPartyPayVO) intent.getSerializableExtra("ThirdPartyPayVO");
        mallOrders = (List<MallOrderVO>) this.getIntent().getSerializableExtra("malllist");
        payItems = new ArrayList<PayChannelItem>();
        for (int i = 0; i < payCodes.length; i++) {
            // Each item takes its code, icon, name and description from index i of the four
            // parallel arrays.
            PayChannelItem iOfPay = new PayChannelItem(this);
            iOfPay.setPayCode(payCodes[i]);
            iOfPay.setIcon(getResources().getDrawable(payIcons[i]));
            iOfPay.setName(getResources().getString(payNameResIds[i]));
            iOfPay.setDesc(getResources().getString(payDescResIds[i]));
            payItems.add(iOfPay);
        }
    }

    /**
     * Looks up the views, shows the formatted amount, hides the top layout and binds payItems to
     * the channel list, whose item clicks go to PayChannelItemClickListener.
     */
    private void initViews() {
        sellerNameView = (TextView) findViewById(R.id.sellerName);
        commodityNameView = (TextView) findViewById(R.id.commodityName);
        saleVolumeView = (TextView) findViewById(R.id.saleVolume);
        commitButton = (Button) findViewById(R.id.order_commit_btn);
        moneyView = (TextView) findViewById(R.id.money);
        bankListView = (MyListView) findViewById(R.id.lv_bank);
        commitButton = (Button) findViewById(R.id.order_commit_btn);
        topLayout = (LinearLayout) findViewById(R.id.ll_toplayout);

        moneyView.setText(PriceUtil.format(payAmount));
        topLayout.setVisibility(View.GONE);
        commitButton.setTag(0);

        payAdapter = new PayChannelAdapter(this, this);
        payAdapter.setItems(payItems);
        bankListView.setAdapter(payAdapter);

        bankListView.setOnItemClickListener(new PayChannelItemClickListener(this));
    }

    /**
     * Commit clicks are handled by this activity's own onClick.
     */
    private void initListeners() {
        commitButton.setOnClickListener(this);
    }

    /**
     * The layout is set before initTop and the title, then initData, initViews and initListeners
     * run in that order, because each step uses what the step before prepared.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_newpay);
        super.initTop();
        super.setTitle(getResources().getString(R.string.pay_quedingzhifu));
        initData();
        initViews();
        initListeners();
    }

    /**
     * Builds the request for the channel at selectedIndex and sends thirdPartyPay after writing
     * that channel's code into it: "1" uses code "8003" with an Alipay request, "2" uses "1202"
     * with a WeChat request carrying the amount as a string, and "3" uses "1003" with a UnionPay
     * request carrying it as an int. The analytics event is sent whenever the network is up, even
     * for a code matching none of the three.
     */
    private void pay() {
        if (AppUtils.isNetworkAvailable(this)) {
            PayChannelItem item = payAdapter.getItem(getSelectedIndex());
            if (mobilePayment == null) {
                mobilePayment = new MobilePaymentVO();
            }
            MobileThirdPaymentVO mobileThirdPayment = new MobileThirdPaymentVO();
            // With the default selectedIndex 0 the item code is "1", so this branch runs.
            if ("1".equals(item.getPayCode())) {
                mobileThirdPayment.setAlipayMobileReqVO(new AlipayMobileReqVO(getResources()
                        .getString(R.string.order_name), "11", "1", thirdPartyPay.getOmsOrderId()));
                mobileThirdPayment.setThirdPartyPayCodeEnum("8003");
                mobilePayment.setMobileThirdPaymentVO(mobileThirdPayment);
                thirdPartyPay.setThirdPartyPayCodeEnum("8003");
                startThirdPartyPay(thirdPartyPay);
            } else if ("2".equals(item.getPayCode())) {
                WeiXinAppPayReqVO weiXinAppPayReqVO = new WeiXinAppPayReqVO();
                weiXinAppPayReqVO.setAmount(String.valueOf(payAmount));
                weiXinAppPayReqVO.setClientSystemType("1");
                weiXinAppPayReqVO.setCommodityName(thirdPartyPay.getOmsOrderId());
                weiXinAppPayReqVO.setOmsOrderId(thirdPartyPay.getOmsOrderId());
                mobileThirdPayment.setWeiXinAppPayReqVO(weiXinAppPayReqVO);
                mobileThirdPayment.setThirdPartyPayCodeEnum("1202");
                mobilePayment.setMobileThirdPaymentVO(mobileThirdPayment);
                thirdPartyPay.setThirdPartyPayCodeEnum("1202");
                startThirdPartyPay(thirdPartyPay);
            } else if ("3".equals(item.getPayCode())) {
                ChinaUnionPayVO bankReq = new ChinaUnionPayVO();
                bankReq.setAmount((int) payAmount);
                bankReq.setDescription(thirdPartyPay.getOmsOrderId());
                bankReq.setOmsOrderId(thirdPartyPay.getOmsOrderId());
                mobileThirdPayment.setChinaUnionPayVO(bankReq);
                mobileThirdPayment.setThirdPartyPayCodeEnum("1003");
                mobilePayment.setMobileThirdPaymentVO(mobileThirdPayment);
                thirdPartyPay.setThirdPartyPayCodeEnum("1003");
                startThirdPartyPay(thirdPartyPay);
            }
            MobclickAgent.onEvent(OrderFuKuanActivity.this, "PAY_pay");
        }

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * 银联控件调用参数
     * 
     * @param activity 容器Activity
     * @param tradeNum 交易号
     * @param serverMode 服务模式
     */
    public void startUnionPay(Activity activity, String tradeNum, String serverMode) {
        // The UnionPay control runs as PayActivity; its outcome is read back in onActivityResult.
        UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tradeNum, serverMode);
    }

    public void onPayCodeSelected(String payCode) {

    }

    /**
     * Matches the "pay_result" string case-insensitively: "success" opens ResultInfoActivity with
     * the order id and OrderGoodsDetailActivity as its follow-up screen, "fail" opens it with a
     * pay-again label and neither of those extras, and both then finish this activity. A null
     * Intent does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Intent infoIntent = new Intent();
            Bundle bundle = data.getExtras();
            String result = bundle.getString("pay_result");
            /*
             * 支付控件返回字符串: success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
            if (result.equalsIgnoreCase("success")) {
                LogUtil.debug("--银联-getOmsOrderId--" +thirdPartyPay.getOmsOrderId());
                infoIntent.putExtra("title", getResources().getString(R.string.pay_result_title));
                infoIntent.putExtra("text_apply", getResources().getString(R.string.pay_look));
                infoIntent.putExtra("result_info", getResources()
                        .getString(R.string.pay_result_success));
                infoIntent.putExtra("data", thirdPartyPay.getOmsOrderId());
                // The Class object is stored as a Serializable extra.
                infoIntent.putExtra("click_to", OrderGoodsDetailActivity.class);
                infoIntent.setClass(this, ResultInfoActivity.class);
                startActivity(infoIntent);
                this.finish();
            } else if (result.equalsIgnoreCase("fail")) {
                infoIntent.putExtra("title", getResources().getString(R.string.pay_result_title));
                infoIntent.putExtra("text_apply", getResources().getString(R.string.again_pay));
                infoIntent
                        .putExtra("result_info", getResources().getString(R.string.pay_result_fail));
                infoIntent.setClass(this, ResultInfoActivity.class);
                startActivity(infoIntent);
                this.finish();
            } else if (result.equalsIgnoreCase("cancel")) {
            }
        }
    }

    /**
     * Commit pays only with network and payAmount above 0; at 0 or below a toast is shown, and
     * without network nothing happens. The payment password view opens the set-password screen
     * with typepwd "setpwd".
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.order_commit_btn:
                if (AppUtils.isNetworkAvailable(this)) {
                    if (payAmount > 0) {
                        pay();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.pay_no_zero), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            case R.id.tv_payment_pwd:
                Intent intent = new Intent(OrderFuKuanActivity.this, MySetPaymentPasswordOne_newActivity.class);
                intent.putExtra("typepwd", "setpwd");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
