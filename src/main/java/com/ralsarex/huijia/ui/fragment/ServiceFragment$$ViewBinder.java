/*
 * Binds ServiceFragment's two category lists, the banner container and the banner image from the
 * inflated view tree; each of these views must be present. unbind nulls all four fields. The
 * banner container is stored as a plain View without a cast, while the other three are cast to
 * their field types by the Finder.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override
  public void unbind(T target) {
    target.mLeftRec = null;
    target.mRightRec = null;
    target.layout_banner_wrapper = null;
    target.banner_top = null;
  }
}
