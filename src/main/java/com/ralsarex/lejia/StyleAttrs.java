package com.ralsarex.lejia;

import static android.R.attr.text;

/**
 * 自定义控件读取的属性，按下标读取（数组按属性编号从小到大）
 */
public final class StyleAttrs {

	/** 标题栏：0 为标题文字（android:text） */
	public static final int[] android = { text };

	/** 表单图标：0 为图标（icon），1 为文字（text，见 attrs_lejia.xml） */
	public static final int[] FormIcon = { R.attr.icon, R.attr.text };

	private StyleAttrs() {
	}
}
