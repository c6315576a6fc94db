/*
 * Displays a full-screen pager of photos, one page per bitmap held in PicStore. onCreate copies
 * the bitmaps and paths from PicStore into this activity's lists and builds an ImageView page for
 * each bitmap. It then gives the page list to a ViewListPagerAdapter and opens at the page given
 * by the intent's "ID" extra.
 */
package com.ralsarex.lejia.weibaopic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;
import com.ralsarex.lejia.pub.widget.ViewListPagerAdapter;

public class PhotoActivity extends Activity {

	private ViewListPagerAdapter pagerAdapter;
	private HackyViewPager pager;
	private PhotoViewAttacher attacher;
	private ArrayList<View> views = null;
	public LayoutInflater inflater;
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String> imagePaths = new ArrayList<String>();
	public List<String> descriptions = new ArrayList<String>();
	public int currentPosition;
	int pageIndex;
	private ViewPager.OnPageChangeListener pageListener = new PhotoPageChangeListener(this);

	/**
	 * The page list is created on the first call. Each page gets its own PhotoViewAttacher for
	 * zooming, but the field keeps only the last one.
	 */
	private void addPage(Bitmap bitmap) {
		if (views == null) {
			views = new ArrayList<View>();
		}
		ImageView image = new ImageView(this);
		attacher = new PhotoViewAttacher(image);
		image.setBackgroundColor(Color.BLACK);
		image.setImageBitmap(bitmap);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		image.setLayoutParams(layoutParams);
		views.add(image);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pager = new HackyViewPager(this);
		setContentView(pager);

		// Copied element by element, so later adds or removals in PicStore's lists do not change
		// these lists.
		for (int i = 0; i < PicStore.bitmaps.size(); i++) {
			bitmaps.add(PicStore.bitmaps.get(i));
		}

		for (int i = 0; i < PicStore.paths.size(); i++) {
			imagePaths.add(PicStore.paths.get(i));
		}
		currentPosition = PicStore.position;
		// 设置ViewPager的监听
		pager.setOnPageChangeListener(pageListener);
		inflater = LayoutInflater.from(this);
		for (int i = 0; i < bitmaps.size(); i++) {
			addPage(bitmaps.get(i));
		}
		// ViewPagers的Adapeter
		pagerAdapter = new ViewListPagerAdapter(views);
		pager.setAdapter(pagerAdapter);
		// The start page comes from the intent, defaulting to 0, not from currentPosition.
		int idx = getIntent().getIntExtra("ID", 0);
		pager.setCurrentItem(idx);
	}
}
