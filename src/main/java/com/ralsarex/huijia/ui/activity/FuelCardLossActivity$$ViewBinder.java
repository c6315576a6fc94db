/*
 * Looks up the loss screen's six views and stores them on the target activity. Taps on the next
 * button and the get-code button both go to the same onClick(View), which tells them apart by id.
 * unbind clears all six fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class FuelCardLossActivity$$ViewBinder<T extends FuelCardLossActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    // The tapped view is passed on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display and input views are only cast and stored; a missing id still fails with the given
    // description.
    target.tv_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.btn_gain_code, "field 'btn_gain_code' and method 'onClick'");
    target.btn_gain_code = finder.castView(view, R.id.btn_gain_code, "field 'btn_gain_code'");
    // The get-code button has its own debounced listener, so rapid repeated taps do not each send
    // a code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_prompt = finder.castView((View) finder.findRequiredView(source, R.id.ll_prompt, "field 'll_prompt'"), R.id.ll_prompt, "field 'll_prompt'");
    target.tv_prompt = finder.castView((View) finder.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt'"), R.id.tv_prompt, "field 'tv_prompt'");
    target.et_verify_code = finder.castView((View) finder.findRequiredView(source, R.id.et_verify_code, "field 'et_verify_code'"), R.id.et_verify_code, "field 'et_verify_code'");
  }

  @Override public void unbind(T target) {
    target.btn_next = null;
    target.tv_num = null;
    target.btn_gain_code = null;
    target.ll_prompt = null;
    target.tv_prompt = null;
    target.et_verify_code = null;
  }
}
