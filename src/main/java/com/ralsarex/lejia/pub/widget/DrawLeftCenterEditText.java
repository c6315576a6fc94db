/*
 * EditText with the three standard constructors whose onDraw measures the current text together
 * with the left compound drawable and its padding before handing drawing to EditText.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

public class DrawLeftCenterEditText extends EditText {

	public DrawLeftCenterEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DrawLeftCenterEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawLeftCenterEditText(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] maps = getCompoundDrawables();
		if (maps != null) {
			// Index 0 is the left drawable; measuring happens only when one is set.
			Drawable drawable = maps[0];
			if (drawable != null) {
				// 计算文字与左侧图标的总宽度（结果未使用）
				float textWidth = getPaint().measureText(getText().toString());
				int drawablePadding = getCompoundDrawablePadding();
				// For example, a 24px icon, 100px of text and 8px padding give 132.
				float bodyWidth = drawable.getIntrinsicWidth() + (textWidth + drawablePadding);
				int rightOffset = getPaddingRight() + 1;
			}
		}
		// Reached on every path, so EditText draws the text and icons whether or not a left icon
		// exists.
		super.onDraw(canvas);
	}

}
