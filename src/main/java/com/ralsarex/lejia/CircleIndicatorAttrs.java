package com.ralsarex.lejia;

/**
 * 圆点指示器的自定义属性，按下标读取：
 * 0 activeColor、1 inactiveColor、2 radius、3 centered、4 fadeOut、5 inactiveType、6 activeType
 */
public final class CircleIndicatorAttrs {

	public static final int[] CircleFlowIndicator = { R.attr.activeColor, R.attr.inactiveColor, R.attr.radius,
			R.attr.centered, R.attr.fadeOut, R.attr.inactiveType, R.attr.activeType };

	private CircleIndicatorAttrs() {
	}
}
