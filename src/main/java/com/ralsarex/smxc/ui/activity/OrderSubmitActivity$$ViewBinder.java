/*
 * Binds the order-submit layout's views into the activity's fields and wires its click handlers,
 * as the ButterKnife binder for OrderSubmitActivity. bind finds each view by id through the
 * Finder, casts it to the field's declared type and stores it on the target. Six of the views also
 * get a debouncing click listener that forwards to target.onClick, which switches on the view id.
 * unbind nulls the same fields so the target drops its view references, and is meant to run after
 * bind.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

/**
 * The bound T lets the binder write the activity's package-visible fields directly, for
 * OrderSubmitActivity or any subclass of it.
 */
public class OrderSubmitActivity$$ViewBinder<T extends OrderSubmitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, the activity or a view. findRequiredView throws when
   * an id is missing from the layout, and the description string names the field or method that
   * needed it, so a layout without any of these ids fails here at bind time instead of later with
   * a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each findRequiredView it holds the view that any
    // following setOnClickListener attaches to.
    View view;
    view = finder.findRequiredView(source, R.id.ll_product_wrapper, "field 'll_product_wrapper'");
    target.ll_product_wrapper = finder.castView(view, R.id.ll_product_wrapper, "field 'll_product_wrapper'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'mRgSex'");
    target.mRgSex = finder.castView(view, R.id.rg_sex, "field 'mRgSex'");
    view = finder.findRequiredView(source, R.id.rb_male, "field 'mRbMale'");
    target.mRbMale = finder.castView(view, R.id.rb_male, "field 'mRbMale'");
    view = finder.findRequiredView(source, R.id.rb_female, "field 'mRbFemale'");
    target.mRbFemale = finder.castView(view, R.id.rb_female, "field 'mRbFemale'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'mTvAppointTime'");
    target.mTvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'mTvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.layout_add_car, "field 'mLayoutAddCar'");
    target.mLayoutAddCar = finder.castView(view, R.id.layout_add_car, "field 'mLayoutAddCar'");
    view = finder.findRequiredView(source, R.id.iv_car_icon, "field 'mIvCarIcon'");
    target.mIvCarIcon = finder.castView(view, R.id.iv_car_icon, "field 'mIvCarIcon'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo'");
    target.mTvCarNo = finder.castView(view, R.id.tv_car_no, "field 'mTvCarNo'");
    view = finder.findRequiredView(source, R.id.tv_car_detail, "field 'mTvCarDetail'");
    target.mTvCarDetail = finder.castView(view, R.id.tv_car_detail, "field 'mTvCarDetail'");
    view = finder.findRequiredView(source, R.id.layout_car_info, "field 'mLayoutCarInfo'");
    target.mLayoutCarInfo = finder.castView(view, R.id.layout_car_info, "field 'mLayoutCarInfo'");
    // This view is both a bound field and a click source, so the description names both; the
    // listener goes on the same instance that was stored in the field.
    view = finder.findRequiredView(source, R.id.layout_car_wrapper, "field 'layout_car_wrapper' and method 'onClick'");
    target.layout_car_wrapper = finder.castView(view, R.id.layout_car_wrapper, "field 'layout_car_wrapper'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches target.onClick once; that matters most for btn_submit, which starts order creation
    // or payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_arrow, "field 'iv_car_arrow'");
    target.iv_car_arrow = finder.castView(view, R.id.iv_car_arrow, "field 'iv_car_arrow'");
    view = finder.findRequiredView(source, R.id.layout_coupon, "field 'mLayoutCoupon' and method 'onClick'");
    // mLayoutCoupon and line_coupon are declared as plain View, so the looked-up view is stored
    // without a cast.
    target.mLayoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deduction_name, "field 'tv_deduction_name'");
    target.tv_deduction_name = finder.castView(view, R.id.tv_deduction_name, "field 'tv_deduction_name'");
    view = finder.findRequiredView(source, R.id.tv_deduction_desc, "field 'tv_deduction_desc'");
    target.tv_deduction_desc = finder.castView(view, R.id.tv_deduction_desc, "field 'tv_deduction_desc'");
    view = finder.findRequiredView(source, R.id.tv_product_amount, "field 'tv_product_amount'");
    target.tv_product_amount = finder.castView(view, R.id.tv_product_amount, "field 'tv_product_amount'");
    view = finder.findRequiredView(source, R.id.line_coupon, "field 'line_coupon'");
    target.line_coupon = view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are click sources only: no field holds them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_appoint_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_remark, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field bind set; the click listeners are not removed and stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ll_product_wrapper = null;
    target.mTvTotalPrice = null;
    target.mIvIcon = null;
    target.mEtName = null;
    target.mRgSex = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mTvAddress = null;
    target.mTvAppointTime = null;
    target.mTvRemark = null;
    target.mLayoutAddCar = null;
    target.mIvCarIcon = null;
    target.mTvCarNo = null;
    target.mTvCarDetail = null;
    target.mLayoutCarInfo = null;
    target.layout_car_wrapper = null;
    target.iv_car_arrow = null;
    target.mLayoutCoupon = null;
    target.tv_deduction_name = null;
    target.tv_deduction_desc = null;
    target.tv_product_amount = null;
    target.line_coupon = null;
    target.btn_submit = null;
  }
}
