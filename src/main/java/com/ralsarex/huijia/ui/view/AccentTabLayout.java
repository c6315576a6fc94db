/*
 * A tab layout that keeps all of its parent's behaviour and changes only the layout resource,
 * returning the accent tab layout from getLayout; each constructor forwards to the three-argument
 * one.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsarex.huijia.R;

public class AccentTabLayout extends TitleTabLayout {

    public AccentTabLayout(Context context) {
        this(context, null);
    }

    public AccentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The only difference from TitleTabLayout: the accent variant of the tab layout resource.
     */
    @Override
    protected int getLayout() {
        return R.layout.layout_tab_accent;
    }
}
