/*
 * Bottom footer for XListView, built in one of two layouts chosen by a style number. Style 1
 * inflates xlistview_footer. Style 2 inflates xlistview_footer2 and also loads a rotation
 * animation with a linear interpolator, plus the frame and the image it spins. Each constructor
 * runs init before anything else, and every other method reads the views init finds. The spacing
 * set through setBottomMargin is stored as a bottom margin in style 1 but as padding in style 2,
 * and setState switches the footer between its ready, loading and normal looks.
 */
package com.ralsarex.lejia.pub.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;

/**
 * XListView的底部组件
 *
 */
public class XListViewFooter extends LinearLayout {
	
	private Context context;
	private View contentView;
	private View progressBarView;
	private ImageView freshImage;
	private TextView hintTextView;
	
	// 1: xlistview_footer 样式；2: xlistview_footer2 样式（带旋转动画）
	private int footerStyle;
	private LinearLayout frame;
	private Animation rotateAnimation;
	private LinearLayout container;

	/**
	 * Style given by the caller: 1 or 2.
	 */
	public XListViewFooter(Context context, int style) {
		super(context);
		this.footerStyle = style;
		init(context);
	}
	
	/**
	 * Constructor used when inflating from XML; it always uses style 1.
	 */
	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.footerStyle = 1;
		init(context);
	}
	
	/**
	 * 初始化
	 * 
	 * @param context
	 */
	private void init(Context context) {
		this.context = context;
		container = null;
		if (this.footerStyle == 1) {
			container = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		} else if (this.footerStyle == 2) {
			container = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer2, null);
			// Style 2 only, so frame, freshImage and rotateAnimation stay null in style 1;
			// setState guards each use of them with footerStyle == 2.
			rotateAnimation = AnimationUtils.loadAnimation(this.context, R.anim.rotate_footview);
			LinearInterpolator lir = new LinearInterpolator();
			rotateAnimation.setInterpolator(lir);
			frame = (LinearLayout) container.findViewById(R.id.frame);
			freshImage = (ImageView) container.findViewById(R.id.iv_fresh);
		}
		
		addView(container);
		container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Both layouts are searched for the same three IDs; any view a layout lacks is null, and
		// the setters would then fail on it.
		contentView = container.findViewById(R.id.xlistview_footer_content);
		progressBarView = container.findViewById(R.id.xlistview_footer_progressbar);
		hintTextView = (TextView) container.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	/**
	 * Reads back what setBottomMargin wrote: style 2 returns the bottom padding and any other
	 * style returns lp.bottomMargin; e.g. after setBottomMargin(30) both styles return 30.
	 */
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		int bottomMargin;
	    if (this.footerStyle == 1) {
	    	bottomMargin = lp.bottomMargin;
		} else if (this.footerStyle == 2) {
			bottomMargin = contentView.getPaddingBottom();
		} else {
			bottomMargin = lp.bottomMargin;
		}
	    return bottomMargin;
	}
	
	/**
	 * 设置footer可见
	 * 
	 * @param visible
	 */
	public void setFooterVisible(boolean visible) {
		// GONE removes the whole footer from layout, so it takes no space, whereas hideContent
		// only collapses the inner content.
		if (visible) {
			container.setVisibility(View.VISIBLE);
		} else {
			container.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 隐藏所有内容
	 */
	public void hideContent() {
		// A height of 0 hides the content while the container keeps its place; showContent undoes
		// this with WRAP_CONTENT.
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
	    lp.height = 0;
	    contentView.setLayoutParams(lp);
	}
	
	/**
	 * 显示所有内容
	 */
	public void showContent() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 设置底部边距
	 * 
	 * @param height
	 */
	public void setBottomMargin(int height) {
		// Negative values are ignored and the previous spacing is kept; 0 clears it.
		if (height < 0) return ;
		
	    if (this.footerStyle == 1) {
			LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
    	    lp.bottomMargin = height;
    	    contentView.setLayoutParams(lp);
		} else if (this.footerStyle == 2) {
			// Style 2 pads top and bottom by the same amount, so setBottomMargin(20) adds 40
			// pixels in total; getBottomMargin reports 20.
			contentView.setPadding(0, height, 0, height);
		}
	}
	
	public void setFootText(String text) {
		// Concatenating with an empty string shows a null argument as the text "null" instead of
		// passing null to setText.
		hintTextView.setText(""+text);
	}
	/**
	 * 设置状态
	 * 
	 * @param state 1 准备加载，2 加载中，其他为正常
	 */
	public void setState(int state) {
		// Every state starts from hidden hint and progress views (and, in style 2, a hidden frame
		// with its animation stopped), so only the branch below decides what shows.
		hintTextView.setVisibility(View.INVISIBLE);
		progressBarView.setVisibility(View.INVISIBLE);
		hintTextView.setVisibility(View.INVISIBLE);
		if (footerStyle == 2) {
			frame.setVisibility(View.GONE);
			freshImage.clearAnimation();
		}
		// State 1 (ready): the hint text shows the ready string, and style 2 also shows the frame
		// without spinning.
		if (state == 1) {
			hintTextView.setVisibility(View.VISIBLE);
			hintTextView.setText(R.string.xlistview_footer_hint_ready);
			if (footerStyle == 2) {
				frame.setVisibility(View.VISIBLE);
			}
		} else if (state == 2) {
			// State 2 (loading): style 2 spins the image in the frame and hides the progress bar
			// again right after it was shown.
			progressBarView.setVisibility(View.VISIBLE);
			if (footerStyle == 2) {
				frame.setVisibility(View.VISIBLE);
				freshImage.startAnimation(rotateAnimation);
				progressBarView.setVisibility(View.INVISIBLE);
			}
		} else {
			// Any other value, including 0, restores the normal hint.
			hintTextView.setVisibility(View.VISIBLE);
			hintTextView.setText(R.string.xlistview_footer_hint_normal);
		}
	}
}
