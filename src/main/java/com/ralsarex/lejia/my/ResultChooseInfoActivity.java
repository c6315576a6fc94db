/*
 * Result screen that shows text and attributes supplied by its caller and can move on by itself.
 * Callers pass "title", "result_info", an optional "text_apply" label and "auto_tointent" through
 * the intent, and may fill the static resultAttributes before starting it. When auto_tointent is
 * true, the tips view is shown and each onResume starts a Timer running AutoJumpTask. onPause and
 * onDestroy cancel that timer. The apply button gets an ApplyClickListener holding the launching
 * intent, and the continue button gets a FinishClickListener.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.view.FramedAttributeListView;
import com.ralsarex.lejia.pub.widget.FinishClickListener;

import java.util.ArrayList;
import java.util.Timer;

public class ResultChooseInfoActivity extends VehicleActivity {
	/**
	 * Static, so it has to be set before this activity is created. onCreate reads it once,
	 * onDestroy resets it to null, and a null value leaves the attribute list unfilled.
	 */
	public static ArrayList<Pair<CharSequence,CharSequence>> resultAttributes;

	Handler handler = new ResultHandler(ResultChooseInfoActivity.this);
	TextView infoText;
	Button applyButton;
	Button continueButton;
	FramedAttributeListView attrListView;
	private boolean autoJump;
	private Timer timer;
	public void initViews() {
		infoText = (TextView) findViewById(R.id.tv_info);
		applyButton = (Button) findViewById(R.id.btn_apply);
		continueButton = (Button) findViewById(R.id.btn_continue);
		attrListView = (FramedAttributeListView) findViewById(R.id.flv_attr);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_washcard_pay_success);
		super.initTop();
		// Overwritten by the "title" extra set further down.
		setTitle("重置成功");
		initViews();
		final Intent intent = getIntent();
		autoJump = intent.getBooleanExtra("auto_tointent", false);
		if(autoJump){
			findViewById(R.id.tv_tips).setVisibility(View.VISIBLE);
		}else {
			findViewById(R.id.tv_tips).setVisibility(View.GONE);
		}
		setTitle(intent.getStringExtra("title"));
		infoText.setText(intent.getStringExtra("result_info"));
		// 设置办理按钮的内容
		String text_apply = getIntent().getStringExtra("text_apply");
		// An empty or missing label keeps the button's text from the layout.
		if (!TextUtils.isEmpty(text_apply)) {
			applyButton.setText(text_apply);
		}
		applyButton.setOnClickListener(new ApplyClickListener(this, intent));
		continueButton.setOnClickListener(new FinishClickListener(this));
		hideBack();
		if(resultAttributes!=null){
			attrListView.setValueRight(true);
			attrListView.setDataList(resultAttributes);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static list keeps a later launch that sets no attributes from showing this
		// screen's old ones.
		resultAttributes = null;
		if (timer != null) {

			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(autoJump){
			// A new Timer is created on each resume, because onPause cancels and discards the old
			// one. The task first runs 5000 ms after resuming and then every 500 ms until the
			// activity is paused or destroyed.
			timer = new Timer();
			timer.schedule(new AutoJumpTask(this), 5000, 500);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
