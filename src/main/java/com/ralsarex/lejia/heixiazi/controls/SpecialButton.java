/*
 * Image view that reports a click only when a touch lands on a non-zero pixel of its source image.
 * The android:src resource from XML is decoded into a bitmap, and onTouchEvent tests the pixel
 * under a down event. The listener given to setOnClickListener is kept here and called by
 * dispatchClick instead of being handed to the superclass.
 */
package com.ralsarex.lejia.heixiazi.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class SpecialButton extends ImageView {
	Bitmap bitmap;
	View.OnClickListener clickListener;
	private int resId = 0;//资源Id
	/**
	 * This is the standard Android namespace, so the lookup below reads android:src.
	 */
	private String namespaceUri = "http://schemas.android.com/apk/res/android";
	public SpecialButton(Context context) {
		super(context);
	}

	public SpecialButton(Context context, AttributeSet attri) {
		super(context, attri);
		resId = attri.getAttributeResourceValue(
				namespaceUri,
                "src",
                0);
		// A value of 0 means no src was given; bitmap then stays null and the touch test is
		// skipped.
		if(resId > 0){
			bitmap = BitmapFactory.decodeResource(getResources(), resId);
		}
	}

	public SpecialButton(Context context, AttributeSet attri, int defStyleAttr) {
		super(context, attri, 0);
	}

	public void dispatchClick(View view) {
		if (clickListener != null) {
			clickListener.onClick(view);
		}
	}

	/**
	 * The caller must ensure bitmap is set and that x and y lie inside it, or getPixel throws.
	 * Returns true for any non-zero packed colour value.
	 */
	public boolean isOpaqueAt(int x, int y) {
		int pixel = bitmap.getPixel(x, y);
		int alpha = pixel;
		return alpha != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a down event is tested. resId > 0 is checked first so a null bitmap is never read,
		// and the bounds checks keep getPixel inside the bitmap.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// 只有设置了图片才检查像素
			if (resId > 0 && x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()
					&& isOpaqueAt(x, y)) {
				dispatchClick(this);
			}
		}
		// The superclass still receives every event, and its return value is what reaches the
		// caller.
		return super.onTouchEvent(event);
	}

	@Override
	public void setOnClickListener(View.OnClickListener onClickListener) {
		// The listener is not passed to the superclass, so clicks reach it only through
		// dispatchClick.
		this.clickListener = onClickListener;
	}

}
