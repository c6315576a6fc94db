/*
 * Row of ImageViews drawn as level lit stars, then half half-stars, then blank ones. setImgCount
 * only stores the counts and redraws children that already exist. initStars, or any of its
 * aliases, creates total children, attaches click handlers when flag is FLAG_CLICKABLE, and
 * redraws. So flag and image ids should be set before initStars, and a new total needs initStars
 * again.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarex.framework.exception.AppException;

/**
 * 星级条：一排星，亮几颗表示几星，可以再带半颗；设为可点时点第几颗就是几星，并通知监听
 */
public class StarBarView extends LinearLayout {

	/** 点了第 clickNum 颗星 */
	public interface OnStarBarListener {
		void onClickNum(int clickNum);
	}

	/** 可以点选星级 */
	public static final int FLAG_CLICKABLE = 1;

	private int litRes;
	private int blankRes;
	private int halfRes;
	/**
	 * Number of half stars after the lit ones. The only check on it is level plus half not above
	 * total.
	 */
	private int half;
	private int total = 5;
	private int level;
	private int flag;
	private OnStarBarListener listener;

	public StarBarView(Context context) {
		this(context, null);
	}

	public StarBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * @param litRes 亮星的图
	 * @param blankRes 暗星的图
	 */
	public void setBgImgResId(int litRes, int blankRes) {
		this.litRes = litRes;
		this.blankRes = blankRes;
	}

	/**
	 * @param halfRes 半颗星的图
	 */
	public void setBgImgResId(int litRes, int blankRes, int halfRes) {
		setBgImgResId(litRes, blankRes);
		this.halfRes = halfRes;
	}

	/**
	 * @param total 星的总数
	 * @param level 亮的颗数
	 * @throws AppException 亮的颗数不在 0 到总数之间
	 */
	public void setImgCount(int total, int level) throws AppException {
		// Accepts 1 or more stars in total and 0 to total lit; level 6 of 5 throws AppException.
		if (total <= 0 || level < 0 || level > total) {
			throw new AppException("星级不对：" + level + "/" + total);
		}
		this.total = total;
		this.level = level;
		// Clears any earlier half star, which is why the three-argument version sets half
		// afterwards.
		this.half = 0;
		refresh();
	}

	/**
	 * @param half 亮星之后半颗星的颗数（0 或 1）
	 */
	public void setImgCount(int total, int level, int half) throws AppException {
		// Checked before the two-argument call: total 5, level 4, half 1 passes, while level 5
		// with half 1 throws.
		if (level + half > total) {
			throw new AppException("星级不对：" + level + "+" + half + "/" + total);
		}
		setImgCount(total, level);
		this.half = half;
		refresh();
	}

	/** 1 为可以点选 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getStarLevel() {
		return level;
	}

	public void setOnStatBarListener(OnStarBarListener listener) {
		this.listener = listener;
	}

	/** 按星的宽高生成一排星 */
	public void initStars(Context context, int width, int height) {
		removeAllViews();
		for (int i = 0; i < total; i++) {
			final int num = i + 1;
			ImageView star = new ImageView(context);
			LayoutParams lp = new LayoutParams(width, height);
			// The gap on the right is a fifth of the width, so 50px stars get 10px gaps, including
			// after the last star.
			lp.rightMargin = width / 5;
			star.setLayoutParams(lp);
			star.setScaleType(ImageView.ScaleType.FIT_CENTER);
			if (flag == FLAG_CLICKABLE) {
				star.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap sets level to the 1-based index of that star and drops any half
						// star before notifying.
						level = num;
						half = 0;
						refresh();
						if (listener != null) {
							listener.onClickNum(num);
						}
					}
				});
			}
			addView(star);
		}
		refresh();
	}

	/** 同 initStars */
	public void initStarView(Context context, int width, int height) {
		initStars(context, width, height);
	}

	/** 同 initStars */
	public void drawStars(Context context, int width, int height) {
		initStars(context, width, height);
	}

	/** 同 initStars */
	public void setStarSize(Context context, int width, int height) {
		initStars(context, width, height);
	}

	/** 同 initStars */
	public void setStarSpacing(Context context, int width, int height) {
		initStars(context, width, height);
	}

	/** 同 initStars */
	public void show(Context context, int width, int height) {
		initStars(context, width, height);
	}

	private void refresh() {
		for (int i = 0; i < getChildCount(); i++) {
			// With level 3, half 1 and total 5, indexes 0 to 2 are lit, 3 is half and 4 is blank.
			// Without halfRes, the half position shows blank.
			int res = i < level ? litRes : i < level + half && halfRes != 0 ? halfRes : blankRes;
			((ImageView) getChildAt(i)).setImageResource(res);
		}
	}
}
