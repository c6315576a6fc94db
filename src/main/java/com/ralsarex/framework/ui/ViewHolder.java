/*
 * Caches each list row's child views in a SparseArray stored as the row's tag, so findViewById
 * runs once per id.
 */
package com.ralsarex.framework.ui;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项的子视图缓存：子视图按id查找一次后存入列表项的tag
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be unused or already this SparseArray; any other tag fails the cast.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
