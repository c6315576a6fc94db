/*
 * Fills the nine @Bind view fields of VehicleViolationActivity from a ButterKnife finder and
 * clears them again in unbind. Each step looks up the required view by id and then casts it to the
 * type of the target field. The quoted text names the field and is used by the finder when it
 * reports a view that is absent or of the wrong type.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class VehicleViolationActivity$$ViewBinder<T extends VehicleViolationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_add_car, "field 'll_add_car'");
    target.ll_add_car = finder.castView(view, R.id.ll_add_car, "field 'll_add_car'");
    view = finder.findRequiredView(source, R.id.hl_cars, "field 'hl_cars'");
    target.hl_cars = finder.castView(view, R.id.hl_cars, "field 'hl_cars'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The id here is R.id.image, yet the field it fills is carImage.
    view = finder.findRequiredView(source, R.id.image, "field 'carImage'");
    target.carImage = finder.castView(view, R.id.image, "field 'carImage'");
    view = finder.findRequiredView(source, R.id.plv_detail, "field 'plv_detail'");
    target.plv_detail = finder.castView(view, R.id.plv_detail, "field 'plv_detail'");
    view = finder.findRequiredView(source, R.id.times, "field 'times'");
    target.times = finder.castView(view, R.id.times, "field 'times'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.car_num, "field 'car_num'");
    target.car_num = finder.castView(view, R.id.car_num, "field 'car_num'");
  }

  @Override
  public void unbind(T target) {
    target.ll_add_car = null;
    target.hl_cars = null;
    target.back = null;
    target.carImage = null;
    target.plv_detail = null;
    target.times = null;
    target.money = null;
    target.score = null;
    target.car_num = null;
  }
}
