/*
 * Draws a dark disc with a white arc and the remaining whole seconds, counting down from totalTime
 * once startCountDown is called. A ticker Runnable redraws every 100 ms; when time runs out it
 * clears running and calls onCountFinish. A click clears running, removes the ticker and calls
 * onCountClick instead, so only one of the two callbacks fires per run. The remaining time comes
 * from uptime since the start, not from counting ticks, so late ticks do not shift the display.
 */
package com.ralsarex.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形倒计时按钮：显示剩余秒数和进度圈；点击或倒计时结束时回调监听
 */
public class CountDownCircleButton extends View implements View.OnClickListener {

    public interface OnCountClickListener {
        void onCountClick();

        void onCountFinish();
    }

    private static final long TICK = 100;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Defaults to 3000 ms. It is read on every tick and draw, so a change during a run takes
     * effect at once.
     */
    private long totalTime = 3000;
    private long startTime;
    private boolean running;
    private OnCountClickListener listener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when running became false does nothing and does not repost.
            if (!running) {
                return;
            }
            invalidate();
            // The redraw is requested before this check; because running is cleared here, that
            // last draw shows 0s and no arc.
            if (remaining() <= 0) {
                running = false;
                if (listener != null) {
                    listener.onCountFinish();
                }
            } else {
                postDelayed(this, TICK);
            }
        }
    };

    public CountDownCircleButton(Context context) {
        this(context, null);
    }

    public CountDownCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setColor(0x88000000);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(13 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setOnClickListener(this);
    }

    /**
     * 倒计时总时长，毫秒
     */
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void startCountDown() {
        // uptimeMillis is the same clock that postDelayed uses, and calling start again restarts
        // from the full time.
        startTime = SystemClock.uptimeMillis();
        running = true;
        // Removing before posting keeps a restart from running two ticker chains.
        removeCallbacks(ticker);
        post(ticker);
    }

    public void setOnCountClickListener(OnCountClickListener listener) {
        this.listener = listener;
    }

    private long remaining() {
        // When not running this returns 0, so before a start and after a click the button shows 0s
        // with no arc.
        return running ? Math.max(0, totalTime - (SystemClock.uptimeMillis() - startTime)) : 0;
    }

    @Override
    public void onClick(View v) {
        running = false;
        removeCallbacks(ticker);
        if (listener != null) {
            listener.onCountClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float half = size / 2f;
        float stroke = arcPaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, half, circlePaint);
        // The arc rectangle is inset by the stroke width inside the disc and centred on the view
        // even when the view is not square.
        arcRect.set(getWidth() / 2f - half + stroke, getHeight() / 2f - half + stroke,
                getWidth() / 2f + half - stroke, getHeight() / 2f + half - stroke);
        long left = remaining();
        // The sweep starts at the top (-90) and shrinks from 360 degrees, e.g. 1500 ms left of
        // 3000 gives 180; a totalTime of 0 or less draws no arc.
        float sweep = totalTime > 0 ? 360f * left / totalTime : 0;
        canvas.drawArc(arcRect, -90, sweep, false, arcPaint);
        // Adding 999 rounds up to whole seconds, e.g. 2001 ms shows 3s and 1 ms shows 1s; only
        // exactly 0 shows 0s.
        String text = (left + 999) / 1000 + "s";
        // Subtracting half of descent plus ascent moves the text baseline so the text is centred
        // vertically on the view centre.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
