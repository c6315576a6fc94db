/*
 * Binds LoginSendSmsCodeActivity's comment text, send button and code grid to its fields, and
 * wires three clicks: send to sendSmsCode, help to onViewClicked and close to close. Each
 * findRequiredView throws with the quoted description when the layout lacks the id.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.ui.widget.GridPasswordView;
import com.ralsarex.lejia.R;

public class LoginSendSmsCodeActivity$$ViewBinder<T extends LoginSendSmsCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvComment = finder.castView(view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'"), R.id.tv_comment, "field 'mTvComment'");
    // The send view is assigned to mTvSend and then reused from view for the sendSmsCode listener.
    target.mTvSend = finder.castView(view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'sendSmsCode'"), R.id.tv_send, "field 'mTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCode();
      }
    });
    target.mGridPassword = finder.castView(view = finder.findRequiredView(source, R.id.grid_password, "field 'mGridPassword'"), R.id.grid_password, "field 'mGridPassword'");
    // Help and close get listeners only and are not stored in fields.
    view = finder.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Resets the three bound fields; the listeners stay on the views.
    target.mTvComment = null;
    target.mTvSend = null;
    target.mGridPassword = null;
  }
}
