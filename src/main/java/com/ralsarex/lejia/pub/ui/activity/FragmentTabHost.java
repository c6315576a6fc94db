/*
 * Wraps the support-library FragmentTabHost so layouts can use this class name.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页底部标签栏，每个标签对应一个 Fragment
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

	public FragmentTabHost(Context context) {
		super(context);
	}

	/**
	 * This constructor is the one layout inflation calls with XML attributes.
	 */
	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
