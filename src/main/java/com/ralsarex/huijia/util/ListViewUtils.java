/*
 * Sets a ListView's layout height to the summed height of every adapter item plus the dividers
 * between them.
 */
package com.ralsarex.huijia.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {

    /**
	 * listView会根据子项占有的空间大小来展示每项的信息导致每个子项的大小都不一样，即使都采用wrap_content的方式。
	 * 解决方案（计算每个子项的大小然后相加,设置listView布局参数中的height值。
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {  
	      ListAdapter listAdapter = listView.getAdapter();   
	      if (listAdapter == null) {  
	            return;  
	        }  
	      int totalHeight = 0;  
	      // Before the list has been laid out its width is 0, so items are then measured with an
	      // unspecified width and may wrap differently than on screen.
	      int availableWidth = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
	      int widthSpec = availableWidth > 0
	              ? View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY)
	              : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	      for (int i = 0, len = listAdapter.getCount(); i < len; i++) { 
	          // A fresh view is built for every position, because no convertView is passed, so the
	          // cost grows with the item count.
	          View listItem = listAdapter.getView(i, null, listView);  
	          listItem.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));  
	          totalHeight += listItem.getMeasuredHeight(); 
	      }  
	      ViewGroup.LayoutParams params = listView.getLayoutParams();  
	      // Dividers sit only between items. For example, 3 items of 100 px with a 2 px divider
	      // give 300 + 2·2 = 304, and an empty adapter gives 0. The list must already have layout
	      // params.
	      params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
	      listView.setLayoutParams(params);  
	 }
}
