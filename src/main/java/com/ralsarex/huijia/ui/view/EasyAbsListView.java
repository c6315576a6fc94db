/*
 * Base for lists laid out as a vertical stack of horizontal row layouts rather than a scrolling
 * adapter view. Subclasses implement setAdapter and call createRow to append rows, and may
 * override refresh, which EasyAdapter.addItem calls after adding an item. Divider drawables come
 * from the EasyAbsListView styleable. They are applied only if dividerEnabled is true at the
 * moment a layout is set up. A header can be placed on top, and item clicks go to one
 * OnItemClickListener.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ralsarex.huijia.R;

import java.util.ArrayList;
import java.util.List;

public abstract class EasyAbsListView extends LinearLayout {


	/**
	 * getChild indexes into this list, so an id outside its size throws IndexOutOfBoundsException.
	 */
	protected List<View> views = new ArrayList<View>();
	/**
	 * Always the row most recently made by createRow.
	 */
	protected LinearLayout currentRow;
	protected OnItemClickListener onItemClickListener;
	protected int verticalDividerRes = R.drawable.divider_vertical_gray;
	protected int horizontalDividerRes = R.drawable.divider_horizontal_gray;
	protected Adapter adapter;
	boolean dividerEnabled = false;
	private View header;
	private View footer;

	public EasyAbsListView(Context context) {
		super(context);
		initAttrs(null);
	}

	public EasyAbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}

	public EasyAbsListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttrs(attrs);
	}

	protected void initAttrs(AttributeSet attrs) {
		// Without attrs both divider ids keep their gray defaults.
		if (attrs != null) {
			TypedArray a = getResources().obtainAttributes(attrs, R.styleable.EasyAbsListView);
			// Index 0 gives the vertical divider used inside rows, and index 1 the horizontal one
			// between rows. Each falls back to the gray default when unset.
			verticalDividerRes = a.getResourceId(0, R.drawable.divider_vertical_gray);
			horizontalDividerRes = a.getResourceId(1, R.drawable.divider_horizontal_gray);
			a.recycle();
		}
		setOrientation(VERTICAL);
		if (dividerEnabled) {
			setDividerDrawable(getResources().getDrawable(horizontalDividerRes));
			setShowDividers(SHOW_DIVIDER_MIDDLE);
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	protected void refresh() {

	}

	public View getChild(int id) {
		return views.get(id);
	}

	/**
	 * Implementations receive the adapter and build the rows from it.
	 */
	public abstract void setAdapter(Adapter adapter);

	/**
	 * Each new row fills the width, centres its children vertically and is appended after all
	 * existing children, including any header.
	 */
	protected LinearLayout createRow() {
		LinearLayout linearLayout = new LinearLayout(getContext());
		if (dividerEnabled) {
			linearLayout.setDividerDrawable(getResources().getDrawable(verticalDividerRes));
			linearLayout.setShowDividers(SHOW_DIVIDER_MIDDLE);
		}
		linearLayout.setOrientation(HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		currentRow = linearLayout;
		addView(linearLayout);
		return linearLayout;
	}

	/**
	 * Affects only rows created after this call. Existing rows keep their divider setting.
	 */
	public void setDividerEnable(boolean enable) {
		this.dividerEnabled = enable;
	}

	public Adapter getAdapter() {
		return adapter;
	}

	/**
	 * The header goes at index 0, above all rows. A second call adds another view on top, and only
	 * the latest is kept for removeHeader.
	 */
	public void addHeader(View view) {
		header = view;
		addView(header, 0);
	}

	public void removeHeader() {
		if (header != null) {
			removeView(header);
		}
	}


	public interface OnItemClickListener {
		void onItemClick(ViewGroup parent, View view, int index);
	}

	/**
	 * Copies the given list into its own, so later changes to the caller's list are not seen. A
	 * null list gives an empty adapter. getView returns null and getItemId returns 0, so
	 * subclasses override getView to supply item views.
	 */
	public static abstract class EasyAdapter<T> extends BaseAdapter {
		List<T> items = new ArrayList<>();

		public EasyAdapter(List<T> items) {
			if (items != null) {
				this.items.addAll(items);
			}
		}

		/**
		 * Appends the item, then asks the given list view to refresh. The base refresh does
		 * nothing, while EasyLineView adds a row for the new last item.
		 */
		public void addItem(T item, EasyAbsListView listView) {
			items.add(item);
			listView.refresh();
		}


		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public T getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return null;
		}
	}
}
