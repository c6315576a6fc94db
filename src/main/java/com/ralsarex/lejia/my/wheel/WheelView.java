/*
 * A plain View subclass that adds only the two-argument constructor used when it is inflated from
 * layout XML.
 */
package com.ralsarex.lejia.my.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮控件，本包中各滚轮监听的事件源
 */
public class WheelView extends View {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
