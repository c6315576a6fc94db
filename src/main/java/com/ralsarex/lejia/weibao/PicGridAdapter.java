/*
 * Drives the remark picture grid from shared PicStore lists: paths holds the chosen files, bitmaps
 * holds their thumbnails, and position marks the next path that update still has to load. update
 * fills in the missing thumbnails and refreshes. getCount and getView show the thumbnails plus one
 * add cell until MAX is reached.
 */
package com.ralsarex.lejia.weibao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.weibaopic.PicStore;
import com.ralsarex.lejia.weibaopic.PicStoreHelper;

/**
 * 备注图片：已选的图片，不足4张时最后一格为添加按钮
 */
class PicGridAdapter extends BaseAdapter {

	/** 最多4张备注图片 */
	static final int MAX = 4;

	private final Context context;
	private final WBOrderSubmitActivity activity;

	PicGridAdapter(Context context, WBOrderSubmitActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	/**
	 * 为新选的图片生成缩略图后刷新
	 */
	public void update() {
		// Only paths from position onward are loaded, so calling update twice adds no duplicate
		// thumbnails.
		while (PicStore.position < PicStore.paths.size()) {
			PicStore.bitmaps.add(PicStoreHelper.loadThumbnail(PicStore.paths.get(PicStore.position)));
			PicStore.position++;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = PicStore.bitmaps.size();
		// Example: 2 pictures give 3 cells, the last being the add button; 4 pictures give 4 cells
		// and no add button.
		return count < MAX ? count + 1 : MAX;
	}

	@Override
	public Object getItem(int position) {
		return position < PicStore.bitmaps.size() ? PicStore.bitmaps.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wb_pic_grid_item, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.iv_pic);
		if (position < PicStore.bitmaps.size()) {
			Bitmap bitmap = PicStore.bitmaps.get(position);
			if (bitmap != null) {
				image.setImageBitmap(bitmap);
			} else {
				// A null thumbnail shows the default image instead.
				image.setImageResource(R.drawable.lejiasvc_image_default);
			}
		} else {
			image.setImageResource(R.drawable.wb_add_pic);
		}
		return convertView;
	}
}
