/*
 * Dial view that inflates a layout with a needle image and drives it through a handler built with
 * this view. setRoundSpeed scales the raw value down by 100. setProcess sends message 2 with the
 * process value, stores the angle in a package-visible field, then sends empty message 0. setScore
 * sends message 3.
 */
package com.ralsarex.lejia.heixiazi.controls;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.OnScrollListener;

public class RoundSpeedDashboard extends RelativeLayout {
	// 正在进度
	private int processValue = 0;
	// 指针角度
	float angle = 360 / 24f * processValue;
	ImageView needle;
	private Handler handler = new RoundSpeedHandler(this);
	private OnScrollListener scrollListener;

	public RoundSpeedDashboard(Context context) {
		super(context);
	}

	public RoundSpeedDashboard(Context context, AttributeSet attri) {
		super(context, attri);
		LayoutInflater.from(context).inflate(R.layout.hxz_round_dashboard,
				this, true);
		needle = (ImageView) findViewById(R.id.iv_needle);
	}

	public void setProcess(int process) {
		Message msg_ok = new Message();
		msg_ok.what = 2;
		msg_ok.arg1 = process;
		handler.sendMessage(msg_ok);
		// Uses 2.38 degrees per step, so process 34 gives about 80.9 degrees.
		angle = 2.38F * process;
		handler.sendEmptyMessage(0);
	}

	public void setScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setRoundSpeed(int roundSpeed) {
		// Integer division drops the remainder: 3456 becomes 34, and anything under 100 becomes 0.
		setProcess(roundSpeed/100);
	}

	public void setScore(int score) {
		Message msg_ok = new Message();
		msg_ok.what = 3;
		msg_ok.arg1 = score;
		handler.sendMessage(msg_ok);
	}
}
