/*
 * Wraps an array for WheelView: the count is the array length, and each item's text is its
 * toString, or null for an index outside the array.
 */
package com.ralsarex.lejia.pub.widget.wheel;

/**
 * 以数组为数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}
}
