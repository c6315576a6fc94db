/*
 * Fills the eight @Bind view fields of VehicleViolationActivity.ViolationAdapter.ViewHolder, one
 * id at a time. Each view is first found as a required view and then cast to its field's type. The
 * quoted text names the field for the finder's error reports. unbind nulls the same eight fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class VehicleViolationActivity$ViolationAdapter$ViewHolder$$ViewBinder<T extends VehicleViolationActivity.ViolationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act, "field 'act'");
    target.act = finder.castView(view, R.id.act, "field 'act'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.fen, "field 'fen'");
    target.fen = finder.castView(view, R.id.fen, "field 'fen'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    // Of these fields, only iv_top_cicrle is never written by ViolationAdapter.bindItem.
    view = finder.findRequiredView(source, R.id.iv_top_cicrle, "field 'iv_top_cicrle'");
    target.iv_top_cicrle = finder.castView(view, R.id.iv_top_cicrle, "field 'iv_top_cicrle'");
  }

  @Override
  public void unbind(T target) {
    target.act = null;
    target.date = null;
    target.time = null;
    target.area = null;
    target.money = null;
    target.fen = null;
    target.year = null;
    target.iv_top_cicrle = null;
  }
}
