/*
 * Wires BottomPickerDialog to its layout. bind requires the two wheels and the title and stores
 * them in picker_day, picker_time and tv_title. It sends clicks on tv_action1 to confirmSelect and
 * on tv_cancel to cancel. unbind clears the three fields and leaves the click listeners on the
 * views.
 */
package com.ralsarex.smxc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.framework.widget.WheelView;
import com.ralsarex.lejia.R;

public class BottomPickerDialog$$ViewBinder<T extends BottomPickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.picker_day, "field 'picker_day'");
    target.picker_day = (WheelView) finder.castView(view, R.id.picker_day, "field 'picker_day'");
    view = (View) finder.findRequiredView(source, R.id.picker_time, "field 'picker_time'");
    target.picker_time = (WheelView) finder.castView(view, R.id.picker_time, "field 'picker_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_action1, "method 'confirmSelect'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmSelect();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.picker_day = null;
    target.picker_time = null;
    target.tv_title = null;
  }
}
