/*
 * Lets the user request a refund for the order whose id comes in the intent extra "OrderId". On
 * opening it asks the server for what was paid, with RefundPaidCallback receiving the reply.
 * Tapping the reason row fetches the reason list and RefundReasonCallback handles it, while
 * tapping apply posts refundApplyVO with the chosen refundCode and remark. addPaymentViews and
 * showReasonDialog read lists that this class never assigns, so paidDetailList, refundableList and
 * refundReasonList must be filled before those methods are called.
 */
package com.ralsarex.lejia.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.pay.requestbean.RefundApplyVO;
import com.ralsarex.lejia.bean.pay.responsebean.PaidDetailVO;
import com.ralsarex.lejia.bean.pay.responsebean.PaidVO;
import com.ralsarex.lejia.bean.pay.responsebean.RefundReasonVO;
import com.ralsarex.lejia.bean.pay.responsebean.RefundVO;
import com.ralsarex.lejia.bean.pay.responsebean.RefundableVO;
import com.ralsarex.lejia.pay.dataparser.RefundApplyParser;
import com.ralsarex.lejia.pay.dataparser.RefundPaidParser;
import com.ralsarex.lejia.pay.dataparser.RefundReasonParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class RefundApplyActivity extends VehicleActivity {
	private LinearLayout llPaymentType;
	private LinearLayout llRefundType;
	private RelativeLayout rlReasonChoose;
	TextView tvAmount;
	TextView tvReasonHint;
	TextView tvReason;
	EditText etReason;
	private Button btnApply;
	/**
	 * Used as a path segment in the paid and apply URLs; a null id is appended as the text "null".
	 */
	String orderId;
	RefundVO refundVO;
	ArrayList<RefundableVO> refundableList;
	PaidVO paidVO;
	ArrayList<PaidDetailVO> paidDetailList;
	ArrayList<RefundReasonVO> refundReasonList;
	/**
	 * Submitted as is if the user never picks a reason.
	 */
	String refundCode = "1001";
	/**
	 * Stays null unless the free-text box is visible when the user submits.
	 */
	private String remark;
	private RefundApplyVO refundApplyVO;

	private void initViews() {

		tvAmount = (TextView) findViewById(R.id.tv_amount);
		llPaymentType = (LinearLayout) findViewById(R.id.ll_payment_type);
		llRefundType = (LinearLayout) findViewById(R.id.ll_refund_type);
		rlReasonChoose = (RelativeLayout) findViewById(R.id.rl_reason_choose);
		tvReasonHint = (TextView) findViewById(R.id.tv_reason_hint);
		tvReason = (TextView) findViewById(R.id.tv_reason);
		etReason = (EditText) findViewById(R.id.et_reason);
		rlReasonChoose.setOnClickListener(this);
		// The free-text box starts hidden, so its content becomes the remark only after something
		// makes it visible.
		etReason.setVisibility(View.GONE);

		btnApply = (Button) findViewById(R.id.btn_apply);
		btnApply.setOnClickListener(this);
	}

	/**
	 * 提交退款申请
	 */
	private void submitRefund() {
		// Hidden text is ignored, and the remark from an earlier submit is kept.
		if (etReason.getVisibility() == View.VISIBLE) {
			remark = etReason.getText().toString();
		}
		// The same request object, created once in onCreate, is reused and overwritten on every
		// submit.
		refundApplyVO.setRefundCode(refundCode);
		refundApplyVO.setRemark(remark);
		RefundApplyParser parser = new RefundApplyParser();
		String json = JSON.toJSONString(refundApplyVO);
		Request request = new Request();
		StringBuffer url = new StringBuffer();
		url.append("https://server.example/user/v1/rest")
				.append("/refund")
				.append("/").append(orderId)
				.append("/apply");
		request.setUrl(url.toString());
		request.setParser(parser);
		request.setMethod(Request.METHOD_POST);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(json);
		request.prepare();
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor exec = new RequestExecutor(this);
			exec.execute(request, new RefundApplyCallback(this));
		}
	}

	/**
	 * Reasons are fetched again on every tap of the reason row, not cached.
	 */
	private void requestRefundReasons() {
		RefundReasonParser parser = new RefundReasonParser();
		Request request = new Request();
		request.setParser(parser);
		StringBuffer url = new StringBuffer();
		url.append("https://server.example/user/v1/rest")
				.append("/refund")
				.append("/reason");
		request.setUrl(url.toString());
		request.prepare();
		request.setMethod(Request.METHOD_GET);
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor exec = new RequestExecutor(this);
			exec.execute(request, new RefundReasonCallback(this));
		}
	}

	private void requestPaidList() {
		RefundPaidParser parser = new RefundPaidParser();
		Request request = new Request();
		StringBuffer url = new StringBuffer();
		url.append("https://server.example/user/v1/rest")
				.append("/refund").append("/")
				.append(orderId)
				.append("/paid");
		request.setUrl(url.toString());
		request.setParser(parser);
		request.setMethod(Request.METHOD_GET);
		request.prepare();
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor exec = new RequestExecutor(this);
			exec.execute(request, new RefundPaidCallback(this));
		}
	}

	// 退款原因 具体 弹窗
	protected void showReasonDialog() {
		// An empty list gives an empty dialog with no choices.
		int len = refundReasonList.size();
		String[] reasons = new String[len];
		// Default codes, overwritten by the server's codes. With 10 reasons, copyOf grows the
		// array to 10 and the loop fills every slot. With 3 reasons, slots 0 to 2 are replaced and
		// slots 3 to 7 keep their defaults but match no shown reason.
		String[] refundCodes = new String[] { "1001", "1002", "1003", "1004",
				"1005", "1006", "1007", "1008" };
		if (len > refundCodes.length) {
			refundCodes = Arrays.copyOf(refundCodes, len);
		}
		for (int i = 0; i < len; i++) {
			reasons[i] = refundReasonList.get(i).getReason();
			refundCodes[i] = refundReasonList.get(i).getCode();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Index 0 starts checked in the list, but refundCode changes only when the listener
		// handles a choice.
		builder.setTitle("请选择原因")
				.setSingleChoiceItems(reasons, 0,
						new RefundReasonChoiceListener(this, reasons,
								refundCodes));
		builder.show();
	}

	// type 1：收款类型 2：退款类型
	protected void addPaymentViews(int type) {
		LayoutInflater inflater = LayoutInflater.from(this);
		if (type == 1) {
			int len = paidDetailList.size();
			for (int i = 0; i < len; i++) {
				View view = inflater.inflate(R.layout.refund_apply_item, null);
				TextView tvQizhong = (TextView) view
						.findViewById(R.id.tv_qizhong);
				TextView tvDesc = (TextView) view
						.findViewById(R.id.tv_payment_desc);
				TextView tvAmount = (TextView) view
						.findViewById(R.id.tv_payment_amount);
				TextView tvRefundFlag = (TextView) view
						.findViewById(R.id.tv_payment_flag);
				// Only the first row shows the label; later rows use INVISIBLE rather than GONE,
				// so they keep its space and the columns stay aligned.
				if (i == 0) {
					tvQizhong.setVisibility(View.VISIBLE);
				} else {
					tvQizhong.setVisibility(View.INVISIBLE);
				}
				tvDesc.setText(paidDetailList.get(i).getPayTypeDesc());// 支付的desc
				// The stored amount is divided by 100 through AmountFormatter before "元" is
				// appended.
				tvAmount.setText(AmountFormatter.divide(
						paidDetailList.get(i).getAmount(), "100") + "元");
				// The flag appears only on payments that cannot be refunded.
				if (paidDetailList.get(i).isCanRefund()) {
					tvRefundFlag.setVisibility(View.GONE);
				} else {
					tvRefundFlag.setVisibility(View.VISIBLE);
				}
				llPaymentType.addView(view);
			}
		} else if (type == 2) {
			int len = refundableList.size();
			for (int i = 0; i < len; i++) {
				View view = inflater.inflate(R.layout.refund_apply_item, null);
				TextView tvQizhong = (TextView) view
						.findViewById(R.id.tv_qizhong);
				TextView tvDesc = (TextView) view
						.findViewById(R.id.tv_payment_desc);
				TextView tvAmount = (TextView) view
						.findViewById(R.id.tv_payment_amount);
				TextView tvRefundFlag = (TextView) view
						.findViewById(R.id.tv_payment_flag);
				// Refund rows never show the label or the flag.
				tvQizhong.setVisibility(View.INVISIBLE);
				tvDesc.setText(refundableList.get(i).getPayTypeDesc());// 支付的desc
				tvAmount.setText(AmountFormatter.divide(
						refundableList.get(i).getAmount(), "100") + "元");
				tvRefundFlag.setVisibility(View.GONE);

				llRefundType.addView(view);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_reason_choose:
			requestRefundReasons();
			break;
		case R.id.btn_apply:
			submitRefund();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refund_apply);
		initTop();
		setTitle(R.string.refund_apply);
		// The key is "OrderId" with a capital O, and the caller must match it exactly.
		orderId = getIntent().getStringExtra("OrderId");
		refundApplyVO = new RefundApplyVO();
		initViews();
		// Only the paid list is requested at start; reasons are loaded when the reason row is
		// tapped.
		requestPaidList();
	}
}
