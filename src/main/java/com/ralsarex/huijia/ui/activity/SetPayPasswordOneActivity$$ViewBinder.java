/*
 * Binds SetPayPasswordOneActivity's phone and code inputs, its two buttons, and the prompt row and
 * its text to their layout views. Each id must exist, or findRequiredView fails with the quoted
 * description, and every found view is cast to its field's type before assignment. unbind sets all
 * six fields back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class SetPayPasswordOneActivity$$ViewBinder<T extends SetPayPasswordOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_smsphone, "field 'et_smsphone'");
    target.et_smsphone = finder.castView(view, R.id.et_smsphone, "field 'et_smsphone'");
    view = finder.findRequiredView(source, R.id.et_smscode, "field 'et_smscode'");
    target.et_smscode = finder.castView(view, R.id.et_smscode, "field 'et_smscode'");
    view = finder.findRequiredView(source, R.id.btn_sendcode, "field 'btn_sendcode' and method 'onClick'");
    target.btn_sendcode = finder.castView(view, R.id.btn_sendcode, "field 'btn_sendcode'");
    // Both buttons forward to the same onClick(View), passing the clicked view so the activity can
    // switch on its id. The debouncing wrapper drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The prompt row and its text are plain fields with no listener; the activity shows or hides
    // them itself.
    view = finder.findRequiredView(source, R.id.ll_prompt, "field 'll_prompt'");
    target.ll_prompt = finder.castView(view, R.id.ll_prompt, "field 'll_prompt'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt'");
    target.tv_prompt = finder.castView(view, R.id.tv_prompt, "field 'tv_prompt'");
  }

  @Override public void unbind(T target) {
    target.et_smsphone = null;
    target.et_smscode = null;
    target.btn_sendcode = null;
    target.btn_next = null;
    target.ll_prompt = null;
    target.tv_prompt = null;
  }
}
