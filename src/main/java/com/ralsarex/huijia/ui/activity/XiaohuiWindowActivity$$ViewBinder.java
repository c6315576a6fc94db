/*
 * Binds XiaohuiWindowActivity's web view field and connects its close button. bind finds
 * wb_fluctuate by id, casts it to HuijiaWebView, and gives ib_close a DebouncingOnClickListener
 * that calls openXiaoHuiHelper; ib_close has no field. unbind sets only wb_fluctuate to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.huijia.R;

public class XiaohuiWindowActivity$$ViewBinder<T extends XiaohuiWindowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_fluctuate, "field 'wb_fluctuate'");
    target.wb_fluctuate = finder.<HuijiaWebView>castView(view, R.id.wb_fluctuate, "field 'wb_fluctuate'");
    view = finder.findRequiredView(source, R.id.ib_close, "method 'openXiaoHuiHelper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openXiaoHuiHelper();
      }
    });
  }

  @Override public void unbind(T target) {
    target.wb_fluctuate = null;
  }
}
