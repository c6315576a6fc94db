/*
 * Holds the cars for the static car select control, with at most max entries.
 */
package com.ralsarex.lejia.heixiazi;

import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 静态选车控件的数据：最多保存 max 辆车，hasSelected 表示其中有选中的车
 */
class SelectionHelper {

	final StaticCarSelectControl control;
	final int max;
	List<CarContentBean> cars = new ArrayList<CarContentBean>();
	boolean hasSelected = false;

	SelectionHelper(StaticCarSelectControl control, int max) {
		this.control = control;
		this.max = max;
	}

	/**
	 * 加入一辆车，已有的车和超出数量的车不加入
	 */
	void add(CarContentBean car) {
		// contains relies on CarContentBean equality. With max 3, a fourth distinct car is dropped
		// without notice.
		if (cars.size() < max && !cars.contains(car)) {
			cars.add(car);
		}
	}
}
