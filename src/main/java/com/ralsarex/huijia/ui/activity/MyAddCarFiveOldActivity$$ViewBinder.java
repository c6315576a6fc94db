/*
 * Connects the views of the older add-car detail screen to the activity's fields, and sends clicks
 * on the province label, date label and confirm button to the activity's one onClick method. Every
 * lookup goes through findRequiredView, so a layout without one of these ids makes binding throw
 * instead of leaving a null field. unbind clears the same ten fields that bind sets.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

// Generated code from Butter Knife. Do not modify!
public class MyAddCarFiveOldActivity$$ViewBinder<T extends MyAddCarFiveOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for the three clickable views, so the view that is cast into the field
    // is also the one that gets the listener.
    View view;
    target.iv_car_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_car_icon, "field 'iv_car_icon'"), R.id.iv_car_icon, "field 'iv_car_icon'");
    target.tv_line1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_line1, "field 'tv_line1'"), R.id.tv_line1, "field 'tv_line1'");
    target.tv_line2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_line2, "field 'tv_line2'"), R.id.tv_line2, "field 'tv_line2'");
    view = (View) finder.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onClick'");
    target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled. All three listeners forward to the same target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain fields with no click handler are cast straight from the required lookup.
    target.et_car_num = finder.castView((View) finder.findRequiredView(source, R.id.et_car_num, "field 'et_car_num'"), R.id.et_car_num, "field 'et_car_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_miles = finder.castView((View) finder.findRequiredView(source, R.id.et_miles, "field 'et_miles'"), R.id.et_miles, "field 'et_miles'");
    target.et_engine_no = finder.castView((View) finder.findRequiredView(source, R.id.et_engine_no, "field 'et_engine_no'"), R.id.et_engine_no, "field 'et_engine_no'");
    target.et_struct_no = finder.castView((View) finder.findRequiredView(source, R.id.et_struct_no, "field 'et_struct_no'"), R.id.et_struct_no, "field 'et_struct_no'");
    // The confirm button is bound last and gets the same debounced forwarding to onClick as the
    // province and date labels.
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulling the fields lets the activity drop its references to the views. The click listeners set
   * in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_car_icon = null;
    target.tv_line1 = null;
    target.tv_line2 = null;
    target.tv_province = null;
    target.et_car_num = null;
    target.tv_date = null;
    target.et_miles = null;
    target.et_engine_no = null;
    target.et_struct_no = null;
    target.btn_confirm = null;
  }
}
