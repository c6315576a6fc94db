/*
 * Lets the user cancel an order. The activity reads the order id from its launch intent, asks
 * CancelOrderPresenter for the cancel reasons, lists them and tracks the tapped reason as the
 * selection. Submitting with no selection shows a toast; otherwise a yes/no dialog asks for
 * confirmation. Yes builds a CancelOrderRequestVO from the order id, the free text and the reason
 * code, and passes it to the presenter. onCancelSuccess sets the result, posts an event and closes
 * the screen, and the presenter is attached in onCreate and detached in onDestroy.
 */
package com.ralsarex.smxc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.adapter.BaseListAdapter;
import com.ralsarex.huijia.ui.view.NoScrollListView;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CancelOrderRequestVO;
import com.ralsarex.smxc.bean.CancelReasonVO;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;
import com.ralsarex.smxc.ui.presenter.CancelOrderPresenter;

import java.util.ArrayList;

public class CancelOrderActivity extends SmxcActivity implements
		CancelOrderPresenter.CancelOrderView {

	/**
	 * suggest holds et_other's text as read at confirmation. The text is read whether or not the
	 * field was ever revealed.
	 */
	private String orderId, suggest;
	@Bind(R.id.btn_submit)
	View btn_submit;
	@Bind(R.id.btn_more)
	TextView btn_more;
	@Bind(R.id.et_other)
	EditText et_other;
	@Bind(R.id.reason_list)
	NoScrollListView reason_list;
	private ReasonAdapter reasonAdapter;
	/**
	 * Null until a row is tapped and never reset afterwards, so once set it stays usable by the
	 * confirm handler.
	 */
	private CancelReasonVO selectedReason;
	private CancelOrderRequestVO cancelRequest;
	private CancelOrderPresenter cancelPresenter;
	private SmxcAlertDialog cancelDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smxc_cacle_order);
		// The key must match the extra that start() writes.
		orderId = this.getIntent().getStringExtra("order_id");
		reasonAdapter = new ReasonAdapter(this);
		reason_list.setAdapter(reasonAdapter);
		reason_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Only the selection changes here; notifyDataSetChanged redraws the rows so
				// getView moves the check icon.
				selectedReason = reasonAdapter.getItem(position);
				reasonAdapter.notifyDataSetChanged();
			}
		});
		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (selectedReason == null) {
					AndroidUtils.showToast("请选择取消原因");
					return;
				}
				// The dialog opens only after the null check above, which is what lets the confirm
				// handler call selectedReason.getCode() without checking again.
				cancelDialog.showMessage("是否取消订单？");
			}
		});
		btn_more.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Reveals the free-text field and hides the button; nothing in this class reverses
				// it.
				et_other.setVisibility(View.VISIBLE);
				btn_more.setVisibility(View.GONE);
			}
		});
		// The submit listener above uses cancelDialog, and the confirm listener below uses
		// cancelPresenter. Both fields are read at click time, after onCreate has assigned them.
		cancelDialog = new SmxcAlertDialog(this);
		cancelDialog.setConfirmButton("是", new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				suggest = et_other.getEditableText().toString();
				cancelRequest = new CancelOrderRequestVO();
				cancelRequest.setOrderId(orderId);
				cancelRequest.setSuggest(suggest);
				cancelRequest.setReasonCode(selectedReason.getCode());
				cancelPresenter.cancelOrder(cancelRequest);
				cancelDialog.dismiss();
			}
		});
		cancelDialog.setCancelButton("否", new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				cancelDialog.dismiss();
			}
		});
		cancelPresenter = new CancelOrderPresenter();
		// attach runs before loadCancelReasons, so this view is registered before the reasons are
		// requested.
		cancelPresenter.attach(this);
		cancelPresenter.loadCancelReasons();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelPresenter.detach();
	}

	@Override
	public void showCancelReasons(ArrayList<CancelReasonVO> reasons) {
		// Hands the delivered reasons to the adapter, then redraws the list.
		reasonAdapter.addAll(reasons);
		reasonAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCancelSuccess() {
		// The result is set before finish, because Android delivers only a result that is set
		// before the activity finishes.
		setResult(RESULT_OK);
		PubEventBus.getInstance().post(new CodeEvent(CodeEvent.SMXC_ORDER_CANCEL_SUCCESS));
		finish();
	}

	class ReasonAdapter extends BaseListAdapter<CancelReasonVO> {
		/**
		 * Used only to inflate the row layouts.
		 */
		Context context2;

		public ReasonAdapter(Context context) {
			context2 = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context2).inflate(
						R.layout.smxc_cancle_reason_item, null);
				holder.tv_reason = (TextView) convertView
						.findViewById(R.id.tv_reason);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Rows are recycled, so every row is first reset to the unchecked icon and only the
			// selected one then gets the checked icon. Without the reset, a reused row could keep
			// a stale check.
			holder.tv_reason.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ic_unchecked, 0);
			CancelReasonVO item = getItem(position);
			// A null item leaves the row's previous text in place and shows it unchecked.
			if (item != null) {
				holder.tv_reason.setText(item.getReason());
				// the selected reason is matched by its text
				if (selectedReason != null && selectedReason.getReason().equals(item.getReason())) {
					holder.tv_reason
							.setCompoundDrawablesWithIntrinsicBounds(0, 0,
									R.drawable.ic_checked, 0);
				}
			}
			return convertView;
		}

		class ViewHolder {
			@Bind(R.id.tv_reason)
			TextView tv_reason;
		}
	}

	/**
	 * Launches this screen with orderId under the key that onCreate reads back.
	 */
	public static void start(Activity activity, String orderId) {
		Intent intent = new Intent(activity, CancelOrderActivity.class);
		intent.putExtra("order_id", orderId);
		activity.startActivity(intent);
	}
}
