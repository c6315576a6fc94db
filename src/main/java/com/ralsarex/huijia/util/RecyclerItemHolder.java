/*
 * Caches findViewById results per item view in a SparseArray stored as the view's tag, so repeated
 * lookups for the same id skip the tree search.
 */
package com.ralsarex.huijia.util;

import android.util.SparseArray;
import android.view.View;

import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;

/**
 * RecyclerView item 的 ViewHolder
 * 内部缓存 {@link View#findViewById(int viewId)} 使用
 */
public class RecyclerItemHolder extends BaseViewHolder {

    public RecyclerItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * The tag must be unset or already this SparseArray, otherwise the cast fails; an id that
     * finds nothing caches null and is searched again on the next call.
     */
    public static <T extends View> T findViewCached(View itemView, int viewId) {
        SparseArray<View> viewArray = (SparseArray<View>) itemView.getTag();
        if (viewArray == null) {
            viewArray = new SparseArray<View>();
            itemView.setTag(viewArray);
        }

        View cachedView = viewArray.get(viewId);
        if (cachedView == null) {
            cachedView = itemView.findViewById(viewId);
            viewArray.put(viewId, cachedView);
        }
        return (T) cachedView;
    }
}
