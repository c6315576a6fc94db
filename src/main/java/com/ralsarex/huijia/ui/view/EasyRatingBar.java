/*
 * Exposes RattingBarView's setRatting under the name setRating and passes the value unchanged.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsarex.huijia.ui.widget.RattingBarView;

/**
 * 只读的星级显示，同 {@link RattingBarView}。
 */
public class EasyRatingBar extends RattingBarView {

    public EasyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        setRatting(rating);
    }
}
