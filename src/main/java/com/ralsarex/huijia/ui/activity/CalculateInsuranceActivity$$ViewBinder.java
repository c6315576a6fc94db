/*
 * Copies the activity's views into its fields and clears them again. bind looks up each view by id
 * in the given source, casts it to the declared field type and assigns it into the target
 * activity. unbind sets the same fields back to null. bind has to run before the activity touches
 * any of these fields (its listener setup dereferences them right after the content view is set).
 * After unbind, any callback that reads a field gets null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

/**
 * Typed on the activity so that bind and unbind can assign its package-visible view fields
 * directly. The bound views are the seat-class buttons, the two text inputs, the per-coverage
 * amount and type labels, nine checkboxes, the totals and three tappable rows.
 */
public class CalculateInsuranceActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.CalculateInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView resolves the id against source, then castView
   * converts the result to the field's type. The quoted description names the field in the error
   * raised when the id is absent or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so each of these ids must exist in the inflated layout;
    // a layout without one of them fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.six_seats, "field 'sixSeatsBtn'");
    target.sixSeatsBtn = finder.castView(view, R.id.six_seats, "field 'sixSeatsBtn'");
    view = finder.findRequiredView(source, R.id.six_more_seats, "field 'moreThanSixSeatsBtn'");
    target.moreThanSixSeatsBtn = finder.castView(view, R.id.six_more_seats, "field 'moreThanSixSeatsBtn'");
    view = finder.findRequiredView(source, R.id.car_price, "field 'carPrice'");
    target.carPrice = finder.castView(view, R.id.car_price, "field 'carPrice'");
    view = finder.findRequiredView(source, R.id.compulsory_insurance, "field 'compulsoryInsurance'");
    target.compulsoryInsurance = finder.castView(view, R.id.compulsory_insurance, "field 'compulsoryInsurance'");
    view = finder.findRequiredView(source, R.id.third_insurance, "field 'thirdInsurance'");
    target.thirdInsurance = finder.castView(view, R.id.third_insurance, "field 'thirdInsurance'");
    view = finder.findRequiredView(source, R.id.third_insurance_type, "field 'thirdInsuranceType'");
    target.thirdInsuranceType = finder.castView(view, R.id.third_insurance_type, "field 'thirdInsuranceType'");
    view = finder.findRequiredView(source, R.id.third_insurance_btn, "field 'thirdInsuranceBtn'");
    target.thirdInsuranceBtn = finder.castView(view, R.id.third_insurance_btn, "field 'thirdInsuranceBtn'");
    view = finder.findRequiredView(source, R.id.loss_insurance, "field 'lossInsurance'");
    target.lossInsurance = finder.castView(view, R.id.loss_insurance, "field 'lossInsurance'");
    view = finder.findRequiredView(source, R.id.lost_insurance, "field 'lostInsurance'");
    target.lostInsurance = finder.castView(view, R.id.lost_insurance, "field 'lostInsurance'");
    view = finder.findRequiredView(source, R.id.glass_insurance, "field 'glassInsurance'");
    target.glassInsurance = finder.castView(view, R.id.glass_insurance, "field 'glassInsurance'");
    view = finder.findRequiredView(source, R.id.glass_insurance_type, "field 'glassInsuranceType'");
    target.glassInsuranceType = finder.castView(view, R.id.glass_insurance_type, "field 'glassInsuranceType'");
    view = finder.findRequiredView(source, R.id.glass_insurance_btn, "field 'glassInsuranceBtn'");
    target.glassInsuranceBtn = finder.castView(view, R.id.glass_insurance_btn, "field 'glassInsuranceBtn'");
    view = finder.findRequiredView(source, R.id.fired_insurance, "field 'firedInsurance'");
    target.firedInsurance = finder.castView(view, R.id.fired_insurance, "field 'firedInsurance'");
    view = finder.findRequiredView(source, R.id.no_insurance, "field 'noInsurance'");
    target.noInsurance = finder.castView(view, R.id.no_insurance, "field 'noInsurance'");
    view = finder.findRequiredView(source, R.id.no_fault_insurance, "field 'noFaultInsurance'");
    target.noFaultInsurance = finder.castView(view, R.id.no_fault_insurance, "field 'noFaultInsurance'");
    view = finder.findRequiredView(source, R.id.car_mumber_insurance, "field 'carMumberInsurance'");
    target.carMumberInsurance = finder.castView(view, R.id.car_mumber_insurance, "field 'carMumberInsurance'");
    view = finder.findRequiredView(source, R.id.scratch_insurance, "field 'scratchInsurance'");
    target.scratchInsurance = finder.castView(view, R.id.scratch_insurance, "field 'scratchInsurance'");
    view = finder.findRequiredView(source, R.id.scratch_insurance_type, "field 'scratchInsuranceType'");
    target.scratchInsuranceType = finder.castView(view, R.id.scratch_insurance_type, "field 'scratchInsuranceType'");
    view = finder.findRequiredView(source, R.id.scratch_insurance_btn, "field 'scratchInsuranceBtn'");
    target.scratchInsuranceBtn = finder.castView(view, R.id.scratch_insurance_btn, "field 'scratchInsuranceBtn'");
    view = finder.findRequiredView(source, R.id.calculate, "field 'calculateBtn'");
    target.calculateBtn = finder.castView(view, R.id.calculate, "field 'calculateBtn'");
    view = finder.findRequiredView(source, R.id.business_total, "field 'businessTotal'");
    target.businessTotal = finder.castView(view, R.id.business_total, "field 'businessTotal'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.car_mumber_num, "field 'carMumNum'");
    target.carMumNum = finder.castView(view, R.id.car_mumber_num, "field 'carMumNum'");
    // The nine checkboxes check1 to check9 go to cb1 to cb9 in order. The activity reads that
    // numbering as a fixed mapping to coverages, so swapping ids here changes which amount each
    // box switches on.
    view = finder.findRequiredView(source, R.id.check1, "field 'cb1'");
    target.cb1 = finder.castView(view, R.id.check1, "field 'cb1'");
    view = finder.findRequiredView(source, R.id.check2, "field 'cb2'");
    target.cb2 = finder.castView(view, R.id.check2, "field 'cb2'");
    view = finder.findRequiredView(source, R.id.check3, "field 'cb3'");
    target.cb3 = finder.castView(view, R.id.check3, "field 'cb3'");
    view = finder.findRequiredView(source, R.id.check4, "field 'cb4'");
    target.cb4 = finder.castView(view, R.id.check4, "field 'cb4'");
    view = finder.findRequiredView(source, R.id.check5, "field 'cb5'");
    target.cb5 = finder.castView(view, R.id.check5, "field 'cb5'");
    view = finder.findRequiredView(source, R.id.check6, "field 'cb6'");
    target.cb6 = finder.castView(view, R.id.check6, "field 'cb6'");
    view = finder.findRequiredView(source, R.id.check7, "field 'cb7'");
    target.cb7 = finder.castView(view, R.id.check7, "field 'cb7'");
    view = finder.findRequiredView(source, R.id.check8, "field 'cb8'");
    target.cb8 = finder.castView(view, R.id.check8, "field 'cb8'");
    view = finder.findRequiredView(source, R.id.check9, "field 'cb9'");
    target.cb9 = finder.castView(view, R.id.check9, "field 'cb9'");
    // These RelativeLayout rows, not the ImageButtons bound above, are the views the activity
    // registers as click targets for the three picker dialogs.
    view = finder.findRequiredView(source, R.id.rl_scratch_insurance_btn, "field 'rl_scratch_insurance_btn'");
    target.rl_scratch_insurance_btn = finder.castView(view, R.id.rl_scratch_insurance_btn, "field 'rl_scratch_insurance_btn'");
    view = finder.findRequiredView(source, R.id.rl_third_insurance_btn, "field 'rl_third_insurance_btn'");
    target.rl_third_insurance_btn = finder.castView(view, R.id.rl_third_insurance_btn, "field 'rl_third_insurance_btn'");
    view = finder.findRequiredView(source, R.id.rl_glass_insurance_btn, "field 'rl_glass_insurance_btn'");
    target.rl_glass_insurance_btn = finder.castView(view, R.id.rl_glass_insurance_btn, "field 'rl_glass_insurance_btn'");
  }

  /**
   * Nulls every field assigned in bind, one for one, so the activity no longer holds references to
   * the detached view tree. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.sixSeatsBtn = null;
    target.moreThanSixSeatsBtn = null;
    target.carPrice = null;
    target.compulsoryInsurance = null;
    target.thirdInsurance = null;
    target.thirdInsuranceType = null;
    target.thirdInsuranceBtn = null;
    target.lossInsurance = null;
    target.lostInsurance = null;
    target.glassInsurance = null;
    target.glassInsuranceType = null;
    target.glassInsuranceBtn = null;
    target.firedInsurance = null;
    target.noInsurance = null;
    target.noFaultInsurance = null;
    target.carMumberInsurance = null;
    target.scratchInsurance = null;
    target.scratchInsuranceType = null;
    target.scratchInsuranceBtn = null;
    target.calculateBtn = null;
    target.businessTotal = null;
    target.total = null;
    target.carMumNum = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.cb6 = null;
    target.cb7 = null;
    target.cb8 = null;
    target.cb9 = null;
    target.rl_scratch_insurance_btn = null;
    target.rl_third_insurance_btn = null;
    target.rl_glass_insurance_btn = null;
  }
}
