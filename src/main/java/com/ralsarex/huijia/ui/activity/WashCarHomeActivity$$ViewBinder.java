/*
 * Binds WashCarHomeActivity's annotated fields to views found by id in the given source and
 * connects click handlers to its methods. For each id, bind calls findRequiredView, whose
 * description string names the field or method in the error raised when the view is missing. It
 * then casts the view to the field's declared type with castView. Clickable ids get a
 * DebouncingOnClickListener that forwards to the activity. unbind clears only the six view fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.DropDownLayout;
import com.ralsarex.huijia.ui.view.LinearMenuLayout;

public class WashCarHomeActivity$$ViewBinder<T extends WashCarHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'layout_menu'");
    target.layout_menu = finder.<LinearMenuLayout>castView(view, R.id.layout_menu, "field 'layout_menu'");
    view = finder.findRequiredView(source, R.id.layout_drop_menu, "field 'layout_drop_menu'");
    target.layout_drop_menu = finder.<DropDownLayout>castView(view, R.id.layout_drop_menu, "field 'layout_drop_menu'");
    // ib_map_list is both a field and a click target, so the same view is first cast into the
    // field and then given a listener that calls switchButtonClick.
    view = finder.findRequiredView(source, R.id.ib_map_list, "field 'ib_map_list' and method 'switchButtonClick'");
    target.ib_map_list = finder.<ImageButton>castView(view, R.id.ib_map_list, "field 'ib_map_list'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so quick repeat taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wash_index, "field 'tv_wash_index'");
    target.tv_wash_index = finder.<TextView>castView(view, R.id.tv_wash_index, "field 'tv_wash_index'");
    view = finder.findRequiredView(source, R.id.tv_last_wash_car, "field 'tv_last_wash_car'");
    target.tv_last_wash_car = finder.<TextView>castView(view, R.id.tv_last_wash_car, "field 'tv_last_wash_car'");
    view = finder.findRequiredView(source, R.id.ib_use, "field 'ib_use' and method 'useToPay'");
    target.ib_use = finder.<ImageButton>castView(view, R.id.ib_use, "field 'ib_use'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.useToPay();
      }
    });
    // The three menu buttons have no fields. Each gets its own listener, and each passes the
    // tapped view so onMenuClick can tell them apart by id.
    view = finder.findRequiredView(source, R.id.btn_yiyuan_wash_car, "method 'onMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop_wash, "method 'onMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_discount, "method 'onMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_instruction, "method 'openInstruction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openInstruction();
      }
    });
  }

  /**
   * Sets each bound field back to null so the activity no longer holds these views. The click
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.layout_menu = null;
    target.layout_drop_menu = null;
    target.ib_map_list = null;
    target.tv_wash_index = null;
    target.tv_last_wash_car = null;
    target.ib_use = null;
  }
}
