/*
 * Connects an AddAddressActivity's views to its fields and click handlers once its layout is set,
 * and clears the view fields again on unbind. Every lookup uses findRequiredView, which throws
 * when the id is absent from the layout, so a renamed or removed view fails at bind time.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.lejia.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the tv_city field and its click handler.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'toCityActivity'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCityActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.super_recycler_view, "field 'super_recycler_view'");
    target.super_recycler_view = finder.castView(view, R.id.super_recycler_view, "field 'super_recycler_view'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Only the bound fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_city = null;
    target.et_address = null;
    target.super_recycler_view = null;
  }
}
