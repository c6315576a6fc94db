/*
 * Shows the user's profile: level and experience scale, points, virtual coins, payment-password
 * state, nickname and phone, with rows that open screens to change each of them. The user comes
 * from the app's cached copy, or, when the flag extra is "isQuery", from a GET request whose reply
 * goes to UserInfoCallback. showUserInfo copies the user into the views, attaches layout listeners
 * and registers a coin_exchange broadcast receiver. onActivityResult writes values returned by
 * other screens back into user and the app. onEvent reloads the user when its MessageEvent code
 * arrives on EventBus, and onDestroy undoes both registrations.
 */
package com.ralsarex.lejia.my;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * 我的个人信息界面
 * 
 */
public class MyPersonalInfoActivity extends VehicleActivity {
	private TextView vipLevel;
	TextView vipPoint;
	private TextView vipPointNew, vipLeft, vipRight;
	ImageView vipLine,vipLine2;
	private TextView vipNo1,vipNo2,vipIntervalNo1,vipIntervalNo2,vipIntervalNo3;	
	private TextView pwdSettingText, pointNoText;
	private RelativeLayout moneyExchangeLayout;
	TextView moneyNoText;
	private RelativeLayout paymentPwdSetLayout;
	private TextView payPwdText;
	private RelativeLayout usernameChangeLayout;
	private TextView usernameText;
	private RelativeLayout passwordChangeLayout, phoneChangeLayout;
	private TextView phoneText;
	/**
	 * The profile being shown. When no user is cached it is replaced by an empty User, so the
	 * getters in showUserInfo have an object to read.
	 */
	User user;
	VehicleApp app;
	private boolean hasUser = true;
	/**
	 * Current, previous-level and next-level experience. showUserInfo copies them from user before
	 * it attaches the layout listeners.
	 */
	int exp;
	int previousExp;
	int nextExp ;
	int x = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_personal_info);
		//注册event
		EventBus.getDefault().register(this);
		// 初始化界面
		initViews();
		// A non-empty flag other than "isQuery" neither loads nor shows user data.
		String flag = getIntent().getStringExtra("flag");
		// 得到用户信息
		if(!TextUtils.isEmpty(flag)){
			if (flag.equals("isQuery")) {
				loadUserInfo();
			}
		}else{
		   app = VehicleApp.getInstance();
			user = app.getUserInfo();
			if (user == null) {// 添加该控制，否则会空指针
				user = new User();
				hasUser = false;
			}

			showUserInfo();
		}
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		super.initTop();
		super.setTitle(getString(R.string.title_personal_info));
		// user vip & point label
		vipLevel = (TextView) findViewById(R.id.my_vip_level);
		vipPoint = (TextView) findViewById(R.id.my_vip_point);
		vipPointNew = (TextView) findViewById(R.id.my_vip_point_new);
		vipLeft = (TextView) findViewById(R.id.vip_left);
		vipRight = (TextView) findViewById(R.id.vip_right);
		vipLine = (ImageView) findViewById(R.id.vip_line);
		
		vipLine2 = (ImageView) findViewById(R.id.vip_line2);
		//vip Sequence Number
		vipNo1 = (TextView) findViewById(R.id.vip_no1);
		vipNo2 = (TextView) findViewById(R.id.vip_no2);
		vipIntervalNo1 = (TextView) findViewById(R.id.vip_interval_no1);
		vipIntervalNo2 = (TextView) findViewById(R.id.vip_interval_no2);
		vipIntervalNo3 = (TextView) findViewById(R.id.vip_interval_no3);
		//password & point change
		pwdSettingText = (TextView) findViewById(R.id.tv_pwd_setting);// 登录密码
		pointNoText = (TextView) findViewById(R.id.my_point_no);
		// money exchange
		moneyExchangeLayout = (RelativeLayout) findViewById(R.id.money_exchange_layout);
		moneyNoText = (TextView) findViewById(R.id.my_money_no);
		// payment password set
		paymentPwdSetLayout = (RelativeLayout) findViewById(R.id.payment_pwd_set_layout);
		payPwdText = (TextView) findViewById(R.id.my_pay_pwd_text);
		// user info change
		usernameChangeLayout = (RelativeLayout) findViewById(R.id.username_change_layout);
		usernameText = (TextView) findViewById(R.id.my_username_text);

		passwordChangeLayout = (RelativeLayout) findViewById(R.id.password_change_layout);

		phoneChangeLayout = (RelativeLayout) findViewById(R.id.phone_change_layout);
		phoneText = (TextView) findViewById(R.id.my_phone_text);

		// add listeners to layouts
		moneyExchangeLayout.setOnClickListener(this);
		paymentPwdSetLayout.setOnClickListener(this);
		usernameChangeLayout.setOnClickListener(this);
		passwordChangeLayout.setOnClickListener(this);
		phoneChangeLayout.setOnClickListener(this);

		// A login user in state "9" shows the login-password row as Set, otherwise as Modify.
		// onClick later compares this label to choose between the setting and the changing screen.
		if(VehicleApp.getInstance().getLoginUser()!=null&&"9".equals(VehicleApp.getInstance().getLoginUser().getState())){
			pwdSettingText.setText(R.string.set);
		}else{
			pwdSettingText.setText(R.string.modify);
		}
	}
	/**
	 * Global layout listeners run after the views have been laid out, when their measured sizes
	 * are known.
	 */
	private void registerLayoutListeners(){
		vipPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ExpBarLayoutListener(this));
		vipLine.getViewTreeObserver().addOnGlobalLayoutListener(
				new VipLineLayoutListener(this));
	}
	/**
	 * 获取用户信息
	 */
	private void loadUserInfo() {
		GetUserParser parser = new GetUserParser();
		Request request = new Request();

		request.setUrl("https://app.example/user/v1/rest/users");
		if (CommonUtils.checkNetwork(this)) {
			request.setMethod(Request.METHOD_GET);
			request.setParser(parser);
			new RequestExecutor(this).execute(request, new UserInfoCallback(this));
		}
	}

	/**
	 * 展示用户信息
	 */
	final void showUserInfo() {
		// vip & point label
		exp = user.getExp();
		previousExp = user.getPreviousExp();
		nextExp = user.getNextExp();
		registerLayoutListeners();
		vipLeft.setText(user.getPreviousLevel());
		vipRight.setText(user.getNextLevel());
		vipPointNew.setText(String.valueOf(exp));
		vipLevel.setText(user.getLevel());
		//vip Sequence Number
		vipNo1.setText(String.valueOf(previousExp));
		// The scale labels split the range from previousExp to nextExp into quarters using integer
		// division. For 100 and 300, interval1 is 200, interval2 is 150 and interval3 is 250.
		int interval1 = (nextExp+previousExp)/2;
		vipNo2.setText(String.valueOf(nextExp));
		vipIntervalNo2.setText(String.valueOf(interval1));
		int interval2 = (interval1+previousExp)/2;
		vipIntervalNo1.setText(String.valueOf(interval2));
		int interval3 = (nextExp+interval1)/2;
		vipIntervalNo3.setText(String.valueOf(interval3));
		
		pointNoText.setText(user.getPoint() + getString(R.string.point_unit));
		moneyNoText.setText(AmountFormatter.formatAmount(user.getCoin())
				+ getString(R.string.money_unit));

		// 是否设置了交易密码
		if (user.isHavePayKey()) {
			payPwdText.setText(R.string.modify);
		} else {
			payPwdText.setText(R.string.has_no_set);
		}
		// 用户名
		usernameText.setText(user.getNickName());

		// 用户注册手机号
		phoneText.setText(AmountFormatter.formatPhone(user.getPhone()));
		// 注册广播
		registerReceiver(refreshReceiver, new IntentFilter("coin_exchange"));
		// Records the registration so that onDestroy unregisters the receiver only if showUserInfo
		// has run.
		receiverRegistered = true;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 with RESULT_OK updates the login-password label and passes success on to
		// this screen's caller. Result code 20 (marked as the nickname return), 30 (payment
		// password now set) and 40 (new phone) are each saved into user and pushed to the app with
		// setUser.
		if (RESULT_OK == resultCode && 1 == requestCode) {
			pwdSettingText.setText(R.string.modify);
			setResult(RESULT_OK);
		} else if (resultCode == 20) {// 修改昵称返回
			String nickName = data.getStringExtra("nickname");
			usernameText.setText(nickName);
			// 更新到本地
			user.setNickName(nickName);
			app.setUser(user);
		} else if (resultCode == 30) {
			payPwdText.setText(R.string.modify);
			user.setHavePayKey(true);
			app.setUser(user);

		} else if (resultCode == 40) {
			String phoneStr = data.getStringExtra("phone");
			phoneText.setText(AmountFormatter.formatPhone(phoneStr));
			// 更新到本地
			user.setPhone(phoneStr);
			app.setUser(user);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		String strSetype = null;
		switch (v.getId()) {
		case R.id.money_exchange_layout:
			if (CommonUtils.checkNetwork(this)) {
				launch(VirtualMoneyActivity.class);
			}
			break;
		case R.id.username_change_layout:
			if (CommonUtils.checkNetwork(this)) {
				intent = new Intent(this, MyUsernameActivity.class);
				intent.putExtra("nickname", user.getNickName());
				startActivityForResult(intent, 100);
			}
			break;
		case R.id.password_change_layout:
			// Decides on the row's current label, which initViews or a request-code-1 result set.
			if (getString(R.string.set).equals(
					pwdSettingText.getText().toString())) {
				startActivityForResult(new Intent(this,
						PwdSettingActivity.class), 1);
			} else {
				if (CommonUtils.checkNetwork(this)) {
					intent = new Intent(this, MyPasswordActivity.class);
					intent.putExtra("phone", user.getPhone());
					startActivity(intent);
				}
			}
			break;
		case R.id.phone_change_layout:
			if (CommonUtils.checkNetwork(this)) {
				startActivityForResult(new Intent(this, MyPhoneActivity.class),
					100);
			}
			break;
		case R.id.payment_pwd_set_layout:
			// With a payment password, the set-and-reset screen opens with str_setype "1". Without
			// one, the set-password screen starts with "0" and request code 2, and
			// onActivityResult reacts only to its result code.
			if (user != null && CommonUtils.checkNetwork(this)) {
				Intent intent_SetPwd = null;
				if (user.isHavePayKey()) {//重置支付密码
					strSetype = "1";
					intent_SetPwd = new Intent(this, SetAndResetPaymentPasswordActivity.class);
					intent_SetPwd.putExtra("str_setype", strSetype);
					launch(intent_SetPwd);
				}else{
					strSetype = "0";
					intent_SetPwd = new Intent(this, MySetPaymentPasswordOne_newActivity.class);
					intent_SetPwd.putExtra("typepwd", "setpwd");
					intent_SetPwd.putExtra("str_setype", strSetype);
					startActivityForResult(intent_SetPwd, 2);
				}
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// 注销广播
		if (receiverRegistered) {
			unregisterReceiver(refreshReceiver);
			receiverRegistered = false;
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Built with this activity; it is registered only in showUserInfo, and receiverRegistered
	 * tracks that.
	 */
	private BroadcastReceiver refreshReceiver = new CoinExchangeReceiver2(this);
	private boolean receiverRegistered;
	//User刷新
    public void onEvent(MessageEvent messageEvent){
    	// EventBus delivers every MessageEvent here, and only the code for this screen triggers a
    	// reload from the server.
    	if(MessageEvent.TAG_REFRESH_USER_MyPersonalInfoActivity == messageEvent.code){
    		loadUserInfo();
    	}
    }

}
