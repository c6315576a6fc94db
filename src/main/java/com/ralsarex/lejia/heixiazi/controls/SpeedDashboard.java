/*
 * Speed dial that inflates a layout holding a needle image and a text view. setSpeed halves the
 * speed for the needle and shows the full number as text. setProcess sends message 2 with the
 * process value to a handler built with this view, stores the angle in a package-visible field,
 * then sends empty message 0. setScore sends message 3.
 */
package com.ralsarex.lejia.heixiazi.controls;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.OnScrollListener;

public class SpeedDashboard extends RelativeLayout {
	// 正在进度
	private int processValue = 0;
	// 指针角度
	float angle = 360 / 24f * processValue - 15;
	ImageView needle;
	private Handler handler = new SpeedHandler(this);
	private OnScrollListener scrollListener;
	private TextView speedText;

	public SpeedDashboard(Context context) {
		super(context);
	}

	public SpeedDashboard(Context context, AttributeSet attri) {
		super(context, attri);
		LayoutInflater.from(context).inflate(R.layout.hxz_speed_dashboard,
				this, true);
		needle = (ImageView) findViewById(R.id.iv_needle);
		speedText = (TextView) findViewById(R.id.speed_dashboard_speed);
	}

	public void setProcess(int process) {
		Message msg_ok = new Message();
		msg_ok.what = 2;
		msg_ok.arg1 = process;
		handler.sendMessage(msg_ok);
		// Uses 2.325 degrees per step.
		angle = 2.325F * process;
		handler.sendEmptyMessage(0);
	}

	public void setScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setSpeed(int speed) {
		// Integer division: speed 101 gives process 50 and 116.25 degrees, while the text still
		// reads 101.
		setProcess(speed / 2);
		speedText.setText(speed + "");
	}

	public void setScore(int score) {
		Message msg_ok = new Message();
		msg_ok.what = 3;
		msg_ok.arg1 = score;
		handler.sendMessage(msg_ok);
	}
}
