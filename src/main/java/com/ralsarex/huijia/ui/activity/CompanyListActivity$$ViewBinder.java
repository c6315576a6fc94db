/*
 * Binds CompanyListActivity's company list and routes confirm-button taps, through a debouncing
 * listener, to onCancel.
 */
package com.ralsarex.huijia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class CompanyListActivity$$ViewBinder<T extends CompanyListActivity> implements ButterKnife.ViewBinder<T> {
  public CompanyListActivity$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without rv_company makes findRequiredView fail, naming the field in its message.
    view = (View)finder.findRequiredView(source, R.id.rv_company, "field \'rv_company\'");
    target.rv_company = (RecyclerView)finder.castView(view, R.id.rv_company, "field \'rv_company\'");
    view = (View)finder.findRequiredView(source, R.id.btn_ok, "method \'onCancel\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  /**
   * Only rv_company is cleared; the btn_ok listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.rv_company = null;
  }
}
