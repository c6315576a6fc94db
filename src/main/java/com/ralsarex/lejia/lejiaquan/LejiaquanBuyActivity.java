/*
 * Lets the user pick a quantity of one priced item and posts a purchase order for it. The item's
 * name, description, price, shop and SKU come from the launching Intent, and the order's contact
 * name and phone come from the logged-in user. The plus and minus buttons change count, enable or
 * disable minus, and redraw unitPrice × count. Submit disables its button, posts the order when
 * the network is up, and onResume or a network failure enables the button again.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.util.PriceUtils;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.order.requestbean.CreateOrderParaVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.umeng.analytics.MobclickAgent;

/**
 * 购买页面,待废弃
 */
@Deprecated
public class LejiaquanBuyActivity extends VehicleActivity {
	// 减
	ImageView minusButton;
	//提交
	Button submitButton;
	//跳转用intent
	Intent intent;
	//单价前的货币符号
	String moneySign;

	//购买份数
	int count = 1;
	//单价
	int unitPrice = 0;
	//总金额
	int totalPrice = 0;
	
	/**
	 * Mirrors count. A CountTextWatcher and a FocusChangeListener are attached to it in initViews.
	 */
	EditText countEdit;
	String name, price;
	//最少购买的数量
	int minCount = 1;
	//最多
	private int maxCount = 100;
	//显示减
	private int minusThreshold = 2;
	//最大长度
	private int maxLength = 40;
	
	/**
	 * Replaced by the "skuId" Intent extra in loadIntentData, so it may become null if the extra
	 * is absent.
	 */
	private String skuId = "623454759042345";
	private String shopId;
	String catalogId;
	
	String typeCode;

	// view
	private ImageView addButton;

	private TextView nameText, descText;
	TextView priceText;

	// value
	String shopName;
	private String desc;
	//折扣
	int discount = 0;
	//以下来自用户信息
	private String phone, nickName;

	/**
	 * 加载传递过来的intent数据
	 */
	private void loadIntentData() {
		// Registers this screen with the application's finish list.
		VehicleApp.getInstance().addFinishActivity(this);

		this.moneySign = this.getResources().getString(R.string.money_sign);
		this.name = this.getIntent().getStringExtra("name");
		this.desc = this.getIntent().getStringExtra("desc");
		this.price = this.getIntent().getStringExtra("price");
		this.shopName = this.getIntent().getStringExtra("shopName");
		this.shopId = this.getIntent().getStringExtra("shopId");
		this.skuId = this.getIntent().getStringExtra("skuId");
		this.typeCode = this.getIntent().getStringExtra("typeCode");

		// The "price" extra must be a whole-number string. A missing or non-numeric extra makes
		// parseInt throw. Both prices start equal because count starts at 1.
		this.unitPrice = Integer.parseInt(this.price);
		this.totalPrice = Integer.parseInt(this.price);
		
		
		// The extra is read under the key "catelogId".
		this.catalogId = this.getIntent().getStringExtra("catelogId");
	}


	/**
	 * 初始化组件
	 */
	private void initViews() {
		this.submitButton = (Button) this.findViewById(R.id.btn_submit);
		this.addButton = (ImageView) this.findViewById(R.id.iv_add);
		this.minusButton = (ImageView) this.findViewById(R.id.iv_minus);
		
		this.countEdit = (EditText) this.findViewById(R.id.et_count);
		
		this.nameText = (TextView) this.findViewById(R.id.tv_name);
		this.descText = (TextView) this.findViewById(R.id.tv_desc);
		this.priceText = (TextView) this.findViewById(R.id.tv_price);
		

		// On entry count (1) equals minCount (1), so minus starts disabled.
		if (this.count > this.minCount) {
			this.minusButton.setImageResource(R.drawable.wb_submit_minus);
			this.minusButton.setEnabled(true);
		} else {
			this.minusButton.setEnabled(false);
		}

		// Without a logged-in user, phone and nickName stay null and are sent as null.
		if (VehicleApp.getInstance().getLoginUser() != null) {
			this.phone = VehicleApp.getInstance().getLoginUser().getPhone();
			this.nickName = VehicleApp.getInstance().getLoginUser()
					.getNickName();
		}

		this.nameText.setText(this.name);
		this.descText.setText(this.desc);
		this.priceText.setText(this.moneySign
				+ PriceUtils.formatPrice(this.unitPrice));

		this.addButton.setOnClickListener(this);
		this.minusButton.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
		
		this.countEdit.addTextChangedListener(new CountTextWatcher(this));
		this.countEdit.setOnFocusChangeListener(new FocusChangeListener(this));
	}

	/**
	 * 提交订单
	 */
	private void submitOrder() {
		CreateOrderParaVO orderPara = new CreateOrderParaVO();
	
		orderPara.setContacts(this.nickName);
		orderPara.setLat(VehicleApp.getInstance().getVehicleLat() + "");
		orderPara.setLng(VehicleApp.getInstance().getVehicleLng() + "");
		orderPara.setContaceNumber(this.phone);
		// Concatenating with "" turns a null description into the text "null" instead of leaving
		// it null.
		orderPara.setCustomRemark(this.desc + "");
		orderPara.setSkuId(this.skuId);
		orderPara.setSellerName(this.shopName + "");
		orderPara.setSellerId(this.shopId + "");

		orderPara.setCount(this.count);

		String requestBody = JSON.toJSONString(orderPara);
		Request request = new Request();
		request.setUrl("https://app.service.example/user/v1/rest/orders");
		request.setMethod(Request.METHOD_POST);
		request.setBodyType(Request.CONTENT_JSON);
		request.setBody(requestBody);

		// CreateOrderCallback serves as the response parser. OrderResponseCallback handles the
		// outcome.
		request.setParser(new CreateOrderCallback());

		// With no network the method shows a message and returns without sending. The submit
		// button, disabled in onClick, is enabled again so the user can retry.
		if(!CommonUtils.checkNetwork(this)) {
			this.submitButton.setEnabled(true);
			return;
		}
		RequestExecutor executor = new RequestExecutor(this);
		// No progress view is shown for the request.
		executor.setShowProgress(false);
		executor.execute(request, new OrderResponseCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		//让输入框失去焦点
		this.countEdit.clearFocus();
		// Focus is cleared first, so the edit box's focus listener runs before the count changes.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.btn_submit:
			MobclickAgent.onEvent(this, "PROBUY_submitorder");
			// Disabled before sending so a second tap cannot post a duplicate order. It is enabled
			// again in onResume or after a network failure.
			this.submitButton.setEnabled(false);
			this.submitOrder();

			break;
		case R.id.iv_add:
			// Changes the count in steps of minCount (1). setText also notifies the
			// CountTextWatcher.
			this.count += this.minCount;
			this.countEdit.setText(count + "");
			
			// Going from 1 to minusThreshold (2) is the moment minus becomes usable again.
			if(this.count == this.minusThreshold) {
				this.minusButton.setImageResource(R.drawable.wb_submit_minus);
				this.minusButton.setEnabled(true);
			}
			// Example: with a unit price of 500 and a count of 3, the total becomes 1500, then
			// PriceUtils formats it.
			this.totalPrice = this.unitPrice * this.count;
			this.priceText.setText(this.moneySign
					+ PriceUtils.formatPrice(this.totalPrice));
			MobclickAgent.onEvent(this, "PROBUY_add");
			break;
		case R.id.iv_minus:
			this.count -= this.minCount;
			this.countEdit.setText(count + "");
			
			// Reaching minCount disables minus, so the count cannot drop below 1 through this
			// button.
			if(this.count == this.minCount) {
				this.minusButton.setImageResource(R.drawable.wb_submit_minus_enable);
				this.minusButton.setEnabled(false);
			}
			this.totalPrice = this.unitPrice * this.count;
			this.priceText.setText(this.moneySign
					+ PriceUtils.formatPrice(this.totalPrice));
			MobclickAgent.onEvent(this, "PROBUY_sub");
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.ljq_buy);
		super.initTop();
		this.setTitle(this.getString(R.string.wb_submit));
		// Intent data must load before initViews, which shows name, desc and unitPrice.
		loadIntentData();
		this.initViews();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-reads the user on return, so an order sent afterwards uses the current login.
		if (VehicleApp.getInstance().getLoginUser() != null) {
			this.phone = VehicleApp.getInstance().getLoginUser().getPhone();
			this.nickName = VehicleApp.getInstance().getLoginUser()
					.getNickName();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables the submit button that onClick disabled, so returning to this screen allows
		// another submit.
		this.submitButton.setEnabled(true);
	}
}
