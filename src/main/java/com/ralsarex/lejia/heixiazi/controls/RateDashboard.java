/*
 * Dial view that inflates a layout with a needle image and posts messages to a handler built with
 * this view. setRate truncates a float to the process value. setProcess sends message 2 with that
 * value, stores the angle in a package-visible field, then sends empty message 0. setScore sends
 * message 3.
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

public class RateDashboard extends RelativeLayout {
	// 正在进度
	private int processValue = 0;
	// 指针角度
	float angle = 360 / 24f * processValue + 3;
	ImageView needle;
	private Handler handler = new RateHandler(this);
	private OnScrollListener scrollListener;

	public RateDashboard(Context context) {
		super(context);
	}

	public RateDashboard(Context context, AttributeSet attri) {
		super(context, attri);
		LayoutInflater.from(context).inflate(R.layout.hxz_rate_dashboard, this,
				true);
		needle = (ImageView) findViewById(R.id.iv_needle);
	}

	public void setProcess(int process) {
		Message msg_ok = new Message();
		msg_ok.what = 2;
		msg_ok.arg1 = process;
		handler.sendMessage(msg_ok);
		// Adds a 3-degree offset to 1.8 degrees per step, so setRate(45.7f) gives process 45 and
		// 84 degrees.
		angle = 3.0F + 1.8F * process;
		handler.sendEmptyMessage(0);
	}

	public void setScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setRate(float data) {
		setProcess((int) (data));
	}

	public void setScore(int score) {
		Message msg_ok = new Message();
		msg_ok.what = 3;
		msg_ok.arg1 = score;
		handler.sendMessage(msg_ok);
	}
}
