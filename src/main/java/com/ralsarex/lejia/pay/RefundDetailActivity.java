/*
 * Shows the progress of an order's refund, with the order id read from the intent extra "OrderId".
 * onCreate binds the views and sends GET /refund/{id}/detail, with RefundDetailCallback receiving
 * the reply. showDetail draws one row per refundable payment, then the acceptance time and the
 * completion status. It reads refundableList, refundAcceptVO and refundFinishedVO, which are not
 * assigned here and must be set before it runs.
 */
package com.ralsarex.lejia.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.pay.responsebean.RefundAcceptVO;
import com.ralsarex.lejia.bean.pay.responsebean.RefundDetailVO;
import com.ralsarex.lejia.bean.pay.responsebean.RefundFinishedVO;
import com.ralsarex.lejia.bean.pay.responsebean.RefundableVO;
import com.ralsarex.lejia.pay.dataparser.RefundDetailParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;

public class RefundDetailActivity extends VehicleActivity {

	private LinearLayout llRefund;
	private TextView tvApplyTime;
	private ImageView ivCircleIcon;
	private TextView tvRefundStatus;
	private TextView tvRefundTime;
	private TextView tvRefundHint;
	private String orderId;
	/**
	 * This field and the three below are package-private and are not assigned in this class.
	 */
	RefundDetailVO refundDetailVO;
	ArrayList<RefundableVO> refundableList;
	RefundAcceptVO refundAcceptVO;
	RefundFinishedVO refundFinishedVO;

	private void initViews() {
		llRefund = (LinearLayout) findViewById(R.id.ll_refund);
		tvApplyTime = (TextView) findViewById(R.id.tv_apply_time);
		ivCircleIcon = (ImageView) findViewById(R.id.iv_circle_icon);
		tvRefundStatus = (TextView) findViewById(R.id.tv_refund_status);
		tvRefundTime = (TextView) findViewById(R.id.tv_refund_time);
		tvRefundHint = (TextView) findViewById(R.id.tv_refund_hint);
	}

	private void requestDetail() {
		RefundDetailParser parser = new RefundDetailParser();
		Request request = new Request();
		StringBuffer url = new StringBuffer();
		url.append("https://server.example/user/v1/rest")
				.append("/refund").append("/")
				.append(orderId)
				.append("/detail");
		request.setUrl(url.toString());
		request.setParser(parser);
		request.setMethod(Request.METHOD_GET);
		request.prepare();
		// With no network nothing is requested, and the screen keeps its layout defaults.
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor exec = new RequestExecutor(this);
			exec.execute(request, new RefundDetailCallback(this));
		}
	}

	protected void showDetail() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// 显示退款的支付类型信息
		int len = refundableList.size();
		for (int i = 0; i < len; i++) {
			View view = inflater.inflate(R.layout.refund_detail_item, null);
			TextView tvHint = (TextView) view
					.findViewById(R.id.tv_refund_money_hint);
			TextView tvDesc = (TextView) view.findViewById(R.id.tv_refund_desc);
			TextView tvAmount = (TextView) view
					.findViewById(R.id.tv_refund_amount);
			// Only the first row shows the heading; INVISIBLE keeps its space so the rows line up.
			if (i == 0) {
				tvHint.setVisibility(View.VISIBLE);
			} else {
				tvHint.setVisibility(View.INVISIBLE);
			}
			tvDesc.setText(refundableList.get(i).getPayTypeDesc());
			// The amount is divided by 100 through AmountFormatter and then given the suffix "元".
			tvAmount.setText(AmountFormatter.divide(
					refundableList.get(i).getAmount(), "100") + "元");
			llRefund.addView(view);
		}

		tvApplyTime.setText(refundAcceptVO.getAcceptTime() + " 已受理");// 申请时间
		// 退款状态
		if ("0".equals(refundFinishedVO.getFlag())) {
			ivCircleIcon.setImageResource(R.drawable.grey_circle);
			tvRefundStatus.setText(refundFinishedVO.getTitle());
			tvRefundStatus.setTextColor(Color.parseColor("#bbbbbb"));
			// While pending, the finish time is shown as an estimate between "预计" and " 前完成".
			tvRefundTime.setText("预计" + refundFinishedVO.getFinishedTime()
					+ " 前完成");// 退款时间
			tvRefundTime.setTextColor(Color.parseColor("#bbbbbb"));
			tvRefundHint.setVisibility(View.INVISIBLE);
		} else if ("1".equals(refundFinishedVO.getFlag())) {
			ivCircleIcon.setImageResource(R.drawable.yellow_circle);
			tvRefundStatus.setText(refundFinishedVO.getTitle());
			tvRefundStatus.setTextColor(Color.parseColor("#ff8400"));
			tvRefundTime
					.setText(refundFinishedVO.getFinishedTime() + " 已完成");
			tvRefundTime.setTextColor(Color.parseColor("#ff8400"));
			// The hint is shown only once the refund is complete.
			tvRefundHint.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refund_detail);
		initTop();
		setTitle(R.string.refund_detail);
		orderId = getIntent().getStringExtra("OrderId");
		initViews();
		requestDetail();
	}

}
