/*
 * Lets ViewFlow accept the dot indicator for pagers under a viewflow type; it adds nothing but the
 * two constructors.
 */
package com.ralsarex.framework.view.viewflow;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsarex.lejia.pub.widget.viewpager.CirclePagerIndicator;

/**
 * {@link ViewFlow} 的圆点指示器，同 {@link CirclePagerIndicator}
 */
public class CircleFlowIndicator extends CirclePagerIndicator {

    public CircleFlowIndicator(Context context) {
        super(context);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
