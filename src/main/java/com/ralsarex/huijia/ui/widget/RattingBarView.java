/*
 * Shows a row of five star images and fills them as full, half or empty from a decimal rating. The
 * stars are built once by initStars in every constructor, each with a 2dp right margin. In the
 * layout editor it uses a fixed 4px margin and previews a rating of 3.5. setRatting blanks every
 * star before drawing, so each call replaces the previous rating.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;

public class RattingBarView extends LinearLayout {

    private int starCount = 5;

    public RattingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RattingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStars();
    }

    public RattingBarView(Context context) {
        this(context, null);
    }

    private void initStars() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (!isInEditMode()) params.setMargins(0, 0, AndroidUtils.dipToPx(2),//非预览状态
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
     * Example: 3.5 gives three full stars, and floor(4.0)=4 > 3 makes star index 3 half. A value
     * of 3.2 gives floor(3.7)=3, so no half star. A value of 6 is capped at 5 and skips the half
     * check. Any negative rating leaves every star empty.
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
