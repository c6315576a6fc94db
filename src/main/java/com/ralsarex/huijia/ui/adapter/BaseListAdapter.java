/*
 * Holds a list of items of type T for an AdapterView, kept in one ArrayList that subclasses reach
 * through the protected items field or getItems. Edits change that list in place. Only replaceAll
 * notifies the view itself, and row ids are simply positions.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.ralsarex.framework.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected final List<T> items = new ArrayList<T>();
	protected Context context;

	public BaseListAdapter() {
		super();
	}

	public BaseListAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * addAll, clear, removeAt, add and moveItem do not notify the list view, so callers must call
	 * notifyDataSetChanged afterwards.
	 */
	public boolean addAll(List<? extends T> items) {
		return this.items.addAll(items);
	}

	public void clear() {
		if (this.items != null) {
			this.items.clear();
		}
	}

	/**
	 * Clears first, so passing null or an empty list leaves the adapter empty and still notifies
	 * the view.
	 */
	public void replaceAll(List<T> items) {
		this.items.clear();
		if (!CollectionUtils.isListEmpty(items)) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isEmpty() {
		return items == null ? true : items.isEmpty();
	}

	public T removeAt(int position) {
		return items.remove(position);
	}

	public void add(T item) {
		items.add(item);
	}

	/**
	 * Worked on [A,B,C,D,E]: moveItem(1,3) inserts B at 4 and then removes index 1, giving
	 * [A,C,D,B,E]. moveItem(3,1) inserts D at 1 and then removes the shifted original at index 4,
	 * giving [A,D,B,C,E]. Equal indexes change nothing.
	 */
	public void moveItem(int from, int to) {
		if (from < to) {
			items.add(to + 1, items.get(from));
			items.remove(from);
		} else if (from > to) {
			items.add(to, items.get(from));
			items.remove(from + 1);
		}
	}

	public List<T> getItems() {
		return items;
	}

}
