/*
 * The holder's constructor binds its subclass's ButterKnife-annotated view fields to the item
 * view.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import android.view.View;

import butterknife.ButterKnife;

public class ButterKnifeViewHolder extends BaseAdapter.ViewHolder {
	public ButterKnifeViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
