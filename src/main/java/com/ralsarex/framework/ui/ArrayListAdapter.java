/*
 * BaseAdapter over an ArrayList that the caller supplies through setList. The count and the items
 * come from that list, item ids are positions, and selectedItem is kept for subclasses' getView to
 * read.
 */
package com.ralsarex.framework.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * 以ArrayList为数据的列表适配器，子类只需实现getView
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    /**
     * This is null until setList is called, and getCount then reports 0. The list is kept by
     * reference, so later changes to it need notifyDataSetChanged.
     */
    protected ArrayList<T> mList;
    protected Activity mContext;
    /**
     * Set only by the two-argument constructor; otherwise null.
     */
    protected ListView mListView;
    /** 选中项的位置，-1表示没有选中 */
    protected int selectedItem = -1;

    public ArrayListAdapter(Activity context) {
        this.mContext = context;
    }

    public ArrayListAdapter(Activity context, ListView listView) {
        this.mContext = context;
        this.mListView = listView;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * 替换数据并刷新列表
     */
    public void setList(ArrayList<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * 设置选中项并刷新列表
     */
    public void setSelectedItem(int position) {
        // Any int is stored; the position is not checked against the list size.
        this.selectedItem = position;
        notifyDataSetChanged();
    }
}
