/*
 * Looks up each view of the fuel card bind screen in the given source by id, casts it to its
 * field's type and stores it on the target activity, then wires the bind button to the activity's
 * submit handler. The lookups need the layout to be in place, or they fail. unbind clears the same
 * seven fields, so the activity holds no views after it.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class FuelCardBindActivity$$ViewBinder<T extends FuelCardBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.et_oilcardnum = finder.castView((View) finder.findRequiredView(source, R.id.et_oilcardnum, "field 'et_oilcardnum'"), R.id.et_oilcardnum, "field 'et_oilcardnum'");
    target.et_idcardname = finder.castView((View) finder.findRequiredView(source, R.id.et_idcardname, "field 'et_idcardname'"), R.id.et_idcardname, "field 'et_idcardname'");
    target.et_idcardnum = finder.castView((View) finder.findRequiredView(source, R.id.et_idcardnum, "field 'et_idcardnum'"), R.id.et_idcardnum, "field 'et_idcardnum'");
    View view;
    // The button is kept in a local so that one lookup serves both the field and the click
    // listener.
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onBindClick'");
    target.btn_bind = finder.castView(view, R.id.btn_bind, "field 'btn_bind'");
    // The debouncing listener ignores further taps until the current one has been dispatched, so a
    // quick double tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBindClick();
      }
    });
    target.ll_prompt = finder.castView((View) finder.findRequiredView(source, R.id.ll_prompt, "field 'll_prompt'"), R.id.ll_prompt, "field 'll_prompt'");
    target.tv_prompt = finder.castView((View) finder.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt'"), R.id.tv_prompt, "field 'tv_prompt'");
    target.tv_tip1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'"), R.id.tv_tip1, "field 'tv_tip1'");
  }

  @Override public void unbind(T target) {
    target.et_oilcardnum = null;
    target.et_idcardname = null;
    target.et_idcardnum = null;
    target.btn_bind = null;
    target.ll_prompt = null;
    target.tv_prompt = null;
    target.tv_tip1 = null;
  }
}
