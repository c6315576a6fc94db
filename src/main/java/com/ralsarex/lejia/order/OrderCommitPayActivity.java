/*
 * Shows an order's seller, commodity, quantity and final amount, lets the user pick one of three
 * payment channels, and starts payment through the chosen one. onCreate loads the layout,
 * readIntentData fills the order fields and the channel list from the launching Intent, and
 * initViews binds them to views and the list adapter. On commit, channel codes 1 and 2 put a
 * MobileThirdPaymentVO into the shared mobilePayment object and post it as JSON through
 * submitMobilePay. Code 3 instead opens BankListPayActivity for result with request code 3, and
 * onActivityResult turns a success there into this screen's own RESULT_OK.
 */
package com.ralsarex.lejia.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.pay.WeixinBean;
import com.ralsarex.lejia.bean.pay.requestbean.AlipayMobileReqVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobilePaymentVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobileThirdPaymentVO;
import com.ralsarex.lejia.bean.pay.requestbean.WeiXinAppPayReqVO;
import com.ralsarex.huijia.bean.pay.WeiXinAppResponseVO;
import com.ralsarex.lejia.my.BankListPayActivity;
import com.ralsarex.lejia.my.MySetPaymentPasswordOne_newActivity;
import com.ralsarex.lejia.order.dataparser.OrdersPayMentParser;
import com.ralsarex.lejia.pay.PayBaseActivity;
import com.ralsarex.lejia.pay.PayChannelItem;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.MyListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderCommitPayActivity extends PayBaseActivity {
	private MyListView payListView;
	private Button commitButton;

	PayChannelAdapter payAdapter;

	private TextView sellerNameView, commodityNameView, moneyView,
			saleVolumeView;

	/**
	 * Shown formatted on screen and sent as the amount in both third-party requests; it is 0 when
	 * the "finalMoney" extra is missing.
	 */
	int finalMoney;// 标示最后价格的money

	public String sellerName2, commodityName2, orderId, catalogId;
	public int saleVolume3;
	public int payAmount2;
	public String typeCode2;
	private MobilePaymentVO mobilePayment;
	// 微信支付的Api引
	private final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	private PayReq wxPayReq;

	/**
	 * 启动微信支付
	 */
	void startWeixinPay(WeiXinAppResponseVO wxpay) {
		// 触发微信支付
		wxPayReq = new PayReq();
		// Each field is copied unchanged from the server response, because the sign value was
		// computed over these values.
		wxPayReq.appId = wxpay.getAppId();
		wxPayReq.partnerId = wxpay.getPartnerId();
		wxPayReq.nonceStr = wxpay.getNoncestr();
		wxPayReq.prepayId = wxpay.getPrepayId();
		wxPayReq.packageValue = wxpay.getWxPackage();
		wxPayReq.sign = wxpay.getSign();
		wxPayReq.timeStamp = wxpay.getTimestamp();
		// Order details are stored on the application singleton because this activity finishes
		// right after sending the request, so whatever handles the WeChat result must read them
		// from there.
		WeixinBean bean = new WeixinBean();
		bean.setSellerName(sellerName2);
		bean.setCommidityName(commodityName2);
		bean.setOmsOrderId(orderId);
		bean.setTypeCode(typeCode2);
		bean.setPayAmount(payAmount2);
		// 微信支付失败时，结果页凭这两项回到洗车结算页
		bean.setSaleVolume(saleVolume3);
		bean.setCatelogId(catalogId);
		VehicleApp.getInstance().setWeixinBean(bean);
		// registerApp with the response's appId runs before sendReq; the screen then finishes
		// without waiting for the payment outcome.
		wxApi.registerApp(wxpay.getAppId());
		wxApi.sendReq(wxPayReq);
		finish();
	}

	private Intent sourceIntent;
	/**
	 * channelCodes, channelIconIds, channelNameIds and channelDescIds are parallel arrays: index i
	 * of each describes the same channel, and list positions follow this order, so a new channel
	 * needs an entry in all four.
	 */
	private String[] channelCodes = { "1", "2", "3" };
	private int[] channelIconIds = { R.drawable.icon_alipay,
			R.drawable.icon_webchat, R.drawable.yinlian };
	private int[] channelNameIds = { R.string.ali_pay, R.string.webchat_pay,
			R.string.bank_pay };
	private int[] channelDescIds = { R.string.ali_pay_desc,
			R.string.webchat_pay, R.string.bank_pay_desc };
	private ArrayList<PayChannelItem> payChannels;
	/**
	 * Holds a position in payChannels, not a channel code; 0 selects the first channel, code "1",
	 * until setSelectedIndex changes it.
	 */
	int selectedIndex = 0;// 默认选择的支付类型。

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/**
	 * Comma-separated channel codes from the "payCode" extra, matched exactly against
	 * channelCodes.
	 */
	private String allowedPayCodes = "";

	private void readIntentData() {
		VehicleApp.getInstance().addFinishActivity(this);

		sourceIntent = getIntent();
		sellerName2 = sourceIntent.getStringExtra("sellerName");
		commodityName2 = sourceIntent.getStringExtra("commodityName");
		saleVolume3 = sourceIntent.getIntExtra("saleVolume", 1);
		payAmount2 = sourceIntent.getIntExtra("payAmount", 0);
		orderId = sourceIntent.getStringExtra("omsOrderId");
		typeCode2 = sourceIntent.getStringExtra("typeCode");
		finalMoney = sourceIntent.getIntExtra("finalMoney", 0);
		catalogId = sourceIntent.getStringExtra("catelogId");
		mobilePayment = (MobilePaymentVO) sourceIntent
				.getSerializableExtra("payMent");
		allowedPayCodes = sourceIntent.getStringExtra("payCode");
		// 拼支付列表
		String[] allowedCodeArray = TextUtils.isEmpty(allowedPayCodes) ? new String[] {}
				: allowedPayCodes.split(",");

		List<String> allowedCodeList = Arrays.asList(allowedCodeArray);
		payChannels = new ArrayList<PayChannelItem>();
		for (int i = 0; i < channelCodes.length; i++) {
			PayChannelItem item = new PayChannelItem(this);
			item.setCode(channelCodes[i]);
			// A missing or empty payCode enables every channel; otherwise only listed codes are
			// enabled, so "1,3" leaves code "2" disabled.
			item.setEnabled(allowedCodeArray == null || allowedCodeArray.length == 0
					|| allowedCodeList.contains(item.getCode()));
			item.setIcon(getResources().getDrawable(channelIconIds[i]));
			item.setName(getResources().getString(channelNameIds[i]));
			item.setDescription(getResources().getString(channelDescIds[i]));
			payChannels.add(item);
		}

	}

	private void initViews() {
		sellerNameView = (TextView) findViewById(R.id.sellerName);
		commodityNameView = (TextView) findViewById(R.id.commodityName);
		saleVolumeView = (TextView) findViewById(R.id.saleVolume);

		commitButton = (Button) findViewById(R.id.order_commit_btn);

		moneyView = (TextView) findViewById(R.id.money);
		payListView = (MyListView) findViewById(R.id.lv_bank);
		commitButton = (Button) findViewById(R.id.order_commit_btn);

		// Relies on readIntentData having already filled finalMoney, the name fields and
		// payChannels.
		moneyView.setText(AmountFormatter.formatMoney(finalMoney));
		sellerNameView.setText(sellerName2);
		commodityNameView.setText(commodityName2);
		saleVolumeView.setText(String.valueOf(saleVolume3));
		commitButton.setTag(0);
		payAdapter = new PayChannelAdapter(this, this);
		payAdapter.setData(payChannels);
		payListView.setAdapter(payAdapter);
		payListView.setOnItemClickListener(new PayChannelClickListener(this));
	}

	private void bindListeners() {
		commitButton.setOnClickListener(this);
	}

	@Override
	public void startPayment(Activity activity, String threePartPayCode,
			String alipayUrl) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 3, from the bank branch of onClick, is handled; on success the result
		// is passed to this screen's caller before closing, and any other result leaves the screen
		// open.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 3:// 银联
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
			}
		}
	}

	private void submitMobilePay(MobilePaymentVO mobilePaymentVO) {
		OrdersPayMentParser ordersPayMentParser = new OrdersPayMentParser();
		// The whole VO is serialized, including the third-party part set just before this call in
		// onClick.
		String json = JSON.toJSONString(mobilePaymentVO);
		Request request = new Request();
		request.setUrl("https://app.carservice.example/user/v1/rest/pay/mobilePay");
		request.setRequestMethod(Request.METHOD_POST);
		request.setServerType(Request.CONTENT_JSON);
		request.setBody(json);
		request.setParser(ordersPayMentParser);
		// Without a network the request is never sent and nothing is shown; with one,
		// MobilePayCallback receives the parsed reply.
		if (CommonUtils.isNetworkAvailable(OrderCommitPayActivity.this)) {
			RequestExecutor executor = new RequestExecutor(OrderCommitPayActivity.this);
			executor.setShowProgress(false);
			request.prepare();
			executor.execute(request, new MobilePayCallback(OrderCommitPayActivity.this));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_payment_pwd:
			Intent intent = new Intent(OrderCommitPayActivity.this,
					MySetPaymentPasswordOne_newActivity.class);
			intent.putExtra("typepwd", "setpwd");
			startActivity(intent);
			break;
		case R.id.order_commit_btn:// 支付提交
			// Without a network the tap does nothing and no analytics event is logged.
			if (CommonUtils.isNetworkAvailable(OrderCommitPayActivity.this)) {
				PayChannelItem channelItem = payAdapter
						.getItem(getSelectedIndex());
				// 如果没有传过来就新建
				if (null == mobilePayment) {
					// A VO passed in through the "payMent" extra keeps its own order id; only a
					// newly created one gets orderId.
					mobilePayment = new MobilePaymentVO();
					mobilePayment.setOmsOrderId(orderId);
				}
				MobileThirdPaymentVO thirdVO = new MobileThirdPaymentVO();
				if ("1".equals(channelItem.getCode())) {// 支付宝
					// The amount goes as the decimal string of finalMoney, so 2500 becomes "2500".
					AlipayMobileReqVO alipay = new AlipayMobileReqVO(
							commodityName2, "" + finalMoney, "1", orderId);
					thirdVO.setAlipayMobileReqVO(alipay);
					// 设置支付宝支付类型
					thirdVO.setThirdPartyPayCodeEnum("8003");
					// A new thirdVO replaces any earlier one on the shared mobilePayment, so a
					// second tap overwrites the first choice.
					mobilePayment.setMobileThirdPaymentVO(thirdVO);
					submitMobilePay(mobilePayment);
				} else if ("2".equals(channelItem.getCode())) {

					WeiXinAppPayReqVO weiXinPayReq = new WeiXinAppPayReqVO();
					weiXinPayReq.setAmount(String.valueOf(finalMoney));
					weiXinPayReq.setClientSystemType("1");
					weiXinPayReq.setCommodityName(commodityName2);
					weiXinPayReq.setOmsOrderId(orderId);
					thirdVO.setWeiXinAppPayReqVO(weiXinPayReq);
					// 设置微信支付类型
					thirdVO.setThirdPartyPayCodeEnum("1202");
					mobilePayment.setMobileThirdPaymentVO(thirdVO);
					submitMobilePay(mobilePayment);
				} else if ("3".equals(channelItem.getCode())) {// 银联
					intent = new Intent(OrderCommitPayActivity.this,
							BankListPayActivity.class);
					// mobilePayment may be the VO created just above, so the bank screen always
					// receives a non-null bean.
					intent.putExtra("moible_pay_bean", mobilePayment);
					intent.putExtra("order_id", orderId);
					intent.putExtra("final_money", finalMoney);
					intent.putExtra("commodity_name", commodityName2);
					intent.putExtra("amount", payAmount2);
					intent.putExtra("seller_name", sellerName2);
					intent.putExtra("type_code", typeCode2);
					intent.putExtra("catelog_id", catalogId);

					// Request code 3 must match the case in onActivityResult for the bank result
					// to close this screen.
					this.startActivityForResult(intent, 3);
				}
				// Logged for whichever channel was chosen, once the network check has passed.
				MobclickAgent.onEvent(OrderCommitPayActivity.this, "PAY_pay");
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTop and findViewById; readIntentData runs before
		// initViews so views and adapter see its data, and bindListeners runs last because
		// commitButton is assigned in initViews.
		setContentView(R.layout.order_xiche_commit_zhifu);
		super.initTop();
		this.setTitle(getResources().getString(R.string.pay_quedingzhifu));
		this.readIntentData();
		this.initViews();
		this.bindListeners();
	}
}
