/*
 * Shows each adapter item as its own full-width row, stacked vertically. setAdapter rebuilds every
 * row from the adapter, refresh appends a row for only the last item, and a tap on a row reports
 * that row's position to the item click listener.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EasyLineView extends EasyAbsListView {


    public EasyLineView(Context context) {
        super(context);
    }

    public EasyLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // The rows of an earlier adapter are removed, so only this adapter's rows show.
        removeAllViews();
        // adapter must be non-null, since its count is read. removeAllViews also drops a header
        // added with addHeader.
        for (int i = 0; i < adapter.getCount(); i++) {
            addRow(i);
        }
    }

    @Override
    protected void refresh() {
        // Adds a row only for the last position: after addItem raises the count to 4, the row for
        // index 3 is added.
        addRow(adapter.getCount() - 1);
    }

    private void addRow(final int index) {
        final LinearLayout row = createRow();
        // No recycled item view exists, so convertView is null and the adapter makes a new one.
        final View child = adapter.getView(index, null, this);
        // The child is added to the row with no layout params, so the row gives it its default
        // ones.
        row.addView(child);
        row.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null) {
                    // The row is passed as the parent and the adapter position as the index. A
                    // header above the rows does not shift the index.
                    onItemClickListener.onItemClick(row, child, index);
                }
            }
        });
    }
}
