/*
 * Banner that, on each start call, builds a ViewPager plus a bottom bar with a caption and one dot
 * per image, from images set beforehand. Images are either resource ids or URL strings, and the
 * adapter picks how to load each one by its type. A main-thread Handler re-posts autoScroll every
 * intervalSeconds while running is true and there are at least two images. reset and detaching
 * from the window clear running and remove the pending post. Setting images or captions does not
 * rebuild the pages; start, or its aliases show and init, must be called again.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 轮播图：本地图片（setImageIds）或网络图片（setPicUrls），下方显示说明文字和页码圆点，
 * 每隔 intervalSeconds 秒自动翻到下一张
 */
public class ImgViewPager extends FrameLayout {

	/** 点击某张图 */
	public interface OnImgClickListener {
		void onImgClick(int position);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ViewPager pager;
	private TextView descriptionView;
	private LinearLayout dotLayout;
	/**
	 * Holds Integer resource ids or String URLs. setImageIds and setPicUrls each clear it first,
	 * so those setters never mix the two kinds.
	 */
	private final List<Object> images = new ArrayList<Object>();
	private final List<String> descriptions = new ArrayList<String>();
	private int intervalSeconds = 3;
	private OnImgClickListener onImgClickListener;
	/**
	 * Guards autoScroll so that a post already queued does nothing after reset or detach.
	 */
	private boolean running;

	private final Runnable autoScroll = new Runnable() {
		@Override
		public void run() {
			if (running && pager != null && images.size() > 1) {
				// Wraps to the first page with modulo: with 3 images it goes 0, 1, 2, 0, then
				// re-posts itself for the next step.
				pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
				handler.postDelayed(this, intervalSeconds * 1000L);
			}
		}
	};

	public ImgViewPager(Context context) {
		super(context);
	}

	public ImgViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 自动翻页的间隔秒数 */
	public void setIntervalSeconds(int intervalSeconds) {
		// Zero or a negative value falls back to 3. A new value is used from the next scheduled
		// step.
		this.intervalSeconds = intervalSeconds > 0 ? intervalSeconds : 3;
	}

	public void setOnImgClickListener(OnImgClickListener listener) {
		this.onImgClickListener = listener;
	}

	public void setImageIds(int[] ids) {
		images.clear();
		for (int id : ids) {
			images.add(id);
		}
	}

	public void setPicUrls(List<String> urls) {
		images.clear();
		images.addAll(urls);
	}

	public void setPicUrls(String[] urls) {
		setPicUrls(Arrays.asList(urls));
	}

	public void setImageDescriptions(List<String> texts) {
		descriptions.clear();
		descriptions.addAll(texts);
	}

	public void setImageDescriptions(String[] texts) {
		setImageDescriptions(Arrays.asList(texts));
	}

	/**
	 * 停止翻页并清空图片和说明
	 */
	public void reset() {
		running = false;
		handler.removeCallbacks(autoScroll);
		images.clear();
		descriptions.clear();
	}

	/** 同 start */
	public void show(Context context) {
		start(context);
	}

	/** 同 start */
	public void init(Context context) {
		start(context);
	}

	/**
	 * 按已设置的图片和说明生成页面并开始自动翻页
	 */
	public void start(Context context) {
		removeAllViews();
		// Removing the pending post first keeps repeated start calls from running two scroll loops
		// at once.
		handler.removeCallbacks(autoScroll);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LinearLayout bottom = new LinearLayout(context);
		bottom.setOrientation(LinearLayout.HORIZONTAL);
		bottom.setGravity(Gravity.CENTER_VERTICAL);
		bottom.setBackgroundResource(R.color.banner_text_background);
		// 6dp converted to pixels: at density 2 this gives 12px of padding, and each dot gets half
		// of it, 6px, on both sides.
		int padding = (int) (6 * getResources().getDisplayMetrics().density);
		bottom.setPadding(padding, padding, padding, padding);
		descriptionView = new TextView(context);
		descriptionView.setTextColor(getResources().getColor(R.color.white));
		descriptionView.setSingleLine(true);
		bottom.addView(descriptionView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		dotLayout = new LinearLayout(context);
		bottom.addView(dotLayout);
		addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

		for (int i = 0; i < images.size(); i++) {
			ImageView dot = new ImageView(context);
			dot.setImageResource(R.drawable.guide_point);
			dot.setPadding(padding / 2, 0, padding / 2, 0);
			dotLayout.addView(dot);
		}
		pager.setAdapter(new ImagePagerAdapter());
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
		// Sets the caption and dots for the first page before any page change is reported.
		showPage(0);
		running = true;
		if (images.size() > 1) {
			handler.postDelayed(autoScroll, intervalSeconds * 1000L);
		}
	}

	private void showPage(int position) {
		// Captions are matched to pages by index, so a page beyond the end of the captions list
		// shows empty text.
		descriptionView.setText(position < descriptions.size() ? descriptions.get(position) : "");
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			((ImageView) dotLayout.getChildAt(i)).setImageResource(
					i == position ? R.drawable.guide_point_selected : R.drawable.guide_point);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Once detached, the loop stays stopped; only another start call restarts it.
		running = false;
		handler.removeCallbacks(autoScroll);
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity works because instantiateItem returns the ImageView itself as the page key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView imageView = new ImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			Object image = images.get(position);
			if (image instanceof Integer) {
				imageView.setImageResource((Integer) image);
			} else {
				imageView.setImageResource(R.drawable.wb_default_photo);
				// A URL page shows wb_default_photo first and then hands the URL to ImageLoader2
				// for this view.
				ImageLoader2.getInstance().displayImage((String) image, imageView);
			}
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onImgClickListener != null) {
						// position is captured per page, so the listener gets the index into
						// images.
						onImgClickListener.onImgClick(position);
					}
				}
			});
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
