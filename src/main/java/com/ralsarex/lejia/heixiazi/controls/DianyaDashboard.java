/*
 * Dial view that inflates a layout holding a needle image and turns a voltage reading into a gauge
 * position. setDianya scales the reading to a process value. setProcess and setScore post messages
 * to a handler built with this view, and setProcess stores the needle angle in a package-visible
 * field between its two sends.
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

public class DianyaDashboard extends RelativeLayout {
	// 正在进度
	private int processValue = 0;
	// 指针角度
	float angle = 360 / 24f * processValue - 15;
	ImageView needle;
	private Handler handler = new DianyaHandler(this);
	private OnScrollListener scrollListener;

	public DianyaDashboard(Context context) {
		super(context);
	}

	public DianyaDashboard(Context context, AttributeSet attri) {
		super(context, attri);
		LayoutInflater.from(context).inflate(R.layout.hxz_dianya_dashboard,
				this, true);
		needle = (ImageView) findViewById(R.id.iv_needle);
	}

	/**
	 * Maps the reading onto a 0 to 100 scale where 15 equals 100, so 12 gives 80 and the cast
	 * drops any fraction. A null argument throws on unboxing.
	 */
	public void setDianya(Float dianya) {
		float value = dianya * 100 / 15;
		setProcess((int) value);
	}

	public void setProcess(int process) {
		Message msg_ok = new Message();
		msg_ok.what = 2;
		msg_ok.arg1 = process;
		handler.sendMessage(msg_ok);
		// Uses 1.8 degrees per step, so process 80 gives 144 degrees.
		angle = 1.8F * process;
		handler.sendEmptyMessage(0);
	}

	public void setScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setScore(int score) {
		Message msg_ok = new Message();
		msg_ok.what = 3;
		msg_ok.arg1 = score;
		handler.sendMessage(msg_ok);
	}
}
