/*
 * Sorts points by ascending value with Float.compare, so NaN sorts after every number and -0.0
 * before 0.0.
 */
package com.ralsarex.lejia.hjb.widget;

import com.ralsarex.lejia.bean.hjb.CoordinateKeyValueBean;

import java.util.Comparator;

/**
 * 按坐标值从小到大排序
 */
public class ValueComparator implements Comparator<CoordinateKeyValueBean> {

	public ValueComparator(LineChartView chartView) {
	}

	@Override
	public int compare(CoordinateKeyValueBean lhs, CoordinateKeyValueBean rhs) {
		return Float.compare(lhs.getValue(), rhs.getValue());
	}
}
