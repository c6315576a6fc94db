/*
 * Describes one tab: its name, an optional icon and the fragment it shows.
 */
package com.ralsarex.huijia.bean;

import android.graphics.drawable.Drawable;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.ui.base.HuijiaFragment;

import java.io.Serializable;

public class TabMenu implements Serializable {

	public String name;

	public Drawable icon;

	public HuijiaFragment fragment;

	/**
	 * Passes both resource ids to AndroidUtils.createSelectorDrawable and keeps the result as
	 * icon.
	 */
	public TabMenu(String name, int iconResId, int iconPressResId, HuijiaFragment fragment) {
		this.name = name;
		icon = AndroidUtils.createSelectorDrawable(iconResId, iconPressResId);
		this.fragment = fragment;
	}
	
	// 不设置ICON
	public TabMenu(String name, HuijiaFragment fragment) {
		// icon is never assigned on this path, so it stays null.
		this.name = name;
		this.fragment = fragment;
	}

}
