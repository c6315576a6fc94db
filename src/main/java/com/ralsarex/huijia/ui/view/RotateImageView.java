/*
 * Spins its image in 30-degree steps while it is attached to a window, using a Runnable that
 * re-posts itself. onAttachedToWindow starts the loop, and each run advances angle and
 * invalidates. onDraw rotates the canvas about the centre before the image is drawn, and
 * onDetachedFromWindow clears animating so the Runnable stops re-posting.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RotateImageView extends AppCompatImageView {
    private Runnable rotateTask;
    private float angle;
    private boolean animating;
    private int frameDelay;

    public RotateImageView(Context context) {
        super(context);
        init();
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 1000 / 12 gives 83 ms per frame, and twelve 30-degree steps make one full turn per
        // second.
        frameDelay = 1000 / 12;
        rotateTask = new Runnable() {
            @Override
            public void run() {
                angle += 30;
                angle = angle < 360 ? angle : angle - 360;
                invalidate();
                if (animating) {
                    postDelayed(this, frameDelay);
                }
            }
        };
    }

    public void setAnimationSpeed(float speed) {
        // Scales the 83 ms base delay: speed 2 gives 41 ms and speed 0.5 gives 166 ms.
        frameDelay = (int) (83f / speed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(angle, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animating = true;
        post(rotateTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        animating = false;
        super.onDetachedFromWindow();
    }
}
