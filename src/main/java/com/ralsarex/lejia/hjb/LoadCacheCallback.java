/*
 * Only passes the activity to RefreshCallback, so parsing and failure handling are inherited
 * unchanged.
 */
package com.ralsarex.lejia.hjb;

import android.app.Activity;

/**
 * 惠家宝查询的缓存结果处理：收到上次保存的结果（没有保存过时不调用），处理方式同 RefreshCallback
 */
public abstract class LoadCacheCallback<T> extends RefreshCallback<T> {

	public LoadCacheCallback(Activity activity) {
		super(activity);
	}
}
