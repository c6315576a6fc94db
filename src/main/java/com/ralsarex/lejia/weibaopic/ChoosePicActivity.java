/*
 * Shows a grid of the device's image buckets: onCreate sets the layout, loadData fetches buckets
 * through the ImageBucketHelper singleton and decodes the add-picture bitmap, then initGridView
 * binds them to the grid with a click listener.
 */
package com.ralsarex.lejia.weibaopic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;

import com.ralsarex.lejia.R;

import java.util.List;

/**
 * 这个类主要是一个gridview展示的是相册里面图片的缩略图、点击之后进入为每一个图片展示的时候
 * 
 * */
public class ChoosePicActivity extends Activity {

	ImageBucketHelper bucketHelper;
	ImageGridAdapter adapter;// gridview数据源
	GridView gridView;
	List<ImageBucket> imageBuckets;
	/**
	 * Static, so the decoded add-picture bitmap outlives this activity and can be read without an
	 * instance; each onCreate replaces it.
	 */
	public static Bitmap addPicBitmap;

	private void loadData() {
		bucketHelper = ImageBucketHelper.getInstance();
		bucketHelper.init(getApplicationContext());
		// init must come first, since it hands the helper the application context it loads from.
		imageBuckets = bucketHelper.loadBuckets(false);
		addPicBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
	}

	private void initGridView() {
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ImageGridAdapter(ChoosePicActivity.this, imageBuckets);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ImageItemClickListener(
				ChoosePicActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);

		// loadData must precede initGridView, because the adapter is built from imageBuckets.
		loadData();
		initGridView();
	}

}
