/*
 * Shows the payment result layout with buttons that open the order detail and order comment
 * screens. On creation it runs a background task that shows a progress dialog for about two
 * seconds, then dismisses it. onDestroy dismisses the dialog and cancels the task, so neither
 * outlives the activity.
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
 * 支付完成
 */
public class OrderFinishedActivity extends VehicleActivity {

	private ProgressDialog dialog;

	private OrderFinishTask orderFinishTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_finish);

		super.initTop();
		setTitle("支付结果");

		Button orderQueryBtn = (Button) this.findViewById(R.id.order_query_btn);
		orderQueryBtn.setOnClickListener(this);

		Button orderCommentBtn = (Button) this.findViewById(R.id.order_comment_btn);
		orderCommentBtn.setOnClickListener(this);

		orderFinishTask = new OrderFinishTask(this);
		orderFinishTask.execute();
	}

	@Override
	protected void onDestroy() {
		this.stopProgressDialog();

		// The isCancelled check avoids cancelling twice; calling cancel on a task that has already
		// finished has no effect.
		if (orderFinishTask != null && !orderFinishTask.isCancelled()) {
			orderFinishTask.cancel(true);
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
			// Nulling the field lets startProgressDialog create a fresh dialog and makes repeated
			// stop calls harmless.
			dialog = null;
		}
	}

	@Override
	public void onClick(View v) {

		super.onClick(v);

		// The button ids differ, so each click launches at most one screen.
		if (v.getId() == R.id.order_query_btn) {
			launch(OrderDetailActivity.class);
		}
		if (v.getId() == R.id.order_comment_btn) {
			launch(OrderCommentActivity.class);
		}
	}

	public class OrderFinishTask extends AsyncTask<Integer, String, Integer> {

		private Context context = null;

		public OrderFinishTask(Context context) {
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
				// A cancel(true) from onDestroy interrupts this sleep, and the task then ends
				// through onCancelled.
				Thread.sleep(2000);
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
