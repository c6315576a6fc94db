/*
 * Shows the order detail layout with a comment button that opens OrderCommentActivity. On creation
 * it runs a background task that shows a progress dialog, waits about one second, then dismisses
 * it. onDestroy dismisses the dialog and cancels the task, so neither outlives the screen.
 */
package com.ralsarex.lejia.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 订单详情
 */
public class OrderDetailActivity extends VehicleActivity {

	private ProgressDialog dialog;

	private OrderDetailTask orderDetailTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_detail);

		super.initTop();
		setTitle("订单详情");

		Button orderComment = (Button) this.findViewById(R.id.order_detail_comment_btn);
		orderComment.setOnClickListener(this);

		orderDetailTask = new OrderDetailTask(this);
		orderDetailTask.execute();
	}

	@Override
	protected void onDestroy() {
		this.stopProgressDialog();

		if (orderDetailTask != null && !orderDetailTask.isCancelled()) {
			// Cancelling with interruption wakes the sleeping worker thread, and AsyncTask then
			// calls onCancelled instead of onPostExecute.
			orderDetailTask.cancel(true);
		}

		super.onDestroy();
	}

	private void startProgressDialog() {
		if (dialog == null) {
			dialog = new ProgressDialog(this);
			dialog.setMessage("正在努力加载中。。。");
		}
		dialog.show();
	}

	private void stopProgressDialog() {
		if (dialog != null) {
			dialog.dismiss();
			// Nulling the field lets startProgressDialog build a new dialog next time and turns a
			// second stop call into a no-op.
			dialog = null;
		}
	}

	@Override
	public void onClick(View v) {

		super.onClick(v);

		if (v.getId() == R.id.order_detail_comment_btn) {
			launch(OrderCommentActivity.class);
		}
	}

	public class OrderDetailTask extends AsyncTask<Integer, String, Integer> {

		private Context context = null;

		public OrderDetailTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onCancelled() {

			stopProgressDialog();
			super.onCancelled();
		}

		@Override
		protected Integer doInBackground(Integer... params) {

			try {
				Thread.sleep(1000);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;

		}

		@Override
		protected void onPreExecute() {

			startProgressDialog();
		}

		@Override
		protected void onPostExecute(Integer result) {
			// 完成加载数据
			stopProgressDialog();
		}

	}
}
