/*
 * A RelativeLayout option that keeps a boolean flag in step with its selected state. setSelected
 * also passes that state to its child views.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 健康档案类别（体检、保养、维修、美容）的选项：选中时与子控件一起显示为选中状态
 */
public class MyHealthEditLayout extends RelativeLayout {

	private boolean flag;

	public MyHealthEditLayout(Context context) {
		super(context);
	}

	public MyHealthEditLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
		setSelected(flag);
	}

	/**
	 * Reports only what was passed to setFlag; calling setSelected directly does not change it.
	 */
	public boolean getFlag() {
		return flag;
	}
}
