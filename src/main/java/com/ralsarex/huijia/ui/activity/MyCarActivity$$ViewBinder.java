/*
 * Binds MyCarActivity's layout views to its fields and wires two click handlers. bind finds each
 * required id through the Finder and casts it to the field's type. For btn_opera and add_car it
 * attaches debounced listeners that call opera and onAddClick. add_car_layout is stored uncast as
 * a plain View. add_car has no field: its view is used only for its listener. For that reason
 * unbind, which clears the five stored references, has nothing to clear for add_car.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

// Generated code from Butter Knife. Do not modify!
public class MyCarActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.MyCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srv_car_list, "field 'srv_car_list'");
    target.srv_car_list = finder.castView(view, R.id.srv_car_list, "field 'srv_car_list'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
    view = finder.findRequiredView(source, R.id.add_car_layout, "field 'add_car_layout'");
    target.add_car_layout = view;
    // The same view becomes the btn_opera field and receives the listener that calls opera.
    view = finder.findRequiredView(source, R.id.btn_opera, "field 'btn_opera' and method 'opera'");
    target.btn_opera = finder.castView(view, R.id.btn_opera, "field 'btn_opera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.opera();
        }
      });
    view = finder.findRequiredView(source, R.id.add_car, "method 'onAddClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAddClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.srv_car_list = null;
    target.rl_content = null;
    target.ll_no_data = null;
    target.add_car_layout = null;
    target.btn_opera = null;
  }
}
