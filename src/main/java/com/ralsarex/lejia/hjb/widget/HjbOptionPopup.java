/*
 * Drop-down list of options shown under an anchor view. The ListView is inflated once and reused
 * for every show; each row shows String.valueOf of its item, and the selected position is drawn in
 * the theme color. A tap records the new position and redraws the list. It then closes the popup
 * and reports the old position, new position, item and item text to the listener.
 */
package com.ralsarex.lejia.hjb.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.ArrayList;

/**
 * 标题下方弹出的选项列表，选中项高亮
 */
public class HjbOptionPopup<T> {

	/** 选中了一项 */
	public interface OnPopupSelectedListener<T> {
		/**
		 * @param option 之前选中的位置
		 * @param position 新选中的位置
		 */
		void onSelected(int option, int position, T object, String text);
	}

	private final Context context;
	private final PopupWindow popupWindow;
	private final ListView listView;
	private final OptionAdapter adapter = new OptionAdapter();
	private ArrayList<T> items = new ArrayList<T>();
	/**
	 * -1 means no selection, so no row is highlighted until setSelection or a tap sets one.
	 */
	private int selection = -1;
	private OnPopupSelectedListener<T> listener;

	public HjbOptionPopup(Context context) {
		this.context = context;
		listView = (ListView) LayoutInflater.from(context).inflate(R.layout.hjb_option_popup, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The previous position must be read before setSelection overwrites it; for
				// example, with 2 selected, a tap on row 0 reports old 2 and position 0.
				int old = selection;
				setSelection(position);
				popupWindow.dismiss();
				if (listener != null) {
					T item = items.get(position);
					listener.onSelected(old, position, item, String.valueOf(item));
				}
			}
		});
		// Focusable, with a background and outside touch enabled, so a tap outside the popup
		// closes it.
		popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
		popupWindow.setOutsideTouchable(true);
	}

	public void setItems(ArrayList<T> items) {
		// Null becomes an empty list so getCount never fails. The list is kept by reference, not
		// copied, so later edits to it show only after notifyDataSetChanged or another setItems.
		this.items = items == null ? new ArrayList<T>() : items;
		adapter.notifyDataSetChanged();
	}

	public void setSelection(int position) {
		selection = position;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Same as setSelection, under another name; setOnOptionSelectedListener below is likewise the
	 * same as setOnSelectedListener.
	 */
	public void setSelectedIndex(int position) {
		setSelection(position);
	}

	public void setOnSelectedListener(OnPopupSelectedListener<T> listener) {
		this.listener = listener;
	}

	public void setOnOptionSelectedListener(OnPopupSelectedListener<T> listener) {
		setOnSelectedListener(listener);
	}

	/** 在 anchor 下方显示 */
	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

	private class OptionAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row when there is one and inflates a new row only when there
			// isn't.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.hjb_option_item, parent, false);
			}
			TextView text = (TextView) convertView.findViewById(R.id.tv_option);
			text.setText(String.valueOf(items.get(position)));
			// A selection outside 0..count-1, including -1, matches no row, so every row keeps the
			// normal text color.
			text.setTextColor(context.getResources().getColor(
					position == selection ? R.color.hjb_main_theme_color : R.color.lejia_text));
			return convertView;
		}
	}
}
