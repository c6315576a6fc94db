/*
 * Album tap handler: opens the image grid with the tapped album's image list as a serializable
 * extra, then finishes the album list screen.
 */
package com.ralsarex.lejia.weibaopic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 点一个相册：打开该相册的图片，选好后回到上一页
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {

	private final ChoosePicActivity activity;

	ImageItemClickListener(ChoosePicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		// The cast depends on the list's runtime type; ImageBucketHelper builds each imageList as
		// an ArrayList.
		intent.putExtra("imagelist", (Serializable) activity.imageBuckets.get(position).imageList);
		activity.startActivity(intent);
		activity.finish();
	}
}
