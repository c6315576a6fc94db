package com.ralsarex.lejia.my;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 消息、银行卡等页面使用的列表
 */
public class SwipeListView extends ListView {

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
