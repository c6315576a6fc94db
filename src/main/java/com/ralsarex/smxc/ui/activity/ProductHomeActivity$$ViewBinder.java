/*
 * ButterKnife binder for ProductHomeActivity. bind requires the layout_rich view and stores it in
 * the activity's field, failing if the layout lacks it. unbind sets the field back to null.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.lejia.R;

public class ProductHomeActivity$$ViewBinder<T extends ProductHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_rich, "field 'layout_rich'");
    target.layout_rich = finder.castView(view, R.id.layout_rich, "field 'layout_rich'");
  }

  @Override
  public void unbind(T target) {
    target.layout_rich = null;
  }
}
