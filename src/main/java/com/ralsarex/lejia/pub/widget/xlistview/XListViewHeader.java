/*
 * Draws the pull-to-refresh header: a container with an arrow, hint text and progress bar, whose
 * height starts at zero and is set by the list while the user pulls. The list calls
 * setVisiableHeight as the finger moves and setState to switch among the normal, ready and
 * refreshing states. setState compares the new state with the stored one to pick the arrow
 * animation, and keeps a running angle so the arrow turns in step with the pull.
 */
package com.ralsarex.lejia.pub.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsarex.lejia.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout container;
	private ImageView arrow;
	private TextView hintText;
	private ProgressBar progressBar;
	private int state = STATE_NORMAL;

	private Animation rotateUp;
	private Animation rotateDown;
	private Animation loadingAnim;

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;
	private final int animDuration = 180;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Adds the inflated container at height zero with bottom gravity, so as its height grows the
	 * content stays pinned to the bottom edge, next to the list items.
	 */
	private void initView(Context context) {
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);
		arrow = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

		// Half turns about the arrow's centre; fill-after keeps the arrow at the end angle once
		// the animation stops. rotateUp is replaced by a new rotation on each ready update.
		rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		rotateUp.setDuration(animDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(animDuration);
		rotateDown.setFillAfter(true);
		loadingAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_footview);
		loadingAnim.setInterpolator(new LinearInterpolator());
	}

	/**
	 * Offset is the fraction of the refresh height just pulled. The old state is read from the
	 * field before it is overwritten at the end, so going from ready to normal plays rotateDown
	 * and going from refreshing to normal clears the spinning animation.
	 */
	public void setState(int state, float offset) {
		// 只有处于正在刷新状态时才能显示进度条
		if (state == STATE_REFRESHING) {
			arrow.clearAnimation();
			arrow.startAnimation(loadingAnim);
		} else {
			arrow.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		switch (state) {
		case STATE_NORMAL:
			if (this.state == STATE_READY) {
				arrow.startAnimation(rotateDown);
			}
			if (this.state == STATE_REFRESHING) {
				arrow.clearAnimation();
			}
			hintText.setText(R.string.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			// Turns from the stored angle by one full turn per refresh height pulled; for example,
			// angle -180 and offset 0.25 rotates from -180 to -90 and leaves angle at -90 for the
			// next move.
			rotateUp = new RotateAnimation(angle, angle + 360 * offset, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			rotateUp.setDuration(animDuration);
			rotateUp.setFillAfter(true);
			arrow.startAnimation(rotateUp);

			hintText.setText(R.string.xlistview_header_hint_ready);
			angle += 360 * offset;
			break;
		case STATE_REFRESHING:
			hintText.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}

		this.state = state;
	}

	/**
	 * Arrow angle in degrees, carried across ready updates; it starts at -180, the angle where
	 * rotateUp ends.
	 */
	float angle = -180;

	/**
	 * Negative heights, as when the user pushes back up past zero, are clamped to 0 before the
	 * layout height is set.
	 */
	public void setVisiableHeight(int height) {
		height = height < 0 ? 0 : height;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	/**
	 * Returns the laid-out height, so it reflects a setVisiableHeight call only after the next
	 * layout pass.
	 */
	public int getVisibleHeight() {
		return container.getHeight();
	}

	/**
	 * 设置可见状态
	 * 
	 * @param isVisible
	 */
	public void setContainerVisible(boolean isVisible) {
		// Uses GONE rather than INVISIBLE, so the hidden container takes no space.
		if (isVisible) {
			container.setVisibility(View.VISIBLE);
		} else {
			container.setVisibility(View.GONE);
		}

	}
}
