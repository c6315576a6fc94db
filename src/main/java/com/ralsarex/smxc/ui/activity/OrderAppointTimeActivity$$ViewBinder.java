/*
 * Binds the appointment screen's day radio group, its five day buttons and the time grid to
 * fields. It attaches a debounced click on the confirm button that calls onConfirmClick. Each
 * lookup uses findRequiredView, whose description string names the field or method in the error
 * raised when that id is missing from the layout. unbind nulls the seven stored fields. The
 * confirm button is never stored, so it needs no clearing.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class OrderAppointTimeActivity$$ViewBinder<T extends OrderAppointTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mRgDayWrapper = finder.castView(finder.findRequiredView(source, R.id.rg_day_wrapper, "field 'mRgDayWrapper'"), R.id.rg_day_wrapper, "field 'mRgDayWrapper'");
    target.rb_day_0 = finder.castView(finder.findRequiredView(source, R.id.rb_day_0, "field 'rb_day_0'"), R.id.rb_day_0, "field 'rb_day_0'");
    target.rb_day_1 = finder.castView(finder.findRequiredView(source, R.id.rb_day_1, "field 'rb_day_1'"), R.id.rb_day_1, "field 'rb_day_1'");
    target.rb_day_2 = finder.castView(finder.findRequiredView(source, R.id.rb_day_2, "field 'rb_day_2'"), R.id.rb_day_2, "field 'rb_day_2'");
    target.rb_day_3 = finder.castView(finder.findRequiredView(source, R.id.rb_day_3, "field 'rb_day_3'"), R.id.rb_day_3, "field 'rb_day_3'");
    target.rb_day_4 = finder.castView(finder.findRequiredView(source, R.id.rb_day_4, "field 'rb_day_4'"), R.id.rb_day_4, "field 'rb_day_4'");
    target.mGvTime = finder.castView(finder.findRequiredView(source, R.id.gv_time, "field 'mGvTime'"), R.id.gv_time, "field 'mGvTime'");
    // The confirm button is found only to attach the listener; no field on the target keeps it.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onConfirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRgDayWrapper = null;
    target.rb_day_0 = null;
    target.rb_day_1 = null;
    target.rb_day_2 = null;
    target.rb_day_3 = null;
    target.rb_day_4 = null;
    target.mGvTime = null;
  }
}
