package com.ralsarex.lejia.pub.widget.viewpager;

/**
 * 循环翻页的单项点击
 */
public interface OnItemClickListener {

	/**
	 * @param position 真实位置
	 */
	void onItemClick(int position);
}
