/*
 * Keeps one header entry together with the entries filed under it, and exposes them as a single
 * flat list. Position 0 is the header, and positions 1 onward are the items in the order addItem
 * received them. The count is therefore always one more than the number of items.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;
import java.util.List;

public class AssistanceCategory{

	private CrmRoadsideAssistanceVO categoryName;                   //类别名称
	private List<CrmRoadsideAssistanceVO> categoryItem = new ArrayList<CrmRoadsideAssistanceVO>();    //类别下的所有项目
	
	public AssistanceCategory(CrmRoadsideAssistanceVO categoryName) {
		this.categoryName = categoryName;
	}

	public CrmRoadsideAssistanceVO getCategoryName() {
		return categoryName;
	}
	
	public void addItem(CrmRoadsideAssistanceVO item) {
		 categoryItem.add(item);
	}
	
	/**
	 * Position is shifted down by one to index the item list, so position 1 returns the first
	 * added item. A negative position, or one at or above getItemCount, throws from ArrayList.get.
	 */
	public CrmRoadsideAssistanceVO getItem(int position) {
		if (position == 0) {
			return categoryName;
		}
		return categoryItem.get(position - 1);
	}
	
	public int getItemCount() {
		return categoryItem.size() + 1;
	}
	
}
