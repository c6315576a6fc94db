/*
 * A ring progress view that draws a light-grey circle and, on top of it, an arc clockwise from the
 * top covering progress percent. The score is drawn in the centre when it is not negative. The
 * setters store volatile values and call postInvalidate, so any thread may call them and drawing
 * happens on the UI thread.
 */
package com.ralsarex.lejia.heixiazi.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：进度0～100画成圆弧，中间显示分数。setProgress 可在后台线程调用
 */
public class RoundProgressBar extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private volatile int progress;
	/**
	 * -1 means no score, so no text is drawn.
	 */
	private volatile int score = -1;

	public RoundProgressBar(Context context) {
		super(context);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		// Clamped to 0..100, so 150 draws a full ring and -5 draws none.
		this.progress = Math.max(0, Math.min(100, progress));
		postInvalidate();
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * 显示体检分数
	 */
	public void setScore(int score) {
		this.score = score;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is one sixteenth of the width and the radius leaves one stroke of margin; for
		// a 160x160 view that gives stroke 10 and radius 70.
		float stroke = getWidth() / 16f;
		float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawCircle(cx, cy, radius, paint);
		paint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
		if (score >= 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(radius / 2);
			canvas.drawText(String.valueOf(score), cx, cy + radius / 6, paint);
		}
	}
}
