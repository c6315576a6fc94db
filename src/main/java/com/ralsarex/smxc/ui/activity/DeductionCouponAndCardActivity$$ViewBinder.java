/*
 * Wires the deduction screen's views. bind stores the two list containers, the two labels and the
 * no-deduction check box on the target, and routes clicks on layout_no_deduction to
 * onNoDeductionClick. unbind clears the five fields.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class DeductionCouponAndCardActivity$$ViewBinder<T extends com.ralsarex.smxc.ui.activity.DeductionCouponAndCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ll_card_wrapper = finder.castView((View) finder.findRequiredView(source, R.id.ll_card_wrapper, "field 'll_card_wrapper'"), R.id.ll_card_wrapper, "field 'll_card_wrapper'");
    // The ll_coupon_wrapper field is bound to the container id ll_coupon_wrapper_list. It is not
    // bound to ll_coupon_wrapper, which is the id used inside each coupon item view.
    target.ll_coupon_wrapper = finder.castView((View) finder.findRequiredView(source, R.id.ll_coupon_wrapper_list, "field 'll_coupon_wrapper'"), R.id.ll_coupon_wrapper_list, "field 'll_coupon_wrapper'");
    target.tv_card_label = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_label, "field 'tv_card_label'"), R.id.tv_card_label, "field 'tv_card_label'");
    target.tv_coupon_label = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_label, "field 'tv_coupon_label'"), R.id.tv_coupon_label, "field 'tv_coupon_label'");
    target.cb_no_deduction = finder.castView((View) finder.findRequiredView(source, R.id.cb_no_deduction, "field 'cb_no_deduction'"), R.id.cb_no_deduction, "field 'cb_no_deduction'");
    View view = finder.findRequiredView(source, R.id.layout_no_deduction, "method 'onNoDeductionClick'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not run onNoDeductionClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoDeductionClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ll_card_wrapper = null;
    target.ll_coupon_wrapper = null;
    target.tv_card_label = null;
    target.tv_coupon_label = null;
    target.cb_no_deduction = null;
  }
}
