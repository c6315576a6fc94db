/*
 * Looks up the personal and enterprise images of the bind type screen and stores them on the
 * target. A tap on each image goes to its own handler on the activity, and unbind clears both
 * fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class FuelCardBindSelectActivity$$ViewBinder<T extends FuelCardBindSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.iv_personal, "field 'iv_personal' and method 'onPersonalClick'");
    target.iv_personal = finder.castView(view, R.id.iv_personal, "field 'iv_personal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPersonalClick();
      }
    });
    // The same local is reused for the second view once the first listener is attached.
    view = finder.findRequiredView(source, R.id.iv_enterprise, "field 'iv_enterprise' and method 'onEnterpriseClick'");
    target.iv_enterprise = finder.castView(view, R.id.iv_enterprise, "field 'iv_enterprise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onEnterpriseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_personal = null;
    target.iv_enterprise = null;
  }
}
