/*
 * Sends clicks on the required btn_close view of a CompanyPayWaitingDialog to close(). unbind has
 * nothing to clear because no view is stored in a field.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class CompanyPayWaitingDialog$$ViewBinder<T extends CompanyPayWaitingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
