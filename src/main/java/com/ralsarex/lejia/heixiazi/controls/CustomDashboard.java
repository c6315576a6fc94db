/*
 * A dial view that inflates a needle image and a RoundProgressBar and moves both. autoRun resets
 * state and starts a Timer that posts message 0 every 100 ms, turning the needle 2.7 degrees at a
 * time from -15. It also starts a thread that raises the bar by one every 100 ms and tells the
 * listener when the run starts and when progress hits 100. setProcess and setScore post messages
 * that set angle, progress and score directly.
 */
package com.ralsarex.lejia.heixiazi.controls;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.OnScrollListener;

import java.util.Timer;
import java.util.TimerTask;

public class CustomDashboard extends RelativeLayout {
	
	private ImageView needleView;						// 指针
	private RoundProgressBar mProgressBar;				// 进度条
	private Timer timer;
	private Thread progressThread;
	private int progress = 0;							// 进度
	private float degree = -15;							// 角度
	private OnScrollListener onScrollListener;			// 滚动事件
	private Context context;
	
	
	// 更新指针和进度
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				// Starting at -15 and adding 2.7 per tick, the angle passes 245 after 97 ticks
				// (246.9). The next tick cancels the timer but still advances the needle once
				// more.
				if (degree >= 245f) {
					if (timer != null) {
						timer.cancel();
					}
				}
				degree += 2.7f;
				// Rotating from and to the same angle with fillAfter holds the needle fixed at
				// that angle around its own center.
				RotateAnimation anim = new RotateAnimation(degree, degree,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				anim.setDuration(100); // 瞬间完成
				anim.setFillAfter(true);
				needleView.startAnimation(anim);
			} else if (msg.what == 2) {
				int num = msg.arg1;
				mProgressBar.setProgress(num);
			} else if (msg.what == 3) {
				mProgressBar.setScore(msg.arg1);
				mProgressBar.setProgress(100);
			}
		};
	};
	

	/**
	 * 构造函数
	 */
	public CustomDashboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.hxz_dashboard, this, true);
		needleView = (ImageView) findViewById(R.id.needle);
		mProgressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar2);
	}
	
	/**
	 * Nothing is inflated here, so needleView and mProgressBar stay null with this constructor.
	 */
	public CustomDashboard(Context context) {
		super(context);
	}
	

	/**
	 * 设置分数
	 * @param sco
	 */
	public void setScore(int sco) {
		Message message = new Message();
		message.what = 3;
		message.arg1 = sco;
		handler.sendMessage(message);
	}
	
	/**
	 * 更新指针指向和进度
	 * 
	 */
	public void setProcess(int process) {
		Message message = new Message();
		message.what = 2;
		message.arg1 = process;
		handler.sendMessage(message);

		// For process 50 this gives 120. Message 0 then adds 2.7 before drawing, so the needle
		// lands at 122.7.
		degree = -15 + 2.7f * process;
		handler.sendEmptyMessage(0);
	}
	
	/**
	 * 自动触发
	 * 
	 */
	public void autoRun() {
		if (onScrollListener != null)
			onScrollListener.OnScroll_Start();
		// Clearing progressThread under the lock makes any earlier progress thread fail its
		// identity check and stop at its next step.
		synchronized (this) {
			progressThread = null;
		}
		progress = 0;
		degree = -15;
		if (timer != null) {
			timer.cancel();
		}
		// A cancelled Timer cannot schedule tasks again, so each run needs a new one.
		timer = new Timer();
		timer.schedule(new NeedleTask(), 0, 100);

		startProgress();
	}
	
	/**
	 * 进度条
	 * 
	 */
	private void startProgress() {
		progressThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (progress <= 100) {
					synchronized (CustomDashboard.this) {
						if (Thread.currentThread() != progressThread)
							break;
						if (progress == 100) {
							if (onScrollListener != null)
								onScrollListener.OnScroll_Over();
							// Checked again because the listener may have restarted the run
							// through autoRun, which the reentrant lock allows from this same
							// thread.
							if (Thread.currentThread() != progressThread)
								break;
						}
						progress++;
						System.out.println(progress);
						mProgressBar.setProgress(progress);
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
		progressThread.start();
	}
	
	/**
	 * 定时器
	 */
	private class NeedleTask extends TimerTask {

		@Override
		public void run() {
			handler.sendEmptyMessage(0);
		}
	}
	
	public void setScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}
}
