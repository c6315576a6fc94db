/*
 * Exposes accessors over LoopPagerAdapter so callers can read the real item count and turn a
 * looping page position into a list index.
 */
package com.ralsarex.framework.widget.viewpager;

import android.content.Context;

import com.ralsarex.lejia.pub.widget.viewpager.LoopPagerAdapter;

/**
 * 循环翻页的列表适配器，同 {@link LoopPagerAdapter}：position为循环位置，用getRealPosition换成列表位置
 */
public abstract class ListPagerAdapter<T> extends LoopPagerAdapter<T> {

    public ListPagerAdapter(Context context) {
        super(context);
    }

    /**
     * 列表中的条数
     */
    public int getDataSize() {
        return getRealCount();
    }

    public int toRealPosition(int position) {
        return getRealPosition(position);
    }

    /**
     * 列表位置上的数据
     */
    public T getItem(int realPosition) {
        // Takes a list index, not a pager position; convert with toRealPosition first.
        return items.get(realPosition);
    }
}
