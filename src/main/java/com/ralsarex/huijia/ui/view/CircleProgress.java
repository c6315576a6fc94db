/*
 * Draws a pie wedge from the top of the view, whose sweep is mainProgress out of 100, painted with
 * a rotated sweep gradient. setValue makes the target the progress ceiling and builds a two-second
 * overshooting ValueAnimator toward it. startAnimation clears both progress values and starts that
 * animator half a second later. stopAnimation cancels it, restores the ceiling and clears
 * progress. startAnimation relies on setValue having run first, since the delayed start uses the
 * animator setValue builds. ArcDrawer holds the paint and bounds, recomputed on size change and on
 * setColors.
 */
package com.ralsarex.huijia.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.ralsarex.huijia.util.HuijiaLog;

import java.util.TimerTask;

public class CircleProgress extends View {

    /**
     * Value of a full circle in onDraw, and the first ceiling set in init.
     */
    private static final int MAX_PROGRESS = 100;
    private static final int DEFAULT_COLOR = 0xFFFFCC00;
    private static final boolean SHOW_ANIMATION = true;
    private static final int DEFAULT_STROKE = 0;

    private Drawable background;
    private ArcDrawer arcDrawer;

    private int mainProgress;
    private int subProgress;
    /**
     * Upper clamp for both progress values. setValue sets it to the target, and stop restores the
     * value saved at start.
     */
    private int maxProgress;
    private int startValue;

    private AnimationController animation;
    private int[] colors;

    public CircleProgress(Context context) {
        super(context);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Setting the ceiling to the target clamps the overshoot. For setValue(80), an animated 85 is
     * stored as 80, so the wedge settles without passing the target.
     */
    public void setValue(int value) {
        HuijiaLog.error("setValue", "setValue " + value);
        maxProgress = value;
        animation.animateTo(value);
    }

    /**
     * Rebuilds the shader at once using the current size. Before layout the size is 0, so the
     * gradient centre sits at the origin until onSizeChanged rebuilds it.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        arcDrawer.updateBounds(getWidth(), getHeight());
    }

    private void init() {
        arcDrawer = new ArcDrawer();
        animation = new AnimationController();
        animation.setMax(MAX_PROGRESS);

        maxProgress = MAX_PROGRESS;
        mainProgress = 0;
        subProgress = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // A background's minimum size replaces the size from the specs, so a background image sets
        // the preferred size.
        background = getBackground();
        if (background != null) {
            width = background.getMinimumWidth();
            height = background.getMinimumHeight();
        }

        // the view is kept square, sized by its width
        int useWidth = width;
        int useHeight = width;

        // resolveSize returns the spec size for an EXACTLY spec and the smaller value for AT_MOST.
        // A 200 wide view with an exact 300 height spec is measured 200 by 300.
        setMeasuredDimension(resolveSize(useWidth, widthMeasureSpec),
                resolveSize(useHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        arcDrawer.updateBounds(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Divides by MAX_PROGRESS, not the ceiling: mainProgress 25 gives 90 degrees, a quarter
        // from 12 to 3 o'clock, and a ceiling of 80 fills 288 degrees at most.
        float sweep = 360.0f * (mainProgress / (float) MAX_PROGRESS);
        canvas.drawArc(arcDrawer.bounds, arcDrawer.startAngle, sweep, arcDrawer.filled,
                arcDrawer.paint);
    }

    /**
     * Clamps to the range 0 to maxProgress, so -5 becomes 0 and 120 with a ceiling of 100 becomes
     * 100, then redraws.
     */
    public synchronized void setMainProgress(int mainProgress) {
        this.mainProgress = mainProgress;
        if (this.mainProgress < 0) {
            this.mainProgress = 0;
        }
        if (this.mainProgress > maxProgress) {
            this.mainProgress = maxProgress;
        }
        invalidate();
    }

    public synchronized int getMainProgress() {
        return mainProgress;
    }

    public synchronized void setSubProgress(int subProgress) {
        this.subProgress = subProgress;
        if (this.subProgress < 0) {
            this.subProgress = 0;
        }
        if (this.subProgress > maxProgress) {
            this.subProgress = maxProgress;
        }
        invalidate();
    }

    public synchronized int getSubProgress() {
        return subProgress;
    }

    public void startAnimation(int startValue, int maxValue) {
        animation.start(startValue, maxValue);
    }

    public void stopAnimation() {
        animation.stop();
    }

    class AnimationController {
        private static final int MSG_TICK = 0x10;
        ValueAnimator animator;
        public Handler handler;
        public boolean running = false;
        public int savedMax = 0;
        public int max = 50;
        public float fraction = 0;
        private long startTime;

        public AnimationController() {
        }

        /**
         * Each call replaces the animator, so only the latest target is played by start. Every
         * animated value passes through setMainProgress and its clamp.
         */
        void animateTo(int target) {
            animator = ValueAnimator.ofInt(target);
            animator.setDuration(2000);
            animator.setInterpolator(new OvershootInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer target = (Integer) animation.getAnimatedValue();
                    setMainProgress(target);
                }
            });
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public synchronized void start(int startValue, int max) {
            // A start value of 0 or less is ignored entirely, with no reset and no animation.
            if (startValue > 0) {
                CircleProgress.this.startValue = startValue;
                startTime = 0;
                running = true;
                setMainProgress(0);
                setSubProgress(0);
                // The ceiling is saved so stop can restore it after the run.
                savedMax = maxProgress;
                fraction = 0;
                // The running check lets a stop during the half-second wait keep the animator from
                // starting.
                CircleProgress.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            animator.start();
                        }
                    }
                }, 500);
            }
        }

        /**
         * Does nothing unless a start is pending or running. Otherwise it cancels the animator,
         * restores the saved ceiling and clears both progress values.
         */
        public synchronized void stop() {
            if (running) {
                running = false;
                if (animator != null) {
                    animator.cancel();
                }
                maxProgress = savedMax;
                setMainProgress(0);
                setSubProgress(0);
            }
        }





        class TickTask extends TimerTask {

            @Override
            public void run() {
                Message message = handler.obtainMessage(MSG_TICK);
                message.sendToTarget();
            }
        }
    }


    /**
     * Holds the arc's drawing state. filled is passed as drawArc's useCenter, so the arc is drawn
     * as a wedge to the centre.
     */
    class ArcDrawer {
        public RectF bounds;
        public boolean filled;
        public int inset;
        public int strokeWidth;
        public int color;
        public Paint paint;
        public int startAngle;

        public ArcDrawer() {
            bounds = new RectF();
            filled = true;
            inset = 0;
            strokeWidth = DEFAULT_STROKE;
            color = DEFAULT_COLOR;
            // In Canvas angles -90 is 12 o'clock, so progress grows clockwise from the top.
            startAngle = -90;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(color);
        }

        public void setStrokeWidth(int strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }

        public void setColor(int color) {
            paint.setColor(color);
            int filledColor = color & 0x00FFFFFF | 0x66000000;
        }

        /**
         * Switches between a filled wedge and a stroked outline, using the same value for
         * useCenter and the paint style.
         */
        public void setFilled(boolean filled) {
            this.filled = filled;
            if (filled) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
        }

        /**
         * Both branches inset by half the stroke width so a stroked edge stays inside the view. A
         * nonzero inset replaces the padding rather than adding to it. With width 200, padding 10
         * and stroke 0, bounds run from 10 to 190.
         */
        public void updateBounds(int width, int height) {
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            if (inset != 0) {
                bounds.set(strokeWidth / 2 + inset, strokeWidth / 2 + inset,
                        width - strokeWidth / 2 - inset, height - strokeWidth / 2 - inset);
            } else {
                bounds.set(paddingLeft + strokeWidth / 2, paddingTop + strokeWidth / 2,
                        width - paddingRight - strokeWidth / 2,
                        height - paddingBottom - strokeWidth / 2);
            }

            int x = getWidth() / 2;
            int y = getHeight() / 2;
            // Without colours, the gradient runs from blue to green, and that default is stored in
            // colors.
            if (colors == null) {
                colors = new int[]{Color.BLUE, Color.GREEN};
            }
            SweepGradient sweepGradient = new SweepGradient(x, y, colors, null);
            Matrix matrix = new Matrix();
            // SweepGradient begins at 3 o'clock. Rotating by -90 about the centre moves the first
            // colour to 12 o'clock, where the arc starts.
            matrix.setRotate(-90, x, y);
            sweepGradient.setLocalMatrix(matrix);
            paint.setShader(sweepGradient);
        }
    }
}
