/*
 * Adds no behaviour to FloatLayout; it only gives the same layout this class name for use in code
 * and XML.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsarex.huijia.ui.widget.FloatLayout;

/**
 * 流式排列标签的布局，同 {@link FloatLayout}。
 */
public class FlowLayout extends FloatLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
