/*
 * Fills a sine-shaped area with one full period across the width, centred at half height with an
 * amplitude of a tenth of the height. The area is closed down to the bottom edge. After startWave,
 * every draw moves the phase by 0.1 rad and asks for the next animation frame, so the wave keeps
 * moving.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹动画：开始后波形持续向右移动。
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;
    private boolean waving;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#8051c4d4"));
    }

    public void startWave() {
        waving = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float amplitude = h / 10f;
        path.reset();
        path.moveTo(0, h);
        // The curve is sampled every 4 px. The closing lineTo to (w, h) covers any remainder when
        // w is not a multiple of 4.
        for (int x = 0; x <= w; x += 4) {
            // Math.max(w, 1) avoids dividing by zero at width 0. For h = 200, the amplitude is 20,
            // so y stays between 80 and 120.
            float y = (float) (h / 2f + amplitude * Math.sin(2 * Math.PI * x / Math.max(w, 1) + phase));
            path.lineTo(x, y);
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
        if (waving) {
            phase += 0.1f;
            postInvalidateOnAnimation();
        }
    }
}
