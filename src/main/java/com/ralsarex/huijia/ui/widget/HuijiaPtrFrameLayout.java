/*
 * Subclasses the pull-to-refresh PtrClassicFrameLayout. Each of the three constructors only
 * forwards to the library class, and no behaviour is added.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 应用内统一的下拉刷新容器
 */
public class HuijiaPtrFrameLayout extends PtrClassicFrameLayout {

    public HuijiaPtrFrameLayout(Context context) {
        super(context);
    }

    public HuijiaPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuijiaPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
