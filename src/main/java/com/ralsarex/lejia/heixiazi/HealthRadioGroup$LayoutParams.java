package com.ralsarex.lejia.heixiazi;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 重写了约束参数的方法
 * 
 */
public class HealthRadioGroup$LayoutParams extends LinearLayout.LayoutParams {

	public HealthRadioGroup$LayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HealthRadioGroup$LayoutParams(int w, int h) {
		super(w, h);
	}

	// 未指定宽高时默认为 wrap_content
	protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
		// The base class throws when either layout attribute is missing; this override accepts XML
		// that omits them.
		if (a.hasValue(widthAttr)) {
			width = a.getLayoutDimension(widthAttr, "layout_width");
		} else {
			width = WRAP_CONTENT;
		}

		if (a.hasValue(heightAttr)) {
			height = a.getLayoutDimension(heightAttr, "layout_height");
		} else {
			height = WRAP_CONTENT;
		}
	}
}
