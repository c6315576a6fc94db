/*
 * Connects each view of the car file screen to its CarFilesActivity field and routes clicks to the
 * activity's handler methods. bind looks up every id through the Finder, casts the found view to
 * the field's declared type and stores it on the target. For the clickable views it also attaches
 * a listener that calls the matching activity method. unbind drops the same view references by
 * setting each field to null. bind must run after the activity's layout is in place, because every
 * lookup is required and fails when the id is absent from the view hierarchy.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

/**
 * The type bound T lets the listeners call the activity's package-visible handlers and write its
 * fields directly.
 */
public class CarFilesActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.CarFilesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for each id. The string passed with each id names the
   * field or method, so that the error raised for a missing or wrongly typed view says which
   * binding failed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener attachment must come directly after
    // its own findRequiredView call to reach the right view.
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
    // rl_bg is both stored and made clickable. Each listener captures the final target, which is
    // why target and finder are declared final.
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg' and method 'chooseBrand'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick only while no other
    // debounced click is being handled, so a fast double tap calls chooseBrand once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseBrand();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_car_photo, "field 'iv_car_photo'");
    target.iv_car_photo = finder.castView(view, R.id.iv_car_photo, "field 'iv_car_photo'");
    view = finder.findRequiredView(source, R.id.tv_car_brand, "field 'tv_car_brand'");
    target.tv_car_brand = finder.castView(view, R.id.tv_car_brand, "field 'tv_car_brand'");
    view = finder.findRequiredView(source, R.id.iv_rescue_card, "field 'iv_rescue_card'");
    target.iv_rescue_card = finder.castView(view, R.id.iv_rescue_card, "field 'iv_rescue_card'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
    // The three tab labels each forward to a showTabN handler that switches which panel of the
    // activity is visible.
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'showTab1'");
    target.tv_tab1 = finder.castView(view, R.id.tv_tab1, "field 'tv_tab1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showTab1();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'showTab2'");
    target.tv_tab2 = finder.castView(view, R.id.tv_tab2, "field 'tv_tab2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showTab2();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3' and method 'showTab3'");
    target.tv_tab3 = finder.castView(view, R.id.tv_tab3, "field 'tv_tab3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showTab3();
        }
      });
    // The scroll view and the two list views are the panels those tabs toggle; they get no
    // listeners here.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.lv_maintain, "field 'lv_maintain'");
    target.lv_maintain = finder.castView(view, R.id.lv_maintain, "field 'lv_maintain'");
    view = finder.findRequiredView(source, R.id.lv_car_report, "field 'lv_car_report'");
    target.lv_car_report = finder.castView(view, R.id.lv_car_report, "field 'lv_car_report'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // et_car_number is cast to whatever type the activity field declares, and a click on it calls
    // chooseCarNunber.
    view = finder.findRequiredView(source, R.id.et_car_number, "field 'et_car_number' and method 'chooseCarNunber'");
    target.et_car_number = finder.castView(view, R.id.et_car_number, "field 'et_car_number'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseCarNunber();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_car_color, "field 'tv_car_color' and method 'chooseCarColor'");
    target.tv_car_color = finder.castView(view, R.id.tv_car_color, "field 'tv_car_color'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseCarColor();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_car_road_time, "field 'tv_car_road_time' and method 'chooseCarRoadTime'");
    target.tv_car_road_time = finder.castView(view, R.id.tv_car_road_time, "field 'tv_car_road_time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseCarRoadTime();
        }
      });
    // The VIN and engine number fields are plain bindings. The tip rows next to them open picture
    // dialogs through openVinTip and openEngineNumbTip.
    view = finder.findRequiredView(source, R.id.et_vin, "field 'et_vin'");
    target.et_vin = finder.castView(view, R.id.et_vin, "field 'et_vin'");
    view = finder.findRequiredView(source, R.id.ll_vin_tip, "field 'll_vin_tip' and method 'openVinTip'");
    target.ll_vin_tip = finder.castView(view, R.id.ll_vin_tip, "field 'll_vin_tip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openVinTip();
        }
      });
    view = finder.findRequiredView(source, R.id.et_engine_number, "field 'et_engine_number'");
    target.et_engine_number = finder.castView(view, R.id.et_engine_number, "field 'et_engine_number'");
    view = finder.findRequiredView(source, R.id.ll_engine_number_tip, "field 'll_engine_number_tip' and method 'openEngineNumbTip'");
    target.ll_engine_number_tip = finder.castView(view, R.id.ll_engine_number_tip, "field 'll_engine_number_tip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openEngineNumbTip();
        }
      });
    // The insurance company and expiry rows both react to clicks: the first starts a separate
    // screen and the second opens a date picker in the activity.
    view = finder.findRequiredView(source, R.id.tv_insurance_company, "field 'tv_insurance_company' and method 'chooseInsuranceCompany'");
    target.tv_insurance_company = finder.castView(view, R.id.tv_insurance_company, "field 'tv_insurance_company'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseInsuranceCompany();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_insurance_time, "field 'tv_insurance_time' and method 'chooseInsuranceTime'");
    target.tv_insurance_time = finder.castView(view, R.id.tv_insurance_time, "field 'tv_insurance_time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseInsuranceTime();
        }
      });
    // btn_save triggers saveInfo, which validates and submits the whole form.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveInfo'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.saveInfo();
        }
      });
    // The three arrow icons are bound without listeners; the activity hides them when a car's
    // type, plate and color may not be edited.
    view = finder.findRequiredView(source, R.id.iv_arrow_car_tpye, "field 'iv_arrow_car_tpye'");
    target.iv_arrow_car_tpye = finder.castView(view, R.id.iv_arrow_car_tpye, "field 'iv_arrow_car_tpye'");
    view = finder.findRequiredView(source, R.id.iv_arrow_car_number, "field 'iv_arrow_car_number'");
    target.iv_arrow_car_number = finder.castView(view, R.id.iv_arrow_car_number, "field 'iv_arrow_car_number'");
    view = finder.findRequiredView(source, R.id.iv_arrow_car_color, "field 'iv_arrow_car_color'");
    target.iv_arrow_car_color = finder.castView(view, R.id.iv_arrow_car_color, "field 'iv_arrow_car_color'");
  }

  /**
   * Clears every field that bind assigned, so the activity stops holding its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.root_view = null;
    target.rl_bg = null;
    target.iv_car_photo = null;
    target.tv_car_brand = null;
    target.iv_rescue_card = null;
    target.tv_car_type = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.scrollView = null;
    target.lv_maintain = null;
    target.lv_car_report = null;
    target.tv_tips = null;
    target.et_car_number = null;
    target.tv_car_color = null;
    target.tv_car_road_time = null;
    target.et_vin = null;
    target.ll_vin_tip = null;
    target.et_engine_number = null;
    target.ll_engine_number_tip = null;
    target.tv_insurance_company = null;
    target.tv_insurance_time = null;
    target.btn_save = null;
    target.iv_arrow_car_tpye = null;
    target.iv_arrow_car_number = null;
    target.iv_arrow_car_color = null;
  }
}
