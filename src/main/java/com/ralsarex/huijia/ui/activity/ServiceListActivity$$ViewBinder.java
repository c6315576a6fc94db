/*
 * Connects ServiceListActivity's four annotated fields to views in its layout. bind looks each id
 * up with findRequiredView, which fails with the given field description if the id is missing,
 * then casts the view to the field's type and assigns it. unbind sets the same four fields back to
 * null, so the activity holds no view references afterward.
 */
package com.ralsarex.huijia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class ServiceListActivity$$ViewBinder<T extends ServiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_rec, "field 'mLeftRec'");
    target.mLeftRec = finder.castView(view, R.id.left_rec, "field 'mLeftRec'");
    view = finder.findRequiredView(source, R.id.right_rec, "field 'mRightRec'");
    target.mRightRec = finder.castView(view, R.id.right_rec, "field 'mRightRec'");
    view = finder.findRequiredView(source, R.id.layout_banner_wrapper, "field 'layout_banner_wrapper'");
    target.layout_banner_wrapper = view;
    view = finder.findRequiredView(source, R.id.banner_top, "field 'banner_top'");
    target.banner_top = finder.castView(view, R.id.banner_top, "field 'banner_top'");
  }

  @Override public void unbind(T target) {
    target.mLeftRec = null;
    target.mRightRec = null;
    target.layout_banner_wrapper = null;
    target.banner_top = null;
  }
}
