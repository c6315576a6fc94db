/*
 * Album list adapter: each row shows an album's name, its image count and its first image as a
 * cover, loaded through this adapter's own BitmapCache.
 */
package com.ralsarex.lejia.weibaopic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.List;

/**
 * 相册列表：每个相册的第一张图、名称与图片数
 */
class ImageGridAdapter extends BaseAdapter {

	private final Activity activity;
	private final List<ImageBucket> buckets;
	private final BitmapCache cache = new BitmapCache();

	ImageGridAdapter(Activity activity, List<ImageBucket> buckets) {
		this.activity = activity;
		this.buckets = buckets;
	}

	@Override
	public int getCount() {
		// A null list shows as empty, but getItem and getView still expect a non-null list.
		return buckets == null ? 0 : buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the list has no recycled view to reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_bucket, parent, false);
		}
		ImageBucket bucket = buckets.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		((TextView) convertView.findViewById(R.id.name)).setText(bucket.bucketName);
		((TextView) convertView.findViewById(R.id.count)).setText(String.valueOf(bucket.count));
		// An album with no images gets the default picture, which also replaces any cover left on
		// a recycled row.
		if (bucket.imageList != null && !bucket.imageList.isEmpty()) {
			ImageItem first = bucket.imageList.get(0);
			cache.displayImage(image, first.thumbnailPath, first.sourcePath, null);
		} else {
			image.setImageResource(R.drawable.lejiasvc_image_default);
		}
		return convertView;
	}
}
