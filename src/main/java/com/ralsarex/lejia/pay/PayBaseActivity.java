/*
 * Base for payment screens, in which subclasses fill the shared order fields and implement
 * startPayment. handleMessage, the Handler.Callback entry point, takes the server's reply string
 * from msg.obj. A non-empty string is passed to startPayment, and an empty or missing one shows a
 * network error dialog. The outcome comes back through onActivityResult as a pay_result extra. The
 * goto methods then forward the order fields to PaySuccessActivity and finish this screen.
 */
package com.ralsarex.lejia.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 *   支付流程基类
 * 
 * 
 */
public abstract class PayBaseActivity extends VehicleActivity implements
		Handler.Callback {

	/**
	 * The goto methods copy these order fields into extras under the key names that
	 * PaySuccessActivity reads, so renaming a key on one side breaks the other.
	 */
	public int payAmount = 0;
	public String omsOrderId;
	public String typeCode;
	public String sellerName;
	public String commodityName;
	public int saleVolume;
	public String catelogId;
	public Context context = null;
	public int retryCount = 0;
	/**
	 * handleMessage calls isShowing on this dialog first, so it must be assigned before any
	 * message arrives.
	 */
	public ProgressDialog progressDialog = null;
	/**
	 * Passed unchanged as the third argument of startPayment on every non-empty reply.
	 */
	public String uppEnvironment = "00";

	/**
	 * 启动支付
	 * 
	 * @param context
	 * @param req
	 * @param resultCode
	 */
	public abstract void startPayment(Activity context, String req,
			String resultCode);

	/**
	 * 跳转到失败页
	 */
	@SuppressWarnings("boxing")
	public void gotoFailedPage(String failMessage) {
		// Only this path adds failMessage. Like the cancel path, it leaves the activity result at
		// its default, so only gotoSuccessPage reports RESULT_OK to the caller.
		Intent intent = new Intent(PayBaseActivity.this,
				PaySuccessActivity.class);
		intent.putExtra("sellerName", sellerName);
		intent.putExtra("commodityName", commodityName);
		intent.putExtra("omsOrderId", omsOrderId);
		intent.putExtra("saleVolume", saleVolume);
		intent.putExtra("payAmount", payAmount);
		intent.putExtra("typeCode", typeCode);
		intent.putExtra("catelogId", catelogId);
		intent.putExtra("isSuccess", false);
		intent.putExtra("failMessage", failMessage);
		launch(intent);
		finish();
	}

	/**
	 * 跳转到成功页
	 */
	@SuppressWarnings("boxing")
	public void gotoSuccessPage() {
		Intent intent = new Intent(PayBaseActivity.this,
				PaySuccessActivity.class);
		intent.putExtra("sellerName", sellerName);
		intent.putExtra("commodityName", commodityName);
		intent.putExtra("omsOrderId", omsOrderId);
		intent.putExtra("payAmount", payAmount);
		intent.putExtra("typeCode", typeCode);
		intent.putExtra("saleVolume", saleVolume);
		intent.putExtra("catelogId", catelogId);
		intent.putExtra("isSuccess", true);
		// Set before finish so the activity that started this screen receives RESULT_OK in its own
		// onActivityResult.
		setResult(Activity.RESULT_OK);
		launch(intent);
		finish();
	}

	/**
	 * 跳转到支付交易取消页
	 */
	@SuppressWarnings("boxing")
	public void gotoCancelledPage() {
		Intent intent = new Intent(PayBaseActivity.this,
				PaySuccessActivity.class);
		intent.putExtra("sellerName", sellerName);
		intent.putExtra("commodityName", commodityName);
		intent.putExtra("omsOrderId", omsOrderId);
		intent.putExtra("saleVolume", saleVolume);
		intent.putExtra("payAmount", payAmount);
		intent.putExtra("typeCode", typeCode);
		intent.putExtra("catelogId", catelogId);
		intent.putExtra("isSuccess", false);
		launch(intent);
		finish();
	}

	/**
	 * 处理服务器返回结果，启动支付
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// The dialog is dismissed first so that it closes on both the payment branch and the error
		// branch.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Example: an obj of "" fails the length check and shows the error dialog; a non-null obj
		// must be a String or the cast throws.
		if (((msg.obj != null) && (((String) msg.obj).length() != 0))) {// 对返回数据进行分析
			startPayment(PayBaseActivity.this, (String) msg.obj, uppEnvironment);
		} else {// 服务器连接失败
			// 弹出对话框提示
			AlertDialog.Builder abuilder = new AlertDialog.Builder(
					PayBaseActivity.this);
			abuilder.setTitle(getResources().getString(R.string.pay_error_tip));
			abuilder.setMessage(getResources().getString(
					R.string.pay_error_network));
			abuilder.setNegativeButton(getResources().getString(R.string.ok),
					new PayErrorDialogListener(PayBaseActivity.this));
			abuilder.create().show();
		}

		// Returning false lets the Handler also run its own handleMessage after this callback.
		return false;
	}

	/**
	 * 创建Activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = PayBaseActivity.this;
		setContentView(R.layout.order_commit);
	}

	/**
	 * 支付完成回调函数
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the pay_result extra decides the outcome; requestCode and resultCode are not read.
		if (data != null) {
			if (data.getExtras().getString("pay_result") != null) {
				/**
				 * result_str == success 代表支付成功 result_str == fail 代表支付失败
				 */

				String result_str = data.getExtras().getString("pay_result");
				// The comparison ignores case, so "SUCCESS" also counts. "fail" leads to
				// gotoCancelledPage, while "cancel" or any other value leaves this screen open.
				if (result_str.equalsIgnoreCase("success")) {
					// 支付成功跳转到成功页面
					gotoSuccessPage();
				} else if (result_str.equalsIgnoreCase("fail")) {
					// 支付失败，跳转到失败页面
					gotoCancelledPage();
				} else if (result_str.equalsIgnoreCase("cancel")) {
					// 支付交易被取消
				}
			}
		}
	}
}
