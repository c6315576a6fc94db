/*
 * Draws a rating as five star ImageViews placed side by side in a LinearLayout. The constructors
 * all call initStars, which adds the empty stars with a 2dp right gap, or a fixed 4px gap plus a
 * 3.5 preview when shown in the layout editor. setRatting first resets all stars to empty, then
 * marks the whole part full and possibly one half star.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;

public class RattingView extends LinearLayout {

    private int starCount = 5;

    public RattingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RattingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStars();
    }

    public RattingView(Context context) {
        this(context, null);
    }

    private void initStars() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (!isInEditMode()) params.setMargins(0, 0,
                AndroidUtils.dipToPx(2),//非预览状态
                0);
        else params.setMargins(0, 0, (int) ((float) 4 + 0.5f), 0);//预览状态
        for (int i = 0; i < starCount; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(R.drawable.icon_ratting_empty);
            iv.setLayoutParams(params);
            addView(iv);
        }
        if (isInEditMode()) setRatting(3.5);
    }

    private void resetStars() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView child = (ImageView) getChildAt(i);
            child.setImageResource(R.drawable.icon_ratting_empty);
        }
    }

    /**
     * Truncation gives the full stars, and rounding half up decides the half star. For 2.6, two
     * stars are full and floor(3.1)=3 > 2 makes index 2 half. For 2.4, floor(2.9)=2 adds nothing.
     * A value of 7 is capped to five full stars.
     */
    public void setRatting(double rating) {
        resetStars();
        if (rating > starCount) rating = starCount;

        int children = (int) rating;
        for (int i = 0; i < children; i++) {
            ImageView child = (ImageView) getChildAt(i);
            child.setImageResource(R.drawable.icon_ratting_full);
        }
        if (children < starCount) {
            double round = Math.floor(rating + 0.5);
            if (round > children) {
                ImageView child = (ImageView) getChildAt(children);
                child.setImageResource(R.drawable.icon_ratting_half);
            }
        }
    }

}
