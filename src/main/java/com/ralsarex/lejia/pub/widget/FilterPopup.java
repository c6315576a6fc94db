/*
 * Drop-down PopupWindow holding a ListView of options. A tap stores the tapped position, redraws
 * the list so that row shows as selected, dismisses the popup and then tells the listener. The
 * adapter reads the items field directly, so setItems followed by notifyDataSetChanged is what
 * refreshes the rows. Several setters and show methods are aliases of one another.
 */
package com.ralsarex.lejia.pub.widget;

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

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选标签下弹出的选项列表；选中一项后关闭并通知监听。名称-值对显示名称，其余显示其文字
 */
public class FilterPopup<T> {

	/** 选中了第 position 项 */
	public interface OnItemSelectedListener<T> {
		void onItemSelected(int position, T item);
	}

	private final Context context;
	private final PopupWindow popupWindow;
	private final OptionAdapter adapter = new OptionAdapter();
	/**
	 * Kept by reference, not copied. Null input is replaced by an empty list.
	 */
	private List<T> items = new ArrayList<T>();
	/**
	 * Index of the highlighted row, -1 before any tap. setItems does not reset it, so the same
	 * index stays highlighted in a new list.
	 */
	private int selection = -1;
	private OnItemSelectedListener<T> listener;

	public FilterPopup(Context context) {
		this.context = context;
		ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.filter_popup, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selection = position;
				adapter.notifyDataSetChanged();
				popupWindow.dismiss();
				if (listener != null) {
					// Runs after dismiss, so the popup is already closing when the listener acts.
					listener.onItemSelected(position, items.get(position));
				}
			}
		});
		// Full width, as tall as its rows, and focusable. Together with the background drawable
		// and setOutsideTouchable, a touch outside the popup closes it.
		popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
		popupWindow.setOutsideTouchable(true);
	}

	public void setItems(List<T> items) {
		this.items = items == null ? new ArrayList<T>() : items;
		adapter.notifyDataSetChanged();
	}

	/** 同 setItems */
	public void setData(List<T> items) {
		setItems(items);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
		this.listener = listener;
	}

	/** 同 setOnItemSelectedListener */
	public void setOnItemSelectListener(OnItemSelectedListener<T> listener) {
		setOnItemSelectedListener(listener);
	}

	/** 同 setOnItemSelectedListener */
	public void setOnSelectListener(OnItemSelectedListener<T> listener) {
		setOnItemSelectedListener(listener);
	}

	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	/** 在 anchor 下方显示 */
	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

	/** 同 show */
	public void showAsDropDown(View anchor) {
		show(anchor);
	}

	/** 同 show */
	public void showBelow(View anchor) {
		show(anchor);
	}

	/** 同 show */
	public void showAt(View anchor) {
		show(anchor);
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
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.filter_popup_item, parent, false);
			}
			T item = items.get(position);
			TextView text = (TextView) convertView.findViewById(R.id.tv_option);
			// A NameValuePair shows its name, a KeyValueBean its key, and anything else
			// String.valueOf, so a null item shows "null".
			text.setText(item instanceof NameValuePair ? ((NameValuePair) item).getName()
					: item instanceof com.ralsarex.lejia.my.model.KeyValueBean
							? ((com.ralsarex.lejia.my.model.KeyValueBean) item).getKey() : String.valueOf(item));
			// Only the row at selection is marked selected; with -1 no row is marked.
			text.setSelected(position == selection);
			return convertView;
		}
	}
}
