/*
 * Routes a tap in the picture grid. Any position at or past the bitmap count is the add cell and
 * opens the picture dialog. Otherwise PhotoActivity opens with the index as the "ID" extra.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.weibaopic.PhotoActivity;
import com.ralsarex.lejia.weibaopic.PicStore;

/**
 * 点备注图片：添加格打开选图方式，已选图片打开大图预览
 */
class PicItemClickListener implements AdapterView.OnItemClickListener {

	private final WBOrderSubmitActivity activity;

	PicItemClickListener(WBOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= PicStore.bitmaps.size()) {
			activity.showPicDialog();
			return;
		}
		Intent intent = new Intent(activity, PhotoActivity.class);
		intent.putExtra("ID", position);
		activity.launch(intent);
	}
}
