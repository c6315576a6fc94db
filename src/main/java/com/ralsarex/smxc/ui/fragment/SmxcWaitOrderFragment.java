/*
 * Shows an order that is waiting to be taken. Once the detail loads, it fills in the appointment
 * time and address, and either resets the animated button (status 91) or starts a countdown seeded
 * from the seconds since the order was placed. The countdown's callbacks switch the screen between
 * the counting, waiting and timed-out texts. Tapping the counter while no countdown runs offers to
 * resend the order. Lifecycle callbacks pause, resume and stop the button and cancel a running
 * countdown.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.view.OrderDetailView;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.util.CountdownTimer;
import com.ralsarex.huijia.ui.view.OrderAnimButton;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.activity.CancelOrderActivity;
import com.ralsarex.smxc.ui.activity.OrderReservationActivity;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SmxcWaitOrderFragment extends BaseOrderStatusFragment implements
		OrderDetailView {
	
    @Bind(R.id.tv_time_count)
	TextView tv_time_count;

	@Bind(R.id.layout_count_bg)
	View countBg;

	@Bind(R.id.tv_order_status)
	TextView tv_order_status;

	@Bind(R.id.oa_btn)
    OrderAnimButton oa_btn;

	@Override
	protected boolean shouldLoadDetail() {
		return true;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public static final int STATE_WAITING = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_smxc_wait_order, container, false);
	}

	@Override
	public void onOrderDetailLoaded(SmxcOrderDetailVO orderDetail) {
		// The detail may arrive after the fragment has been removed, when getView() below could be
		// null.
		if (!isAdded())
			return;
		if (status == 91) {
			oa_btn.reset();
		} else {
			refreshCountdown();
		}
		String appointTime = orderDetail.getAppointTime();
		// Values longer than 16 characters keep only their first 16 plus the suffix 前; for
		// example, a 19-character value drops its last 3. Shorter or empty values are shown
		// unchanged.
		if (!TextUtils.isEmpty(appointTime) && appointTime.length() > 16) {
			appointTime = appointTime.substring(0, 16) + "前";
		}
		((TextView) getView().findViewById(R.id.tv_date)).setText(appointTime);
		((TextView) getView().findViewById(R.id.tv_address)).setText(orderDetail.getLocation());
	}

	@Override
	public void onPause() {
		super.onPause();
		oa_btn.pause();
	}

	@Override
	public void onStart() {
		super.onStart();
		oa_btn.resume();
	}

	@Override
    public void onDestroyView() {
		oa_btn.stop();
		super.onDestroyView();
	}

	@OnClick(R.id.layout_count_bg)
	public void resendOrder() {
		// Taps on the counter are ignored while a countdown is running; the resend prompt appears
		// only when none runs.
		if (countdown != null && countdown.isRunning())
			return;
		final SmxcAlertDialog dialog = new SmxcAlertDialog(getActivity());
		dialog.showMessage("是否重发订单？");
		dialog.setConfirmListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				// Checked again on confirm because a countdown may have started while the dialog
				// was open; in that case the dialog just closes.
				if (countdown != null && countdown.isRunning()) {
				} else {
					refreshCountdown();
					Intent intent = new Intent(getActivity(),
							OrderReservationActivity.class);
					intent.putExtra("data_object", orderDetail);
					startActivity(intent);
				}
				dialog.dismiss();
			}
		});

	}

	@OnClick(R.id.cancel_order)
	public void cancelOrder() {
		if (!TextUtils.isEmpty(orderId)) {
			Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
			intent.putExtra("orderId", orderId);
			startActivity(intent);
		}

	}

	/**
	 * Holds the countdown last started by refreshCountdown; resendOrder and onDestroy check it for
	 * null and isRunning.
	 */
	CountdownTimer countdown;

	// 根据时间显示订单状态
	private void refreshCountdown() {
		// If the appointment time has already passed, the timed-out state is shown at once and no
		// new countdown is created.
		if (appointTimeMillis < System.currentTimeMillis()) {
			tv_order_status.setText("订单已超时");
			tv_time_count.setTextColor(getResources().getColor(
					R.color.smxcPrimaryGreen));
			tv_time_count.setText("立即重发订单");
			oa_btn.stop();
		} else {
			// 订单创建时间
			orderListVO.getOrderTime();
			// Seconds between nowTimeMillis and the order time; for example, an order placed 90
			// seconds earlier gives 90.
			long expireTime = (nowTimeMillis - orderTimeMillis) / 1000;
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			System.out.println("当前时间："
					+ formatter.format(new Date(System.currentTimeMillis()))
					+ ",下单时间：" + orderListVO.getOrderTime());

			countdown = new OrderCountdown(expireTime) {
				@Override
				protected void setCountText(String txt) {
					tv_time_count.setText(txt);
				}

				@Override
				protected void onFinish() {
					// Shows the waiting state with a zeroed counter and starts the button
					// animation.
					oa_btn.start();
					tv_order_status.setText("等待接单");
					tv_time_count.setTextColor(getResources().getColor(
							R.color.primaryTextColor));
					tv_time_count.setText("00时00分00秒");
				}

				@Override
				protected void onTimeout() {
					tv_order_status.setText("订单已超时");
					tv_time_count.setTextColor(getResources().getColor(
							R.color.smxcPrimaryGreen));
					tv_time_count.setText("立即重发订单");
					oa_btn.stop();
					oa_btn.reset();
				}
			};
			countdown.start();
		}
	}

	class OrderCountdown extends CountdownTimer {
		public OrderCountdown(long countSeconds) {
			super(countSeconds, CountdownTimer.DEFAULT_INTERVAL, 3);
		}

		@Override
		protected void onFirstTick(long timeRemaining) {
			// Routing the first tick through onTick applies the timeout check and formatting
			// before the first interval passes.
			onTick(timeRemaining);
		}

		@Override
		protected void onTick(long timeRemaining) {
			// 倒计时会超过预约时间时，订单视为超时
			if (nowTimeMillis + 1000 * timeRemaining >= appointTimeMillis) {
				onTimeout();
				cancel();
				return;
			}
			// Splits the seconds into days, hours, minutes and seconds; for example, 90061 gives 1
			// day, 1 hour, 1 minute and 1 second. The day part is shown only when it is not "00".
			long seconds = timeRemaining;
			String day = twoDigits(seconds / 60 / 60 / 24);
			String hour = twoDigits(seconds / 60 / 60 % 24);
			String minute = twoDigits(seconds / 60 % 60);
			String second = twoDigits(seconds % 60);
			if (day.equals("00")) {
				setCountText(hour + "时" + minute + "分" + second + "秒");
			} else
				setCountText(day + "天" + hour + "时" + minute + "分" + second
						+ "秒");
		}

		protected void setCountText(String txt) {
			tv_time_count.setText(txt);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The countdown is cancelled so its callbacks stop updating views once the fragment is
		// destroyed.
		if (countdown != null && countdown.isRunning()) {
			countdown.cancel();
		}
	}

}
