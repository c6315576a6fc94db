/*
 * Subclass of AutoScroller that adds no behaviour; its constructor only passes the pager through.
 */
package com.ralsarex.framework.widget.viewpager;

import android.support.v4.view.ViewPager;

/**
 * 自动翻页，同 {@link AutoScroller}
 */
public class LoopAutoScroller extends AutoScroller {

    public LoopAutoScroller(ViewPager pager) {
        super(pager);
    }
}
