/*
 * Draws an outlined, rounded button frame in which a light-green and white gradient band sweeps
 * back and forth while the animation runs, and a border with a small right-edge mark once stopped.
 * start() waits until the view has a height, then runs a value animator. Each frame updates
 * shimmerOffset, rebuilds the shader with the shifted gradient and invalidates. onDraw clips the
 * band to the rounded inner rectangle. onMeasure creates innerRect, so it must run before onDraw.
 * stop() cancels the animator and sets stopped, which switches onDraw to the static frame.
 */
package com.ralsarex.huijia.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.ralsarex.huijia.R;

public class OrderAnimButton extends View {
    private Paint borderPaint;
    private Paint shimmerPaint;
    /**
     * Both paths are reset and rebuilt on every frame rather than allocated each time.
     */
    private Path outerClipPath = new Path();
    private Path roundClipPath = new Path();

    /** view bounds */
    private RectF viewRect;
    /** bounds to draw border */
    private RectF innerRect;

    /** gradient bounds */
    private RectF gradientRect;
    /** gradient width */
    private float gradientWidth;

    /**
     * Given in dp here; init converts it to pixels.
     */
    private float cornerRadius = 8f;
    ValueAnimator animator;
    /** animate from left to right or from right to left */
    boolean reversed;
    /**
     * Chooses onDraw's branch: false draws the moving band, true draws the border with the arrow
     * mark.
     */
    boolean stopped = false;
    private float strokeWidth = 5f;
    Paint arrowPaint = new Paint();
    Path arrowPath = new Path();
    /**
     * Horizontal shift of the band; the animator drives it from minus the band width to the view
     * width.
     */
    private float shimmerOffset = 0f;

    public OrderAnimButton(Context context) {
        super(context);
        init();
    }

    public OrderAnimButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public OrderAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderAnimButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Software rendering keeps clipPath with arbitrary paths working where a
        // hardware-accelerated canvas does not support it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.smxcPrimaryGreen));
        // This reads strokeWidth before the dp conversion below, so the border paint gets 5 px,
        // while the insets and arrow use the converted value.
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        shimmerPaint = new Paint();

        // The band is 80 dp wide; at density 2 that is 160 px.
        gradientWidth =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                        getResources().getDisplayMetrics());
        strokeWidth =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth,
                        getResources().getDisplayMetrics());
        cornerRadius =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius,
                        getResources().getDisplayMetrics());

        viewRect = new RectF(0, 0, 0, 0);
        gradientRect = new RectF(0, 0, gradientWidth, gradientWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!stopped) {
            outerClipPath.reset();
            roundClipPath.reset();

            // A rectangle shifted right by shimmerOffset; it is left open because filling and
            // clipping close it implicitly.
            outerClipPath.moveTo(gradientRect.left + shimmerOffset, gradientRect.top);
            outerClipPath.lineTo(gradientRect.right + shimmerOffset, gradientRect.top);
            outerClipPath.lineTo(gradientRect.right + shimmerOffset, gradientRect.bottom);
            outerClipPath.lineTo(gradientRect.left + shimmerOffset, gradientRect.bottom);
            // save/restore limits the clips to the band; the border is drawn afterwards, unclipped
            // and on top.
            canvas.save();
            roundClipPath.addRoundRect(innerRect, cornerRadius, cornerRadius, Path.Direction.CCW);

            // The two intersections together keep the band inside the rounded border.
            canvas.clipPath(roundClipPath, Region.Op.INTERSECT);
            canvas.clipPath(outerClipPath, Region.Op.INTERSECT);
            canvas.drawPath(outerClipPath, shimmerPaint);
            canvas.restore();
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, borderPaint);
        } else {
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, borderPaint);
            drawArrow(canvas);
        }
    }

    /**
     * A white strip one stroke wide covers the right border from its vertical center down a
     * quarter of the height. A green triangle then sits at the top of that gap, with its base on
     * the center line and its tip one stroke width below.
     */
    private void drawArrow(Canvas canvas) {
        arrowPaint.setColor(Color.WHITE);

        canvas.drawRect(innerRect.right - strokeWidth / 2, innerRect.centerY(),
                innerRect.right + strokeWidth / 2, innerRect.centerY() + innerRect.height() / 4,
                arrowPaint);

        arrowPath.rewind();
        arrowPath.moveTo(innerRect.right, innerRect.centerY() + strokeWidth);
        arrowPath.lineTo(innerRect.right - strokeWidth, innerRect.centerY());
        arrowPath.lineTo(innerRect.right + strokeWidth, innerRect.centerY());
        arrowPath.lineTo(innerRect.right, innerRect.centerY() + strokeWidth);

        arrowPaint.setColor(getResources().getColor(R.color.smxcPrimaryGreen));

        canvas.drawPath(arrowPath, arrowPaint);
    }

    /**
     * The listener removes itself after the first layout, so a deferred start fires only once.
     */
    public void start() {
        if (getHeight() == 0) {
            // View层级未构建完成，等待构建
            getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            startAnimation();
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        } else {
            startAnimation();
        }
    }

    private void startAnimation() {
        // A running animator is left alone; a cancelled or finished one is replaced by a new one.
        if (animator == null || !animator.isRunning()) {
            reversed = false;
            // The band starts fully left of the view and ends past its right edge; for a 300 px
            // view and a 160 px band the range is -160 to 300.
            animator = ValueAnimator.ofFloat(-gradientRect.width(), viewRect.width());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    shimmerOffset = value;
                    updateShader();
                    invalidate();
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    // With REVERSE mode every repeat changes direction, so the flag follows it and
                    // updateShader flips the colour order to match.
                    reversed = !reversed;
                }
            });
            animator.setDuration(2000);
            // 1000 repeats of 2000 ms each, alternating in direction.
            animator.setRepeatCount(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            // Cleared here so that onDraw draws the band again after an earlier stop().
            stopped = false;
        }
    }

    /**
     * Animator pause and resume exist only from API 19; on older versions both calls do nothing.
     */
    public void pause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            if (animator != null) {
                animator.pause();
            }
        }
    }

    public void resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            if (animator != null) {
                if (animator != null && animator.isStarted()) {
                    animator.resume();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the size is not exact, the defaults of 300 × 50 dp are used.
        viewRect.set(0, 0, measureSize(widthMeasureSpec, 300),
                measureSize(heightMeasureSpec, 50));
        // The band runs horizontally from the inset left edge to gradientWidth and vertically from
        // above the top down to the view bottom, so it covers the full height.
        gradientRect.set(getPaddingLeft() + strokeWidth, 0-getPaddingRight() - strokeWidth, gradientWidth,
                viewRect.bottom);

        // Gives shimmerPaint a shader before the first animation frame.
        LinearGradient gradient =
                new LinearGradient(gradientRect.left, gradientRect.centerY(), gradientRect.right,
                        gradientRect.centerY(), new int[]{Color.parseColor("#d5f5e6"), Color.WHITE},
                        null, Shader.TileMode.CLAMP);
        shimmerPaint.setShader(gradient);

        // Inset by the stroke width, plus the horizontal padding, so the stroke stays inside the
        // view.
        innerRect = new RectF(getPaddingLeft() + strokeWidth, viewRect.top + strokeWidth,
                viewRect.right - strokeWidth - getPaddingRight(), viewRect.bottom - strokeWidth);
        setMeasuredDimension((int) viewRect.width() + 10, (int) viewRect.height());

    }

    /**
     * Moves the gradient with the offset. The colour order flips with direction so that the green
     * end always leads: moving right, it is white then green, and moving left, green then white.
     */
    private void updateShader() {
        int[] shimmerColors =
                !reversed ? new int[]{Color.WHITE, Color.parseColor("#d5f5e6")} : new int[]{
                        Color.parseColor("#d5f5e6"), Color.WHITE};
        LinearGradient gradient =
                new LinearGradient(gradientRect.left + shimmerOffset, gradientRect.centerY()
                        + shimmerOffset, gradientRect.right + shimmerOffset, gradientRect.centerY()
                        + shimmerOffset, shimmerColors, null, Shader.TileMode.CLAMP);
        shimmerPaint.setShader(gradient);
    }

    /**
     * EXACTLY uses the given size; AT_MOST and UNSPECIFIED both return the default converted from
     * dp (300 dp at density 2 gives 600), even if that exceeds an AT_MOST limit.
     */
    protected int measureSize(int measureSpec, int defaultSize) {
        int mode = MeasureSpec.getMode(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            return MeasureSpec.getSize(measureSpec);
        } else {
            return (int)
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSize,
                            getResources().getDisplayMetrics());
        }
    }

    /**
     * This does not invalidate, so the stopped appearance is drawn on the next redraw; reset()
     * forces that redraw.
     */
    public void stop() {
        reversed = false;
        if (animator != null) {
            animator.cancel();
        }
        stopped = true;
    }

    public void reset() {
        stop();
        invalidate();
    }
}
