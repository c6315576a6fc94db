/*
 * Wires MyPhoneActivity to its layout. bind looks up five required views by id in source and casts
 * each into the target field of the same name. It also gives the send-code and save buttons
 * debounced click listeners that call onSendClick and onSaveClick. unbind nulls those five fields,
 * so they are valid only between bind and unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class MyPhoneActivity$$ViewBinder<T extends MyPhoneActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is cast and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.et_old_phone, "field 'et_old_phone'");
    target.et_old_phone = finder.castView(view, R.id.et_old_phone, "field 'et_old_phone'");
    view = finder.findRequiredView(source, R.id.et_new_phone, "field 'et_new_phone'");
    target.et_new_phone = finder.castView(view, R.id.et_new_phone, "field 'et_new_phone'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'onSendClick'");
    target.btn_send_code = finder.castView(view, R.id.btn_send_code, "field 'btn_send_code'");
    // The listener goes on the view just looked up, so it must be attached before the next
    // findRequiredView replaces view. The description string names both the field and the method
    // for the missing-view message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onSaveClick'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_old_phone = null;
    target.et_new_phone = null;
    target.btn_send_code = null;
    target.et_code = null;
    target.btn_save = null;
  }
}
