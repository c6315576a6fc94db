/*
 * Base for bottom popups that dim the host Activity while shown. createPopupWindow builds the
 * popupWindow field with show and dismiss overrides, and those overrides animate the window alpha
 * down to 0.6 and back to 1.0 through animateWindowAlpha. createPopupWindow must run before show.
 * The context field, which this class never assigns, must hold an Activity for dimming to happen;
 * any other context leaves the window untouched.
 */
package com.ralsarex.huijia.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.huijia.R;

public class PopupHelper {
	
	private static final String TAG = "ShareManager";
	
	protected Context context;
	
	protected PopupWindow popupWindow;
	
	
	/**
	 * Anchors the popup at the bottom center of parent's window with no offset.
	 */
	public void show(View parent) {
		if (!(popupWindow instanceof PopupWindow)) {
			popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			// 通过统计SDK显示，以便记录弹窗
			VdsAgent.showAtLocation(popupWindow, parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	
	public static void dimWindow(Context context) {
		animateWindowAlpha(context, 1.0f, 0.6f);
	}

	
	public static void restoreWindow(Context context) {
		animateWindowAlpha(context, 0.6f, 1.0f);
	}

	/**
	 * Runs a 300 ms animation that writes each frame's value into the window's LayoutParams alpha
	 * and reapplies them, so dimWindow fades 1.0 to 0.6 and restoreWindow does the reverse.
	 */
	protected static void animateWindowAlpha(Context context, float from, float to) {
		if (context instanceof Activity) {
			final Activity activity = (Activity) context;
			final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			ValueAnimator alphaAnimator = ValueAnimator.ofFloat(from, to);
			alphaAnimator.setDuration(300);
			alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					params.alpha = (Float) animation.getAnimatedValue();
					activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					activity.getWindow().setAttributes(params);
				}
			});
			alphaAnimator.start();
		}
		
	}
	
	protected PopupWindow createPopupWindow(View contentView) {
		// Full width and content height; dismiss and showAtLocation are overridden so every show
		// and every close, taps outside included, dims or restores the window.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
			@Override
			public void dismiss() {
				super.dismiss();
				restoreWindow(context);
			}
			
			@Override
			public void showAtLocation(View parent, int gravity, int x, int y) {
				super.showAtLocation(parent, gravity, x, y);
				dimWindow(context);
			}
			
		};
		popupWindow.setFocusable(true);
		// A background drawable together with outside-touchable lets taps outside close the popup
		// through the dismiss override.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.PopWinAnima);
		return popupWindow;
	}
	
}
