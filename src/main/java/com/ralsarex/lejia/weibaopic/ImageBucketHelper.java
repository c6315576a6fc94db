/*
 * Reads device images from MediaStore and groups them into albums keyed by bucket id, with one
 * shared instance holding the cached result. init must run before loadBuckets, because the query
 * goes through the resolver that init stores. Later loads reuse the cached albums unless a refresh
 * is requested.
 */
package com.ralsarex.lejia.weibaopic;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取手机相册：按相册（目录）分组的图片
 */
public class ImageBucketHelper {

	private static ImageBucketHelper instance;

	private ContentResolver resolver;
	/**
	 * LinkedHashMap keeps albums in the order in which their first image came from the cursor.
	 */
	private final Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	private boolean loaded = false;

	public static synchronized ImageBucketHelper getInstance() {
		if (instance == null) {
			instance = new ImageBucketHelper();
		}
		return instance;
	}

	public void init(Context context) {
		// Only the first context's resolver is kept; later init calls change nothing.
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

	/**
	 * @param refresh true 时重新读取相册
	 */
	public List<ImageBucket> loadBuckets(boolean refresh) {
		if (refresh || !loaded) {
			buckets.clear();
			String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
			Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String bucketId = cursor.getString(2);
					ImageBucket bucket = buckets.get(bucketId);
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = cursor.getString(3);
						bucket.imageList = new ArrayList<ImageItem>();
						buckets.put(bucketId, bucket);
					}
					ImageItem item = new ImageItem();
					item.imageId = cursor.getString(0);
					item.sourcePath = cursor.getString(1);
					item.thumbnailPath = item.sourcePath;
					bucket.imageList.add(item);
					// count rises with each image added, so it equals imageList's size.
					bucket.count++;
				}
				cursor.close();
			}
			loaded = true;
		}
		// Returns a new list on each call, so callers can't reorder the cached map, but the album
		// objects inside it are shared.
		return new ArrayList<ImageBucket>(buckets.values());
	}
}
