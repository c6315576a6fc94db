package com.ralsarex.lejia.my.adapter;

import android.app.Activity;

/**
 * 商品列表（搜索结果等）：同 {@link FavVoucherListAdapter}，另记列表的用途
 */
public class FavVoucherAdapter extends FavVoucherListAdapter {

	private int type;

	public FavVoucherAdapter(Activity context) {
		super(context);
	}

	/**
	 * @param type 列表用途，0 为搜索结果
	 */
	public void setType(int type) {
		this.type = type;
	}
}
