/*
 * Binds the car detail activity's views from its layout into the activity's fields, and routes
 * clicks on the editable rows and icons to the activity's single onClick handler. bind looks up
 * each id through the supplied Finder. It casts the view to the field's type and stores it on the
 * target. For clickable views it also attaches a debouncing listener that forwards to
 * target.onClick. unbind only clears the stored fields, so bind must run before the activity
 * touches any of them.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

/**
 * The type parameter lets the binder serve MyCarDetailActivity or a subclass. The target's fields
 * are assigned directly, so they must stay non-private and in this package.
 */
public class MyCarDetailActivity$$ViewBinder<T extends MyCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how that search is done. Each
   * required lookup throws when its id is absent, so the first missing view stops binding and
   * leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every view that also gets a listener, so each field assignment and listener must
    // be set before the next lookup overwrites it.
    View view;
    // The description string is only folded into the exception message when the id cannot be
    // found, naming both the field and the handler that depend on it.
    view = finder.findRequiredView(source, R.id.ib_add_car, "field 'ib_add_car' and method 'onClick'");
    // castView casts to the field's declared type and reports the same description if the layout
    // holds a view of another class under this id.
    target.ib_add_car = finder.castView(view, R.id.ib_add_car, "field 'ib_add_car'");
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // dispatched. All fourteen listeners call the same target.onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is captured as final, so each listener keeps a reference to the activity for as
        // long as its view holds the listener.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_car, "field 'll_car' and method 'onClick'");
    target.ll_car = finder.castView(view, R.id.ll_car, "field 'll_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views take the one-expression form with no listener. The car icon is only
    // written by showCarDetail.
    target.iv_car_icon = finder.castView(finder.findRequiredView(source, R.id.iv_car_icon, "field 'iv_car_icon'"), R.id.iv_car_icon, "field 'iv_car_icon'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type' and method 'onClick'");
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'tv_car_no' and method 'onClick'");
    target.tv_car_no = finder.castView(view, R.id.tv_car_no, "field 'tv_car_no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_completion = finder.castView(finder.findRequiredView(source, R.id.tv_completion, "field 'tv_completion'"), R.id.tv_completion, "field 'tv_completion'");
    view = finder.findRequiredView(source, R.id.tv_car_miles, "field 'tv_car_miles' and method 'onClick'");
    target.tv_car_miles = finder.castView(view, R.id.tv_car_miles, "field 'tv_car_miles'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_time, "field 'tv_car_time' and method 'onClick'");
    target.tv_car_time = finder.castView(view, R.id.tv_car_time, "field 'tv_car_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_car_maintenance = finder.castView(finder.findRequiredView(source, R.id.tv_car_maintenance, "field 'tv_car_maintenance'"), R.id.tv_car_maintenance, "field 'tv_car_maintenance'");
    target.tv_phone_no = finder.castView(finder.findRequiredView(source, R.id.tv_phone_no, "field 'tv_phone_no'"), R.id.tv_phone_no, "field 'tv_phone_no'");
    // In the blood type and emergency contact sections, the row container takes the click and the
    // inner text view only shows the value.
    view = finder.findRequiredView(source, R.id.ll_blood_type, "field 'll_blood_type' and method 'onClick'");
    target.ll_blood_type = finder.castView(view, R.id.ll_blood_type, "field 'll_blood_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_blood_type = finder.castView(finder.findRequiredView(source, R.id.tv_blood_type, "field 'tv_blood_type'"), R.id.tv_blood_type, "field 'tv_blood_type'");
    view = finder.findRequiredView(source, R.id.ll_emergency_contact, "field 'll_emergency_contact' and method 'onClick'");
    target.ll_emergency_contact = finder.castView(view, R.id.ll_emergency_contact, "field 'll_emergency_contact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_emergency_contact = finder.castView(finder.findRequiredView(source, R.id.tv_emergency_contact, "field 'tv_emergency_contact'"), R.id.tv_emergency_contact, "field 'tv_emergency_contact'");
    // The engine, frame and box sections each bind a clickable help icon, a clickable row and a
    // display-only text view, in that order.
    view = finder.findRequiredView(source, R.id.iv_engine_question, "field 'iv_engine_question' and method 'onClick'");
    target.iv_engine_question = finder.castView(view, R.id.iv_engine_question, "field 'iv_engine_question'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_engine_no, "field 'll_engine_no' and method 'onClick'");
    target.ll_engine_no = finder.castView(view, R.id.ll_engine_no, "field 'll_engine_no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_engine_no = finder.castView(finder.findRequiredView(source, R.id.tv_engine_no, "field 'tv_engine_no'"), R.id.tv_engine_no, "field 'tv_engine_no'");
    view = finder.findRequiredView(source, R.id.iv_struct_question, "field 'iv_struct_question' and method 'onClick'");
    target.iv_struct_question = finder.castView(view, R.id.iv_struct_question, "field 'iv_struct_question'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_struct_no, "field 'll_struct_no' and method 'onClick'");
    target.ll_struct_no = finder.castView(view, R.id.ll_struct_no, "field 'll_struct_no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_struct_no = finder.castView(finder.findRequiredView(source, R.id.tv_struct_no, "field 'tv_struct_no'"), R.id.tv_struct_no, "field 'tv_struct_no'");
    view = finder.findRequiredView(source, R.id.iv_box_question, "field 'iv_box_question' and method 'onClick'");
    target.iv_box_question = finder.castView(view, R.id.iv_box_question, "field 'iv_box_question'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_box_no, "field 'll_box_no' and method 'onClick'");
    target.ll_box_no = finder.castView(view, R.id.ll_box_no, "field 'll_box_no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_box_no = finder.castView(finder.findRequiredView(source, R.id.tv_box_no, "field 'tv_box_no'"), R.id.tv_box_no, "field 'tv_box_no'");
    // The nine parts views from here to the end of bind are display-only and are filled from the
    // car's model data.
    target.tv_tire_type = finder.castView(finder.findRequiredView(source, R.id.tv_tire_type, "field 'tv_tire_type'"), R.id.tv_tire_type, "field 'tv_tire_type'");
    target.tv_oil_type = finder.castView(finder.findRequiredView(source, R.id.tv_oil_type, "field 'tv_oil_type'"), R.id.tv_oil_type, "field 'tv_oil_type'");
    target.tv_wiper_size = finder.castView(finder.findRequiredView(source, R.id.tv_wiper_size, "field 'tv_wiper_size'"), R.id.tv_wiper_size, "field 'tv_wiper_size'");
    target.tv_battery_type = finder.castView(finder.findRequiredView(source, R.id.tv_battery_type, "field 'tv_battery_type'"), R.id.tv_battery_type, "field 'tv_battery_type'");
    target.tv_break_oil_type = finder.castView(finder.findRequiredView(source, R.id.tv_break_oil_type, "field 'tv_break_oil_type'"), R.id.tv_break_oil_type, "field 'tv_break_oil_type'");
    target.tv_gear_box_type = finder.castView(finder.findRequiredView(source, R.id.tv_gear_box_type, "field 'tv_gear_box_type'"), R.id.tv_gear_box_type, "field 'tv_gear_box_type'");
    target.tv_break_light_type = finder.castView(finder.findRequiredView(source, R.id.tv_break_light_type, "field 'tv_break_light_type'"), R.id.tv_break_light_type, "field 'tv_break_light_type'");
    target.tv_near_light_type = finder.castView(finder.findRequiredView(source, R.id.tv_near_light_type, "field 'tv_near_light_type'"), R.id.tv_near_light_type, "field 'tv_near_light_type'");
    target.tv_far_light_type = finder.castView(finder.findRequiredView(source, R.id.tv_far_light_type, "field 'tv_far_light_type'"), R.id.tv_far_light_type, "field 'tv_far_light_type'");
  }

  /**
   * Sets all 32 bound fields to null so the activity drops its references to the views. Listeners
   * attached in bind are left on the views, and reading any field afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.ib_add_car = null;
    target.ll_car = null;
    target.iv_car_icon = null;
    target.tv_car_type = null;
    target.tv_car_no = null;
    target.tv_completion = null;
    target.tv_car_miles = null;
    target.tv_car_time = null;
    target.tv_car_maintenance = null;
    target.tv_phone_no = null;
    target.ll_blood_type = null;
    target.tv_blood_type = null;
    target.ll_emergency_contact = null;
    target.tv_emergency_contact = null;
    target.iv_engine_question = null;
    target.ll_engine_no = null;
    target.tv_engine_no = null;
    target.iv_struct_question = null;
    target.ll_struct_no = null;
    target.tv_struct_no = null;
    target.iv_box_question = null;
    target.ll_box_no = null;
    target.tv_box_no = null;
    target.tv_tire_type = null;
    target.tv_oil_type = null;
    target.tv_wiper_size = null;
    target.tv_battery_type = null;
    target.tv_break_oil_type = null;
    target.tv_gear_box_type = null;
    target.tv_break_light_type = null;
    target.tv_near_light_type = null;
    target.tv_far_light_type = null;
  }
}
