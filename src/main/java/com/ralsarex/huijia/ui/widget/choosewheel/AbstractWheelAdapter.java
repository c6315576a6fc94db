/*
 * Serves as the base for wheel item adapters. Subclasses supply the count and the text of each
 * item. getItemView inflates the item layout, or reuses convertView, and writes the text into it.
 * Several members forward to one another: getItemsCount → getItemCount, getItem → getItemView, and
 * setSelectedItem → setSelectedPosition → onItemSelected. A subclass can therefore override any
 * link. notifyDataChanged calls the registered observers. ChooseWheelView registers one that
 * re-measures and redraws the wheel.
 */
package com.ralsarex.huijia.ui.widget.choosewheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的文字适配器：按布局资源生成每一项，并把 {@link #getItemText(int)} 写进其中的文字控件。
 * 数量、生成项与选中通知在子类中写法不一，下面每种写法都会被调用到。
 */
public abstract class AbstractWheelAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    /**
     * The list is created on the first registration. Before that, unregistering and notifying do
     * nothing.
     */
    private List<DataSetObserver> observers;

    /**
     * @param itemResource     每一项的布局
     * @param itemTextResource 布局中的文字控件 id，为 0 时布局根视图须是 TextView
     */
    protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        inflater = LayoutInflater.from(context);
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    protected abstract CharSequence getItemText(int index);

    // ---- 项数
    public int getItemsCount() {
        return getItemCount();
    }

    public int getItemCount() {
        // The default count is 0. A subclass that overrides neither count method gives an empty
        // wheel, and getItemView returns null for every index.
        return 0;
    }

    // ---- 生成一项
    public View getItem(int index, View convertView, ViewGroup parent) {
        return getItemView(index, convertView, parent);
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null. ChooseWheelView puts a blank view in that row.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView != null ? convertView
                : inflater.inflate(itemResourceId, parent, false);
        TextView textView = null;
        // With id 0 and a root that is not a TextView, the view is returned with no text set.
        if (itemTextResourceId == 0 && view instanceof TextView) {
            textView = (TextView) view;
        } else if (itemTextResourceId != 0) {
            textView = (TextView) view.findViewById(itemTextResourceId);
        }
        if (textView != null) {
            textView.setText(getItemText(index));
        }
        return view;
    }

    // ---- 滚轮选中某项后通知
    public void setSelectedItem(int index) {
        setSelectedPosition(index);
    }

    public void setSelectedPosition(int position) {
        onItemSelected(position);
    }

    public void onItemSelected(int index) {
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    /**
     * 数据或选中项改变后通知滚轮重绘
     */
    protected void notifyDataChanged() {
        if (observers != null) {
            // Iterating a copy lets an observer unregister during its own callback without a
            // ConcurrentModificationException.
            for (DataSetObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }
    }
}
