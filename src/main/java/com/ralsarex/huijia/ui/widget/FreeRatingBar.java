/*
 * Shows a horizontal row of five star images whose drawables follow the stored rating. Touching or
 * dragging picks a whole-star rating from the touch x position. setRating stores the value and
 * redraws the stars. The touch handler calls it and notifies the listener only when the picked
 * value differs. Calling setRating from code never notifies.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarex.huijia.R;

/**
 * 五星评分条，点按或滑动选择 1～5 星。
 */
public class FreeRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private float rating;
    private OnRatingChangeListener listener;

    public FreeRatingBar(Context context) {
        this(context, null);
    }

    public FreeRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star is a 28 dp square, with a right margin of a quarter of that size.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 4;
            addView(star, lp);
        }
        setRating(0);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        // Star i is full when i < rating. A fractional rating such as 2.5 therefore fills stars 0,
        // 1 and 2.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating
                    ? R.drawable.icon_ratting_full : R.drawable.icon_ratting_empty);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getChildCount() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            // The width is split into five equal slots, margins included, and ceil maps x to a
            // slot number. For a width of 500, x = 230 gives 2.3, which becomes 3 stars. x = 0
            // gives 0, which is clamped to 1. Touches past the right edge clamp to 5.
            float starWidth = (float) getWidth() / STAR_COUNT;
            int stars = (int) Math.ceil(event.getX() / starWidth);
            stars = Math.max(1, Math.min(STAR_COUNT, stars));
            if (stars != rating) {
                setRating(stars);
                if (listener != null) {
                    listener.onRatingChanged(stars);
                }
            }
        }
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float rate);
    }
}
