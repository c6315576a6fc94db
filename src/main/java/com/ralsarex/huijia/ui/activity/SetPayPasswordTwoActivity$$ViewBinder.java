/*
 * Binds SetPayPasswordTwoActivity's hint text, the grid password input and the next button. Each
 * id is required, so a missing one makes findRequiredView fail with the quoted description. Only
 * the button gets a listener, a debouncing one that calls the no-argument onClick and ignores
 * rapid repeat taps, and unbind sets the three fields back to null.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.widget.GridPasswordView;

public class SetPayPasswordTwoActivity$$ViewBinder<T extends SetPayPasswordTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.gpv_password, "field 'gpv_password'");
    target.gpv_password = finder.castView(view, R.id.gpv_password, "field 'gpv_password'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_msg = null;
    target.gpv_password = null;
    target.btn_next = null;
  }
}
