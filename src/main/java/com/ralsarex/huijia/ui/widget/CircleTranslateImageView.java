/*
 * Scrolls its image to the left in an endless loop by drawing it twice, side by side, at a
 * shifting offset. startTranslate runs an animator that moves offset from 0 to 1 every 1500 ms and
 * redraws each step. stopTranslate cancels the animator and puts the image back in place.
 * Detaching the view stops the animator, and reattaching starts it again.
 */
package com.ralsarex.huijia.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 循环平移图片的 ImageView，下拉刷新时作背景动画。
 */
public class CircleTranslateImageView extends ImageView {

    private ValueAnimator animator;
    private float offset;

    public CircleTranslateImageView(Context context) {
        super(context);
    }

    public CircleTranslateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTranslate() {
        // Any running animator is cancelled first, so repeated calls never leave two of them
        // running.
        stopTranslate();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopTranslate() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        offset = 0;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // The animator is cancelled but the field is kept, so onAttachedToWindow can start it
            // again from the beginning.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 图片向左移动，移出的部分接在右侧
        int width = getWidth();
        // Example: width 300 and offset 0.5 give dx -150, so the first copy covers -150 to 150 and
        // the second covers 150 to 450, together filling the view.
        float dx = -offset * width;
        canvas.save();
        canvas.translate(dx, 0);
        super.onDraw(canvas);
        canvas.translate(width, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
