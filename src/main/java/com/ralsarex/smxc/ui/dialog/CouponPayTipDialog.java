/*
 * Chooses how an order is paid, based on the coupon offer the server returns for it. loadOrder
 * stores the order id and fetches the offer. Depending on its use status, it shows this dialog,
 * opens the web payment page directly, or opens the regular pay screen. Once the dialog is shown,
 * confirm takes the web path with the first coupon attached and cancel takes the regular path.
 * Both paths dismiss the dialog.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.view.TintedButton;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.RedPacketActivityVO;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.ui.activity.SmxcPayActivity;

public class CouponPayTipDialog extends NoTitleDialog {
	
	@Bind(R.id.tbtn_confirm)
	TintedButton tbtn_confirm;
	@Bind(R.id.tbtn_cancel)
	TintedButton tbtn_cancel;
	
	private String orderId;
	/**
	 * First coupon of a fetched offer; while it is null, confirmUnionPay appends no coupon
	 * parameters.
	 */
	private RedPacketVO redPacket;

	public CouponPayTipDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_pay_tip);
	}
	
	@OnClick(R.id.tbtn_confirm)
	public void confirmUnionPay() {
		CommonDataRepository.getInstance().loadUrl(getContext(), "kjzf", new ApiCallback<String>(getContext(), false) {

			@Override
			public void onSuccess(String result) {
				// The loaded URL is a prefix. For example, "X" with orderId "42" and a coupon of
				// id 7 and amount 5 gives "X42&unionRedpack=1&couponId=7&discount=5".
				String url = result +
						orderId;
				if (redPacket != null) {
					url += "&unionRedpack=1&couponId=" + redPacket.getRedPacketId()
					+ "&discount=" + redPacket.getAmount();
				}
				Intent intent = new Intent(CouponPayTipDialog.this.getContext(), SynCookieWebActivity.class);
				intent.putExtra("url", url);
				HuijiaUtils.startActivity(CouponPayTipDialog.this.getContext(), intent);
				CouponPayTipDialog.this.dismiss();
			}

			@Override
			public void handleError(String status, String msg) {
				super.handleError(status, msg);
				// The tip is dismissed even when the URL lookup fails.
				CouponPayTipDialog.this.dismiss();
			}
		});
	}
	
	@OnClick(R.id.tbtn_cancel)
	public void otherPay() {
		Intent intent = new Intent();
		intent.setClass(getContext(), SmxcPayActivity.class);
		intent.putExtra("order_id", orderId);
		HuijiaUtils.startActivity(getContext(), intent);
		dismiss();
	}
	
	public void loadOrder(String orderId) {
		// An empty id leaves orderId unchanged and fetches nothing.
		if (!TextUtils.isEmpty(orderId)) {
			this.orderId = orderId;
			ApiClient.getInstance().getFuserApi().getMarketRedPackets(this.orderId)
				.enqueue(new ApiCallback<RedPacketActivityVO>(getContext()) {

					@Override
					public void onSuccess(RedPacketActivityVO result) {
						if (result != null) {
							if (!CollectionUtils.isArrayEmpty(result.getRedPackets())) {
								redPacket = result.getRedPackets()[0];
							}
							// Status "1" shows the tip only when a coupon exists. "2" skips the
							// dialog and opens the web payment. Any other status opens the regular
							// pay screen.
							if ("1".equals(result.getUseStatus())) {
								if (redPacket != null) {
									CouponPayTipDialog.this.show();
								}
							} else if ("2".equals(result.getUseStatus())) {
								confirmUnionPay();
							} else {
								otherPay();
							}
						}
					}
			});
		}
	}
}
