/*
 * Binds the fuel card reissue form's views from the given source into the activity's fields and
 * wires two click targets. A click on the region row calls onPcdClick and a click on the submit
 * button calls onSubmitClick; neither passes the view. Each lookup is a required one, so all eight
 * ids must be present in the layout the activity sets. unbind sets the same eight fields back to
 * null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class FuelCardReissueActivity$$ViewBinder<T extends FuelCardReissueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The region row is both stored and made clickable; the listener is debounced and forwards no
    // argument.
    view = finder.findRequiredView(source, R.id.rl_pcd, "field 'rl_pcd' and method 'onPcdClick'");
    target.rl_pcd = finder.castView(view, R.id.rl_pcd, "field 'rl_pcd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onPcdClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pcd, "field 'tv_pcd'");
    target.tv_pcd = finder.castView(view, R.id.tv_pcd, "field 'tv_pcd'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'et_detail_address'");
    target.et_detail_address = finder.castView(view, R.id.et_detail_address, "field 'et_detail_address'");
    view = finder.findRequiredView(source, R.id.et_phonenum, "field 'et_phonenum'");
    target.et_phonenum = finder.castView(view, R.id.et_phonenum, "field 'et_phonenum'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt'");
    target.tv_prompt = finder.castView(view, R.id.tv_prompt, "field 'tv_prompt'");
    view = finder.findRequiredView(source, R.id.ll_prompt, "field 'll_prompt'");
    target.ll_prompt = finder.castView(view, R.id.ll_prompt, "field 'll_prompt'");
    // Submit is wired the same way, calling onSubmitClick without the view.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Clears the fields bind assigned; keep the two lists in step when adding views.
   */
  @Override public void unbind(T target) {
    target.rl_pcd = null;
    target.tv_pcd = null;
    target.et_detail_address = null;
    target.et_phonenum = null;
    target.et_name = null;
    target.tv_prompt = null;
    target.ll_prompt = null;
    target.btn_submit = null;
  }
}
