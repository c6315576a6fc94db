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
	      for (int i = 0, len = listAdapter.getCount(); i < len; i++) { 
	          View listItem = listAdapter.getView(i, null, listView);  
	          listItem.measure(0, 0);  
	          totalHeight += listItem.getMeasuredHeight(); 
	      }  
	      ViewGroup.LayoutParams params = listView.getLayoutParams();  
	      params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
	      listView.setLayoutParams(params);  
	 }
}
