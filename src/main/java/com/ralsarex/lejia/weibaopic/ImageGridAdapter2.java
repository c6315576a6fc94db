/*
 * Image grid adapter for one album. toggle flips an item's selection, keeps selectedPaths in step,
 * reports the new count to the callback and redraws, and getView shows the mark on selected items.
 * The cap counts both the paths already in PicStore and those picked here. A tap past the cap
 * posts MSG_FULL to the handler instead.
 */
package com.ralsarex.lejia.weibaopic;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralsarex.lejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册中的图片：点一张图选中或取消，已选的加上标记；加上已有的备注图片最多4张
 */
class ImageGridAdapter2 extends BaseAdapter {

	/** 选满时发给 handler 的消息 */
	static final int MSG_FULL = 0;
	static final int MAX = 4;

	private final Activity activity;
	private final List<ImageItem> items;
	private final Handler handler;
	private final BitmapCache cache = new BitmapCache();
	private SelectCallback selectCallback;
	/**
	 * Paths picked on this screen, in tap order; the confirm handler reads them.
	 */
	final List<String> selectedPaths = new ArrayList<String>();

	ImageGridAdapter2(Activity activity, List<ImageItem> items, Handler handler) {
		this.activity = activity;
		// A null list becomes empty, so getCount returns 0.
		this.items = items == null ? new ArrayList<ImageItem>() : items;
		this.handler = handler;
	}

	public void setSelectCallback(SelectCallback selectCallback) {
		this.selectCallback = selectCallback;
	}

	/**
	 * 选中或取消第 position 张图
	 */
	void toggle(int position) {
		ImageItem item = items.get(position);
		if (item.selected) {
			item.selected = false;
			selectedPaths.remove(item.sourcePath);
		} else if (PicStore.paths.size() + selectedPaths.size() < MAX) {
			item.selected = true;
			selectedPaths.add(item.sourcePath);
		} else {
			handler.sendEmptyMessage(MSG_FULL);
			// Returns before the callback and the redraw, since nothing changed.
			return;
		}
		if (selectCallback != null) {
			selectCallback.onSelectedCountChanged(selectedPaths.size());
		}
		notifyDataSetChanged();
	}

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
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_grid, parent, false);
		}
		ImageItem item = items.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		View selected = convertView.findViewById(R.id.isselected);
		cache.displayImage(image, item.thumbnailPath, item.sourcePath, null);
		selected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
