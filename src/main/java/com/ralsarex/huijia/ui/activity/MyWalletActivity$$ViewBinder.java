/*
 * Binds the wallet item container of MyWalletActivity to its wil_item field by id, failing if the
 * view is missing, and clears the field again in unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.WalletItemLayout;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wil_item, "field 'wil_item'");
    target.wil_item = finder.castView(view, R.id.wil_item, "field 'wil_item'");
  }

  @Override public void unbind(T target) {
    target.wil_item = null;
  }
}
