/*
 * Fills each page of a pager from a list of user evaluations, showing the reviewer's photo,
 * nickname, date and text. A view is reused when one is offered, child views are looked up through
 * RecyclerItemHolder.findViewCached, and the base class's getRealPosition turns the pager position
 * into an index into items.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.widget.viewpager.ListPagerAdapter;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.UserEvaluateVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.util.RecyclerItemHolder;

public class EvaluateListAdapter extends ListPagerAdapter<UserEvaluateVO> {

	public EvaluateListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A view is inflated only when none is passed in; after that the same view is refilled.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.fragment_home_evaluate_item, null, false);
		}
		TextView mNickName = (TextView) RecyclerItemHolder.findViewCached(view,
				R.id.tv_nick_name);
		TextView mContent = (TextView) RecyclerItemHolder.findViewCached(view,
				R.id.tv_evaluate);
		TextView mDate = (TextView) RecyclerItemHolder.findViewCached(view,
				R.id.tv_date_time);
		ImageView imageView = (ImageView) RecyclerItemHolder.findViewCached(view,
				R.id.civ_photo);
		// With no items, or with a null entry, the view is returned unchanged, so a reused view
		// keeps whatever it showed before.
		if (CollectionUtils.isListEmpty(items)) {
			return view;
		}
		UserEvaluateVO evaluateVO = items.get(getRealPosition(position));
		if (evaluateVO == null) {
			return view;
		}
		// With no head icon, no image is loaded and the default photo is shown.
		if (!TextUtils.isEmpty(evaluateVO.getHeadIcon())) {
			ImageLoaderHelper.getInstance().displayImage(
					evaluateVO.getHeadIcon(), imageView);
		} else {
			imageView.setImageResource(R.drawable.default_photo_yellow);
		}
		mNickName.setText(evaluateVO.getNickName());
		mDate.setText(evaluateVO.getEvaluateDate());
		mContent.setText(evaluateVO.getEvaluate());
		return view;
	}
}
