/*
 * Connects the order detail screen's layout to its activity. bind looks up each required view by
 * id in source, casts it to the field's type and stores it on the target. For clickable views it
 * also installs a debouncing listener that forwards the click to the target's handler. The parent
 * binder runs first in both bind and unbind, so its views are ready before these fields are set
 * and are cleared after them.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.lejia.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends OrderInfoDisplayActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder goes first so the inherited views are set before this screen's fields.
    super.bind(finder, target, source);

    View view;
    // The description string only appears in the exception findRequiredView raises when the layout
    // lacks this id, and it names both the field and the handler bound to it.
    view = finder.findRequiredView(source, R.id.tv_worker_status_desc, "field 'tv_worker_status_desc' and method 'openOrderStatusDialog'");
    target.tv_worker_status_desc = finder.castView(view, R.id.tv_worker_status_desc, "field 'tv_worker_status_desc'");
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap opens the status dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrderStatusDialog();
      }
    });
    // This is stored without castView because the field is declared as a plain View.
    target.ll_waiting_wrapper = finder.findRequiredView(source, R.id.ll_waiting_wrapper, "field 'll_waiting_wrapper'");
    target.tv_waiting_label = finder.castView(finder.findRequiredView(source, R.id.tv_waiting_label, "field 'tv_waiting_label'"), R.id.tv_waiting_label, "field 'tv_waiting_label'");
    target.tv_waiting_time = finder.castView(finder.findRequiredView(source, R.id.tv_waiting_time, "field 'tv_waiting_time'"), R.id.tv_waiting_time, "field 'tv_waiting_time'");
    target.tv_extra_message = finder.castView(finder.findRequiredView(source, R.id.tv_extra_message, "field 'tv_extra_message'"), R.id.tv_extra_message, "field 'tv_extra_message'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onOperateButtonClick'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    // All five operation buttons share onOperateButtonClick, which tells them apart by view id, so
    // the clicked view p0 is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onOperateButtonClick'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'btn_evaluate' and method 'onOperateButtonClick'");
    target.btn_evaluate = finder.castView(view, R.id.btn_evaluate, "field 'btn_evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_again, "field 'btn_order_again' and method 'onOperateButtonClick'");
    target.btn_order_again = finder.castView(view, R.id.btn_order_again, "field 'btn_order_again'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feedback, "field 'btn_feedback' and method 'onOperateButtonClick'");
    target.btn_feedback = finder.castView(view, R.id.btn_feedback, "field 'btn_feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateButtonClick(p0);
      }
    });
    target.layout_map_wrapper = finder.castView(finder.findRequiredView(source, R.id.layout_map_wrapper, "field 'layout_map_wrapper'"), R.id.layout_map_wrapper, "field 'layout_map_wrapper'");
    target.banner_top = finder.castView(finder.findRequiredView(source, R.id.banner_top, "field 'banner_top'"), R.id.banner_top, "field 'banner_top'");
    // This is also a plain View field, so no cast is needed.
    target.banner_wrapper = finder.findRequiredView(source, R.id.banner_wrapper, "field 'banner_wrapper'");
    // The service button has no field on the target; only its click handler is bound, which is why
    // unbind does not touch it.
    view = finder.findRequiredView(source, R.id.ib_service, "method 'callService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callService();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The parent's fields are cleared first, then this screen's own fields.
    super.unbind(target);

    // Only the field references are cleared; the click listeners stay attached to the views
    // themselves.
    target.tv_worker_status_desc = null;
    target.ll_waiting_wrapper = null;
    target.tv_waiting_label = null;
    target.tv_waiting_time = null;
    target.tv_extra_message = null;
    target.btn_cancel = null;
    target.btn_pay = null;
    target.btn_evaluate = null;
    target.btn_order_again = null;
    target.btn_feedback = null;
    target.layout_map_wrapper = null;
    target.banner_top = null;
    target.banner_wrapper = null;
  }
}
