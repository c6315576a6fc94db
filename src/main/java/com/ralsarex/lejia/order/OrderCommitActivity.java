/*
 * Lets the user confirm and pay for an order: it shows seller, item, quantity and amounts from the
 * Intent, then splits the payable sum between a hongbao deduction and one outside payment method.
 * onCreate runs initData, which sets the amounts, points and coins, and then initViews, which sets
 * up the widgets and their visibility and starts refreshHongbao and the async queryHongbaoAmount.
 * initListeners runs last. refreshHongbao recomputes the shared fields finalMoney and
 * hongbaoDeduct when hongbaoAmount is positive. onClick reads them to choose between account
 * payment with a password and pay(), which dispatches to UnionPay, the ZhaoHang screen or cash by
 * the checked radio button.
 */
package com.ralsarex.lejia.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ProgressHandler;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoAmountBean;
import com.ralsarex.lejia.bean.pay.requestbean.AccountsByAAInfoVO;
import com.ralsarex.lejia.bean.pay.requestbean.CashPayInfoVO;
import com.ralsarex.lejia.bean.pay.requestbean.ChinaUnionPayVO;
import com.ralsarex.lejia.bean.pay.responsebean.CUPay;
import com.ralsarex.lejia.my.MySetPaymentPasswordOne_newActivity;
import com.ralsarex.lejia.my.dataparser.GetHongbaoAmount;
import com.ralsarex.lejia.pay.PayBaseActivity;
import com.ralsarex.lejia.pay.PayZhaoHangActivity;
import com.ralsarex.lejia.pay.dataparser.PayYinlianParser;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderCommitActivity extends PayBaseActivity {
	
	
	private TextView sellerNameText;
	private TextView commodityNameText;
	private TextView saleVolumeText;
	private TextView paymentPwdText;
	private Button commitButton;
	
	private int quantity;
	private Intent intent;
	/**
	 * Package-private and 0 until something in the package assigns it; refreshHongbao and the
	 * hongbao switch act only when it is above 0.
	 */
	int hongbaoAmount;
	private ImageView lineOne;
	private ImageView lineTwo;
	private LinearLayout cashLayout;

	private TextView  payAmountText;
	
	//鸿包
	private TextView hongbaoText;
	private EditText hongbaoEdit;
	MySwitchBtn hongbaoSwitch;
	private LinearLayout hongbaoYueLayout;
	LinearLayout hongbaoPayLayout;
	private LinearLayout hongbaoLastLayout;
	TextView hongbaoFinalMoneyText;
	
	//快捷支付
	LinearLayout thirdPayLayout;
	
	//最终金额
	TextView finalMoneyText;
	/**
	 * The part of payable left for the outside payment method after any hongbao deduction; it
	 * starts equal to payable.
	 */
	int finalMoney ;
	/**
	 * The amount still owed: the order total minus what has already been paid.
	 */
	int payable ;
	
	/**
	 * Added to the account payment list as a "1001" entry only when it is positive.
	 */
	int balanceAmount;
	/**
	 * The hongbao share sent as a "3001" entry; it is capped at payable by refreshHongbao.
	 */
	int hongbaoDeduct;

	
	private RadioButton unionPayRadio;
	private RadioButton zhaohangRadio;
	private RadioButton cashRadio;
	
	
	
	private TextView pointText;
	private TextView coinText;
	private MySwitchBtn biSwitch;
	private MySwitchBtn fenSwitch;
	

	/**
	 * A format string with one amount slot, loaded in initData and filled in by initViews and
	 * refreshHongbao.
	 */
	private String hongbaoLabel="";
	int point = 0;
	int coin = 0;
	
	HongbaoAmountBean hongbaoAmountBean;
	CUPay cuPay;
	/**
	 * initData must run before initViews, which reads typeCode, point, coin and finalMoney;
	 * listeners are attached last, after every view has been looked up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_commit);
		super.initTop();
		
		setTitle(getResources().getString(R.string.pay_quedingzhifu));
		initData();
		initViews();
		initListeners();
	}

	private void initData(){

		VehicleApp.getInstance().addFinishActivity(OrderCommitActivity.this);
		intent = getIntent();
		sellerName = intent.getStringExtra("sellerName");
		commodityName = intent.getStringExtra("commodityName");
		quantity = intent.getIntExtra("saleVolume", 1);
		payAmount = intent.getIntExtra("payAmount", 0);
		int hasPayAmount = intent.getIntExtra("hasPayAmount", 0);
		// Example: payAmount 10000 and hasPayAmount 2000 give payable 8000, which also becomes the
		// starting finalMoney.
		payable = payAmount - hasPayAmount;
		omsOrderId = intent.getStringExtra("omsOrderId");
		typeCode = intent.getStringExtra("typeCode");
		finalMoney = payable;
		// With no deduction yet, the whole payable amount goes to whichever outside method is
		// chosen.
		hongbaoDeduct= 0;
		hongbaoLabel=getResources().getString(R.string.hongbao_pay);
		// Points and coins come from the cached user info, not from a server call.
		point = VehicleApp.getInstance().getUserInfo().getPoint();
		coin = VehicleApp.getInstance().getUserInfo().getCoin();
		com.ralsarex.framework.util.Logger.e("paydebug", "mPoint is :" + point);
		com.ralsarex.framework.util.Logger.e("paydebug", "mCoin is :" + coin);
	}

	private void initViews(){
		
		
		hongbaoText = (TextView) this.findViewById(R.id.tv_hongbao);
		hongbaoEdit = (EditText) this.findViewById(R.id.et_hongbao);
		hongbaoEdit.setOnClickListener(this);
		paymentPwdText = (TextView) this.findViewById(R.id.tv_payment_pwd);
		paymentPwdText.setOnClickListener(this);
		hongbaoYueLayout = (LinearLayout) this.findViewById(R.id.ll_hongbao_yue);
		hongbaoPayLayout = (LinearLayout) this.findViewById(R.id.ll_hongbao_pay);
		hongbaoLastLayout = (LinearLayout) this.findViewById(R.id.ll_hongbao_last);
		thirdPayLayout = (LinearLayout) this.findViewById(R.id.third_pay);
		
		pointText = (TextView) this.findViewById(R.id.point);
		coinText = (TextView) this.findViewById(R.id.coin);
		
		String mPointFormate = getResources().getString(R.string.aa_point);
		String mDouFormate = getResources().getString(R.string.aa_icon);
		
		// The point format receives the raw count and its formatted amount; the coin format
		// receives only the formatted amount.
		pointText.setText(String.format(mPointFormate, point+"", AmountFormatter.formatAmount(point)));
		coinText.setText(String.format(mDouFormate, AmountFormatter.formatAmount(coin)));

		// The point row and its divider are hidden, so fenSwitch is not visible even though
		// initListeners still gives it a listener.
		findViewById(R.id.ll_aajifen).setVisibility(View.GONE);
		findViewById(R.id.iv_jifen_diliver).setVisibility(View.GONE);
		
		sellerNameText = (TextView) this.findViewById(R.id.sellerName);
		commodityNameText = (TextView) this.findViewById(R.id.commodityName);
		saleVolumeText = (TextView) this.findViewById(R.id.saleVolume);
		
		//确定支付按钮
		commitButton = (Button) this.findViewById(R.id.order_commit_btn);
		
		
		payAmountText = (TextView) this.findViewById(R.id.money);

		//最终需要支付的金额
		hongbaoFinalMoneyText = (TextView) this.findViewById(R.id.tv_hongbao_final_money);

		//鸿包开关
		hongbaoSwitch = (MySwitchBtn) this.findViewById(R.id.hongbao_check);
		hongbaoSwitch.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white, R.drawable.order_check);
		
		finalMoneyText = (TextView) this.findViewById(R.id.final_money);
		
		fenSwitch = (MySwitchBtn) this.findViewById(R.id.aa_fen_check);
		biSwitch = (MySwitchBtn) this.findViewById(R.id.aa_bi_check);
		
		fenSwitch.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white, R.drawable.order_check);
		biSwitch.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white, R.drawable.order_check);
		
		
		
		//银联支付
		unionPayRadio = (RadioButton) this.findViewById(R.id.rbtn_yinlian);
		zhaohangRadio = (RadioButton) this.findViewById(R.id.rbtn_zhaohang);
		cashRadio = (RadioButton) this.findViewById(R.id.rbtn_xianjin);
		//以下控件和现金支付业务相关
		lineOne = (ImageView) this.findViewById(R.id.iv_line);
		lineTwo = (ImageView) this.findViewById(R.id.iv_line2);
		cashLayout = (LinearLayout) this.findViewById(R.id.ll_xianjin);
		
		//确定支付按钮
		commitButton = (Button) this.findViewById(R.id.order_commit_btn);
				
		// The hongbao rows start hidden; only refreshHongbao makes them visible, and onClick later
		// uses hongbaoPayLayout's visibility to choose the payment path.
		hongbaoYueLayout.setVisibility(View.GONE);		
		thirdPayLayout.setVisibility(View.VISIBLE);
		hongbaoPayLayout.setVisibility(View.GONE);
		hongbaoLastLayout.setVisibility(View.GONE);
		
		//是否是到店支付方式
		if(typeCode.equals("appointment")){
			// Cash payment is offered only when typeCode equals "appointment"; typeCode comes from
			// the Intent and must be non-null here.
			lineOne.setVisibility(View.VISIBLE);
			lineTwo.setVisibility(View.VISIBLE);
			cashLayout.setVisibility(View.VISIBLE);
			cashRadio.setVisibility(View.VISIBLE);
		}else{
			lineOne.setVisibility(View.GONE);
			lineTwo.setVisibility(View.GONE);
			cashLayout.setVisibility(View.GONE);
			cashRadio.setVisibility(View.GONE);
		}
		
		
		//支付密码初始化
		if (VehicleApp.getInstance().getUserInfo().isHavePayKey()) {
			// With a pay key, the password field shows; without one, the set-password link shows.
			// payByAccount treats a hidden field as "no password set".
			paymentPwdText.setVisibility(View.GONE);
			hongbaoEdit.setVisibility(View.VISIBLE);
		} else {
			paymentPwdText.setVisibility(View.VISIBLE);
			hongbaoEdit.setVisibility(View.GONE);
		}
		
		hongbaoText.setText(String.format(hongbaoLabel,
				AmountFormatter.formatAmount(hongbaoAmount)));
		// The top amount shows the full payAmount, while finalMoneyText shows the remainder still
		// owed.
		payAmountText.setText(AmountFormatter.formatAmount(intent.getIntExtra("payAmount", 0)));
		sellerNameText.setText(sellerName);
		commodityNameText.setText(commodityName);
		saleVolumeText.setText(String.valueOf(quantity));
		finalMoneyText.setText(AmountFormatter.formatAmount(finalMoney));
		//有鸿包才可用
		hongbaoSwitch.setEnabled(hongbaoAmount>0);
		
		//金豆等于0时禁用
		biSwitch.setEnabled(coin>0);
		commitButton.setTag(0);
		
		// On first entry hongbaoAmount is still 0, so refreshHongbao changes nothing. The balance
		// arrives later through queryHongbaoAmount and HongbaoAmountCallback.
		refreshHongbao();
		queryHongbaoAmount();
	}
	
	private void initListeners(){
		commitButton.setOnClickListener(this);
		hongbaoSwitch.setOnSwitchListener(new HongbaoSwitchListener(this));
		biSwitch.setOnSwitchListener(new CoinSwitchListener(this));
		fenSwitch.setOnSwitchListener(new PointSwitchListener(this));
	}

	/**
	 *选择支付方式
	 */
	final void pay(){
		// The radios are checked in a fixed order and the first checked one wins; if none is
		// checked, nothing is paid.
		if (unionPayRadio.isChecked()) {
			payByUnionPay();
			
		} else if (zhaohangRadio.isChecked()) {
			payByZhaoHang();

		} else if (cashRadio.isChecked()) {
			payByCash();
		}
	}
	
	/**
	 *银联支付
	 */
	private void payByUnionPay() {
		ChinaUnionPayVO vo = new ChinaUnionPayVO();
		// Charges finalMoney rather than payable, so any hongbao deduction is left out of the
		// UnionPay amount.
		vo.setAmount(finalMoney);
		vo.setOmsOrderId(omsOrderId);
		vo.setDescription(commodityName+"");
		// json序列化
		String json = JSON.toJSONString(vo);
		
		//银联特殊解析器
		PayYinlianParser parser = new PayYinlianParser();
		
		Request request = new Request();
		request.setUrl("https://app.service.example/user/v1/rest/pay/chinaUnionPay");
		request.setRequestMethod(Request.METHOD_POST);
		request.setDataType(Request.CONTENT_JSON);
		request.setBody(json);
		// The reply goes through PayYinlianParser instead of the default parser and is then passed
		// to UnionPayCallback.
		request.setParser(parser);
		
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new UnionPayCallback(this));
		}
	}
	
	
	/**
	 *招行支付
	 */
	private void payByZhaoHang() {
		Intent intent = new Intent(OrderCommitActivity.this,
				PayZhaoHangActivity.class);
		intent.putExtra("omsOrderId", omsOrderId);
		intent.putExtra("payAmount", payAmount);
		// Both the full payAmount and the remaining finalMoney are passed on to the ZhaoHang
		// screen.
		intent.putExtra("finalMoney", finalMoney);
		intent.putExtra("sellerName", sellerName);
		intent.putExtra("commodityName", commodityName);
		intent.putExtra("typeCode", typeCode);
		
		launch(intent);
	}
	
	/**
	 *到店支付
	 */
	private void payByCash() {
		CashPayInfoVO vo = new CashPayInfoVO();
		vo.setOmsOrderId(omsOrderId);
		// Like UnionPay, cash payment charges only finalMoney, with the fixed pay code shown
		// below.
		vo.setAmount(finalMoney);
		vo.setPayCode("7001");
		vo.setDescription(commodityName);
		String json = JSON.toJSONString(vo);
		Request request = new Request();
		request.setUrl("https://app.service.example/user/v1/rest/pay/payByCash");
		request.setRequestMethod(Request.METHOD_POST);
		request.setDataType(Request.CONTENT_JSON);
		request.setBody(json);
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new CashPayCallback(this));
		}
	}

	
	/**
	 *查询鸿包金额
	 */
	private void queryHongbaoAmount() {
		GetHongbaoAmount parser = new GetHongbaoAmount();
		
		Request request = new Request();
		// A GET with status=1 as a query parameter; the parsed result goes to
		// HongbaoAmountCallback.
		request.setRequestMethod(Request.METHOD_GET);
		request.setParser(parser);
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("status", "1");
		request.setUrl("https://app.service.example/user/v1/rest/redpackets/queryAmount");
		request.setParams(map);
		
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			// Unlike the payment requests, this query runs with a null progress handler.
			executor.setProgressHandler((ProgressHandler) null);
			executor.execute(request, new HongbaoAmountCallback(this));
		}
	}
	
	/**
	 *刷新鸿包金额
	 */
	final void refreshHongbao() {
		// With no positive hongbao balance, every hongbao row keeps the visibility initViews gave
		// it.
		if (hongbaoAmount > 0) {
			hongbaoYueLayout.setVisibility(View.VISIBLE);
			hongbaoPayLayout.setVisibility(View.VISIBLE);
			hongbaoLastLayout.setVisibility(View.VISIBLE);
			hongbaoSwitch.setSwitchState(true);
			// The label shows the smaller of the balance and payable, which is the amount that can
			// actually be deducted.
			if (hongbaoAmount < payable) {
				hongbaoText.setText(String.format(hongbaoLabel,
						AmountFormatter.formatAmount(hongbaoAmount)));
				
			} else {
				hongbaoText.setText(String.format(hongbaoLabel,
						AmountFormatter.formatAmount(payable)));
			}
			// Example with payable 8000: a balance of 3000 gives finalMoney 5000 and deduct 3000;
			// a balance of 9000 gives finalMoney 0 and deduct 8000. The test compares against the
			// current finalMoney, which equals payable on the first call.
			if(hongbaoAmount>finalMoney){
            	finalMoney = 0;
            	hongbaoDeduct = payable;
            }else{
    			finalMoney = payable-hongbaoAmount;
    			hongbaoDeduct = hongbaoAmount;
            }
   			// When the hongbao covers everything, the outside payment methods are hidden and the
   			// shown total is 0.
   			if(finalMoney<=0){
   				thirdPayLayout.setVisibility(View.GONE);
   				hongbaoFinalMoneyText.setText(AmountFormatter.formatAmount(0));
   			}else{
   				thirdPayLayout.setVisibility(View.VISIBLE);
   				hongbaoFinalMoneyText.setText(AmountFormatter.formatAmount(finalMoney));
   			}
   			
		}
	}
	
	
	/**
	 * 银联支付流程
	 */
	@Override
	public void startPayment(Activity activity, String spCode, String tn) {
		// spCode and tn go straight to UPPayAssistEx together with the UnionPay PayActivity class;
		// this class does not inspect them.
		UPPayAssistEx.startPayByJAR(activity,
				PayActivity.class, null, null, spCode, tn);
	}
	
	/**
	 * 返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so any screen returning 30 marks the pay key as set.
		// The change is written to the cached user info and saved again through setUser.
		if(resultCode==30){//设置支付密码返回
			paymentPwdText.setVisibility(View.GONE);
			hongbaoEdit.setVisibility(View.VISIBLE);
			VehicleApp.getInstance().getUserInfo().setHavePayKey(true);
			VehicleApp.getInstance().setUser(VehicleApp.getInstance().getUserInfo());
		}
		// The base class still receives every result after this check.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_payment_pwd:
			// Opens password setup with request code 2; onActivityResult keys on the result code
			// instead.
			Intent intent = new Intent(this, MySetPaymentPasswordOne_newActivity.class);
			intent.putExtra("typepwd", "setpwd");
			startActivityForResult(intent, 2);
			break;
		case R.id.order_commit_btn:
			// The whole commit path, including the analytics event, runs only when the network is
			// available.
			if(CommonUtils.isNetworkAvailable(OrderCommitActivity.this)){
				// hongbaoPayLayout becomes visible only after refreshHongbao has seen a positive
				// balance, so that case goes through account payment.
				if(hongbaoPayLayout.getVisibility()==View.VISIBLE){
					ArrayList<HashMap<String, String>> listJSON = new ArrayList<HashMap<String, String>>();
					// An entry is added only for a positive amount; if both amounts are 0, the
					// list sent is empty.
					if(hongbaoDeduct>0){
						HashMap<String, String> hongbaoEntry = new HashMap<String, String>();
						hongbaoEntry.put("money",hongbaoDeduct+"");
						hongbaoEntry.put("way","3001");
						listJSON.add(hongbaoEntry);
					}
					if(balanceAmount>0){
						HashMap<String, String> balanceEntry = new HashMap<String, String>();
						balanceEntry.put("money",balanceAmount+"");
						balanceEntry.put("way","1001");
						listJSON.add(balanceEntry);
					}
				
					payByAccount(listJSON);
					
				}else{
					pay();
				}
				
				MobclickAgent.onEvent(OrderCommitActivity.this,"PAY_pay");

			}
			
			break;
		default:
			break;
		}
	}
	
	/********************鸿包支付**********************/
	
	/**
	 *账户余额支付
	 */
	private void payByAccount(ArrayList<HashMap<String, String>> listJSON) {
		// Checks run in order: pay key set (field visible), password not blank, password valid.
		// Only the last passing check sends a request.
		if (hongbaoEdit.getVisibility() == View.GONE) {
			CommonUtils.showToast(this, getResources().getString(R.string.bind_pay_pwd));
		} else if (TextUtils.isEmpty(hongbaoEdit.getText().toString().trim())) {
			CommonUtils.showToast(this, getResources().getString(R.string.input_pay_pwd));
		} else if (CommonUtils.isValidPayPassword(hongbaoEdit.getText().toString().trim())) {
			ArrayList<AccountsByAAInfoVO> listVO = new ArrayList<AccountsByAAInfoVO>();
			for (HashMap<String, String> map : listJSON) {
				AccountsByAAInfoVO vo = new AccountsByAAInfoVO();
				// The money strings were built from ints in onClick, so parseInt reads them back
				// unchanged.
				vo.setAmount(Integer.parseInt(map.get("money")));
				vo.setOmsOrderId(omsOrderId);
				vo.setDescription(commodityName + "");
				// Every entry carries the same trimmed password and order id; only the amount and
				// way differ.
				vo.setPayPassword(hongbaoEdit.getText().toString().trim());
				vo.setAccountPayWay(map.get("way"));
				listVO.add(vo);
			}
			// Sent as a JSON array with one object per entry, which is "[]" when the list is
			// empty.
			String json = JSON.toJSONString(listVO);
			Request request = new Request();
			request.setUrl("https://app.service.example/user/v1/rest/pay/payByAAaccount");
			request.setRequestMethod(Request.METHOD_POST);
			request.setDataType(Request.CONTENT_JSON);
			request.setBody(json);

			if (CommonUtils.isNetworkAvailable(this)) {
				RequestExecutor executor = new RequestExecutor(this);
				executor.execute(request, new AccountPayCallback(this));
			}
		} else {
			// Reached when the password is non-blank but fails CommonUtils.isValidPayPassword.
			CommonUtils.showToast(this, getResources().getString(R.string.input_pay_right_pwd));
		}
		
	}
}
