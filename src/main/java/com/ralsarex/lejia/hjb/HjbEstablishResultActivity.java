/*
 * Shows the result of an account opening, chosen by the boolean "open_result" extra, and routes
 * its buttons. On success one button leads to the home screen. On failure the reason comes from
 * "fail_reason", and two buttons offer the home tab or a retry that depends on the "from" extra.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/** 开户结果 */
public class HjbEstablishResultActivity extends VehicleActivity implements View.OnClickListener {
	/** 来源页面 */
	private String from;
	private boolean openResult;

	private void initViews() {
		setTitle(R.string.hjb_inputinfo_title);
		// btnRight below is looked up by this same id, so the branches later override this
		// INVISIBLE.
		findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.back).setVisibility(View.INVISIBLE);
		Intent in = getIntent();
		from = in.getStringExtra("from");
		// A missing extra counts as failure, so the failure layout is the default.
		openResult = in.getBooleanExtra("open_result", false);
		Button btnLeft = (Button) findViewById(R.id.btn_left);
		Button btnRight = (Button) findViewById(R.id.btn_right);
		if (openResult) {
			((ImageView) findViewById(R.id.iv_result_icon))
					.setImageResource(R.drawable.hjb_establish_success);
			((TextView) findViewById(R.id.tv_result))
					.setText(R.string.hjb_establish_success);
			btnRight.setVisibility(View.GONE);
			btnLeft.setText(R.string.hjb_look_account);
		} else {
			((ImageView) findViewById(R.id.iv_result_icon))
					.setImageResource(R.drawable.hjb_establish_fail);
			((TextView) findViewById(R.id.tv_result))
					.setText(R.string.hjb_establish_fail);
			findViewById(R.id.ll_fail_content).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_fail_reason))
					.setText(in.getStringExtra("fail_reason"));
			btnLeft.setText(R.string.hjb_back_home);
			btnRight.setVisibility(View.VISIBLE);
		}
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
	}

	/** 重新申请开户 */
	private void retryOpen() {
		// The cache callback adds no behaviour; only a refresh success opens the account-opening
		// screen again.
		LoadCacheCallback<HjbAcctParametersBean> callback = new LoadCacheCallback<HjbAcctParametersBean>(
				this) {};
		RefreshCallback<HjbAcctParametersBean> refresh = new RefreshCallback<HjbAcctParametersBean>() {
			@Override
			protected void onLoadSuccess(HjbAcctParametersBean data) {
				super.onLoadSuccess(data);
				Intent intent = new Intent(HjbEstablishResultActivity.this,
						HjbEstablishActivity.class);
				launch(intent);
			}
		};
		HjbApi.getInstance().queryAcctParameters(callback, refresh);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_left :
				if (openResult) {
					Intent intent = new Intent(this, HjbHomeActivity.class);
					// The home screen receives "checked" set to true, and this screen finishes.
					intent.putExtra("checked", true);
					launch(intent);
					finish();
				} else {
					launch(FragmentTabActivity2.class);
				}
				break;
			case R.id.btn_right :
				// Retries only when the opening screen was the info input screen; from anywhere
				// else the button just closes this one.
				if ("HjbInputInfoActivity".equals(from)) {
					retryOpen();
				} else {
					finish();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_establish_result);
		initViews();
	}
}
