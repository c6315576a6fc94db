/*
 * Wires the edit-car screen's views into an EditCarActivity: bind looks up each view by id in
 * source through the finder, casts it to the field's type, stores it on the target, and for the
 * clickable ones installs a debouncing listener that forwards every tap to target.onClick. unbind
 * clears the same five fields, so it only makes sense after bind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class EditCarActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.EditCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description if the layout has no view with this id,
    // so bind stops at the first absent required view.
    view = finder.findRequiredView(source, R.id.et_license, "field 'et_license'");
    target.et_license = finder.castView(view, R.id.et_license, "field 'et_license'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_car_brand, "field 'tv_car_brand'");
    target.tv_car_brand = finder.castView(view, R.id.tv_car_brand, "field 'tv_car_brand'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_car_color, "field 'tv_car_color'");
    target.tv_car_color = finder.castView(view, R.id.tv_car_color, "field 'tv_car_color'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // show_color is stored as a plain View without a cast and gets no click listener.
    view = finder.findRequiredView(source, R.id.show_color, "field 'show_color'");
    target.show_color = view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
    target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");
    // The finish button is looked up as optional: when the layout lacks it nothing is wired, and
    // it has no field on the target, only the click forwarding.
    view = finder.findOptionalView(source, R.id.btn_finish, null);
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    }
  }

  @Override
  public void unbind(T target) {
    target.et_license = null;
    target.tv_car_brand = null;
    target.tv_car_color = null;
    target.show_color = null;
    target.tv_title_name = null;
  }
}
