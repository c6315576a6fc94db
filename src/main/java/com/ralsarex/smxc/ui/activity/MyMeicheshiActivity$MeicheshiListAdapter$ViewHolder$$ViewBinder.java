/*
 * Fills the eight view fields of one list row's holder from that row's view, looking each up by id
 * through ButterKnife's finder; unbind sets all eight back to null. The photo, name, status,
 * rating and score views are cast to their declared widget types. No click listeners are attached
 * here, because the adapter sets the delete and sort listeners itself every time it binds a row.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyMeicheshiActivity$MeicheshiListAdapter$ViewHolder$$ViewBinder<T extends MyMeicheshiActivity.MeicheshiListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mCivPhoto = finder.castView(finder.findRequiredView(source, R.id.civ_photo, "field 'mCivPhoto'"), R.id.civ_photo, "field 'mCivPhoto'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mRbScore = finder.castView(finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'"), R.id.rb_score, "field 'mRbScore'");
    // The edit layout and the delete and sort buttons are declared as plain View in the holder, so
    // no castView step is needed for them.
    target.mEditLayout = finder.findRequiredView(source, R.id.edit_layout, "field 'mEditLayout'");
    target.mBtnDelete = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnSort = finder.findRequiredView(source, R.id.btn_sort, "field 'mBtnSort'");
    target.mTvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'"), R.id.tv_score, "field 'mTvScore'");
  }

  @Override public void unbind(T target) {
    target.mCivPhoto = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mRbScore = null;
    target.mEditLayout = null;
    target.mBtnDelete = null;
    target.mBtnSort = null;
    target.mTvScore = null;
  }
}
