/*
 * Adapts a list of picture URLs to image views for the home-page ads. Each view is loaded through
 * ImageLoader2. A click reports the row's position to the listener set through setItemListener, if
 * any. setData swaps the list and refreshes the views.
 */
package com.ralsarex.lejia.hjb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 惠家宝主页的活动广告图，点击时交给 HjbAdItemListener
 */
public class HjbAdPagerAdapter extends BaseAdapter {

	/** 点击了第 position 张广告 */
	public interface HjbAdItemListener {
		void onItemClick(View view, int position);
	}

	private final Context context;
	/**
	 * Starts empty, not null. setData may store null, which getCount treats as no items.
	 */
	private ArrayList<String> pictureUrls = new ArrayList<String>();
	private HjbAdItemListener itemListener;

	public HjbAdPagerAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<String> pictureUrls) {
		this.pictureUrls = pictureUrls;
		notifyDataSetChanged();
	}

	public void setItemListener(HjbAdItemListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public int getCount() {
		return pictureUrls == null ? 0 : pictureUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return pictureUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The placeholder is set only on a new view. A recycled view keeps its previous
			// picture until the loader replaces it.
			imageView.setImageResource(R.drawable.wb_default_photo);
		}
		ImageLoader2.getInstance().displayImage(pictureUrls.get(position), imageView);
		// A new listener is set on every bind so that the click reports this row's position.
		// itemListener is read at click time, so it can be set after rows are shown.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemListener != null) {
					itemListener.onItemClick(v, position);
				}
			}
		});
		return imageView;
	}
}
