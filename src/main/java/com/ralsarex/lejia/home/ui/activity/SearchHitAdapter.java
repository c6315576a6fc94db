/*
 * Shows SearchActivity's historyItems array as a list, skipping null and empty slots, so blanking
 * a slot removes its row.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史搜索列表：显示 historyItems 中不为空的项
 */
class SearchHitAdapter extends BaseAdapter {

	private final SearchActivity activity;

	SearchHitAdapter(SearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Rebuilt on every call, so count, item and row always match the array's current contents with
	 * no copy to keep in sync. For example, {"a", "", "b"} gives two rows, at positions 0 and 1.
	 */
	private List<String> items() {
		List<String> items = new ArrayList<String>();
		for (String item : activity.historyItems) {
			if (item != null && item.length() > 0) {
				items.add(item);
			}
		}
		return items;
	}

	@Override
	public int getCount() {
		return items().size();
	}

	/**
	 * 存储时逗号被替换为特殊字符串，这里还原
	 */
	@Override
	public String getItem(int position) {
		// Position indexes the filtered list, not historyItems.
		return items().get(position).replace("#0xff0a0b0c@", ",");
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused, and a new one is inflated only when none is given.
			convertView = LayoutInflater.from(activity).inflate(R.layout.search_hit_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_hit)).setText(getItem(position));
		return convertView;
	}
}
