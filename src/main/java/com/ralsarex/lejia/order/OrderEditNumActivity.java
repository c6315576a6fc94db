/*
 * Lets the user change how many units of an existing order to buy before committing it.
 * prepareData reads the order from the launching intent, and initLayout shows it. The plus and
 * minus buttons change count and redisplay the total, scaled from the original payAmount and
 * saleVolume. Submitting sends the new count to the server with a PUT. On a finished response it
 * opens OrderCommitActivity with the recomputed total and count, while connection errors become
 * toasts through handStatusCode.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.my.MyPhoneActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.HashMap;

/**
 * 修改服务数量界面
 */
public class OrderEditNumActivity extends VehicleActivity {
	private TextView tv_name;
	private TextView tv_desc;
	private TextView tv_price;
	private TextView tv_phone;
	private TextView tv_change_phone;
	private Button btn_submit;
	private ImageView iv_add;
	private ImageView iv_minus;
	private EditText et_count;
	private String username;
	private String phone;
	private String desc;
	private String name;
	/**
	 * Current unit count; the minus button is disabled at 1, so clicks keep it at 1 or above.
	 */
	private int count;// 数量
	private int singlePrice;// 单价
	/**
	 * Total passed in as payAmount; the shown and submitted totals are scaled from it.
	 */
	private int price;// 总金额
	private TextView commentText;
	private String remark;
	/* 接收到的订单id */
	private String orderId;
	/* 接收到的服务类别 */
	private String typeCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ljq_buy_two);
		super.initTop();
		setTitle("提交订单");

		prepareData();
		initLayout();
	}

	private void prepareData() {
		VehicleApp.getInstance().addActivity(this);

		orderId = getIntent().getStringExtra("orderId");
		name = getIntent().getStringExtra("sellerName");
		desc = getIntent().getStringExtra("commodityName");
		// A missing payAmount gives 0, and a missing saleVolume gives a count of 1 before any
		// edit.
		price = getIntent().getIntExtra("payAmount", 0);
		count = getIntent().getIntExtra("saleVolume", 1);
		phone = getIntent().getStringExtra("contactsPhone");
		remark = getIntent().getStringExtra("remark");
		typeCode = getIntent().getStringExtra("typeCode");
		// Integer division: a payAmount of 1000 with count 3 gives 333; totals are computed from
		// payAmount instead.
		singlePrice = getIntent().getIntExtra("payAmount", 0) / count;
	}

	private void initLayout() {
		btn_submit = (Button) findViewById(R.id.btn_submit);

		iv_add = (ImageView) findViewById(R.id.iv_add);
		iv_minus = (ImageView) findViewById(R.id.iv_minus);
		et_count = (EditText) findViewById(R.id.et_count);
		// 此界面不提供修改手机号
		tv_change_phone = (TextView) findViewById(R.id.tv_change_phone);
		tv_change_phone.setVisibility(View.GONE);

		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_desc = (TextView) findViewById(R.id.tv_desc);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		commentText = (TextView) findViewById(R.id.comment_text);
		// A missing remark is shown as blank text.
		if (null == remark) {
			remark = "";
		}
		commentText.setText(remark);

		// The minus button starts enabled only when the order already holds more than one unit.
		if (count > 1) {
			iv_minus.setImageResource(R.drawable.wb_submit_minus);
			iv_minus.setEnabled(true);
		}
		else {
			iv_minus.setEnabled(false);
		}

		tv_name.setText(name);
		tv_desc.setText(desc);
		tv_price.setText("￥" + StringUtils.decimalFormatPrice(price));
		tv_phone.setText(phone);
		et_count.setText(count + "");

		tv_change_phone.setOnClickListener(this);
		iv_add.setOnClickListener(this);
		iv_minus.setOnClickListener(this);
		btn_submit.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.iv_add:
			count++;
			et_count.setText(count + "");
			// Going from 1 to 2 is the only step that can leave minus disabled, so it is
			// re-enabled just there.
			if (count == 2) {
				iv_minus.setImageResource(R.drawable.wb_submit_minus);
				iv_minus.setEnabled(true);
			}
			tv_price.setText("￥" + StringUtils.decimalFormatPrice(totalPrice()));
			break;

		case R.id.iv_minus:
			count--;
			et_count.setText(count + "");
			// Reaching 1 disables minus, which keeps count from dropping below 1.
			if (count == 1) {
				iv_minus.setImageResource(R.drawable.wb_submit_minus_enable);
				iv_minus.setEnabled(false);
			}
			tv_price.setText("￥" + StringUtils.decimalFormatPrice(totalPrice()));
			break;

		case R.id.tv_change_phone:
			launch(MyPhoneActivity.class);
			break;

		case R.id.btn_submit:
			orderEdit();
			break;

		default:
			break;
		}
	}

	/**
	 * 修改订单数量
	 */
	private void orderEdit() {
		Request req = new Request();
		// The new count goes as a query parameter on a PUT to this order's edit path.
		req.setUrl("http://app.example/user/rest/orders/" + orderId + "/edit?" + "count=" + String.valueOf(count));
		req.setRequestMethod(Request.METHOD_PUT);

		HashMap<String, String> reqHeaders = PubUtils.getSessionReqHeaderReqiredLogin(this);
		// Without session headers no request is made and the screen stays as it is.
		if (reqHeaders != null) {

			req.setHeaderMap(reqHeaders);
			Action action = new Action(this);
			action.execute(req, new OnResponseListener() {

				@Override
				public void onResponseFzzError(Request req, Response.ErrorMsg errMsg) {
				}

				@Override
				public void onResponseFinished(Request req, Response resp) {
					// The next screen gets the new count and the total recomputed by totalPrice,
					// and the order id moves to the key omsOrderId.
					Intent intent = new Intent();
					intent.setClass(OrderEditNumActivity.this, OrderCommitActivity.class);
					intent.putExtra("sellerName", name);
					intent.putExtra("commodityName", desc);
					// Sends the recomputed total, payAmount scaled to the new count.
					intent.putExtra("payAmount", totalPrice());
					intent.putExtra("saleVolume", count);
					intent.putExtra("omsOrderId", orderId);
					intent.putExtra("typeCode", typeCode);
					startActivity(intent);

					showToast("修改数据成功\r\n 响应数据为：" + resp.getResponseCode());
				}

				@Override
				public void onResponseDataError(Request req) {
					// JSON数据解析为BEAN错误
					showToast("解析数据时，出问题了...");
				}

				@Override
				public void onResponseConnectionError(Request req, int errorCode) {
					handStatusCode(errorCode);
				}
			});
		}
	}

	/**
	 * Scales the original total by count relative to the original saleVolume, which is read again
	 * from the intent; the long cast keeps price times count from overflowing int. Example:
	 * payAmount 1000 with saleVolume 3 and count 4 gives 4000 / 3 = 1333, truncated.
	 */
	private int totalPrice() {
		int saleVolume = getIntent().getIntExtra("saleVolume", 1);
		return (int) ((long) price * count / saleVolume);
	}

	/**
	 * Maps RequestError codes to messages; any other code gets the generic failure toast.
	 */
	private void handStatusCode(int errorCode) {
		switch (errorCode) {
		case RequestError.NETWORK_UNAVAILABLE:
			showToast("没网络...，请检查下网络设置吧");
			break;

		case RequestError.INVALID_REQUEST:
			showToast("传参不对呢");
			break;

		case RequestError.SERVER_ERROR:
			showToast("平台响应出什么问题了...");
			break;

		case RequestError.PARSE_ERROR:
			showToast("平台数据格式不对或解析时出问题了...");
			break;

		default:
			showToast("请求失败，可能是,,,,,");
			break;
		}
	}
}
