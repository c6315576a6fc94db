/*
 * Binds the tv_name text view of each CompanyListAdapter row holder and clears it on unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class CompanyListAdapter$ViewHolder$$ViewBinder<T extends CompanyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public CompanyListAdapter$ViewHolder$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source) {
    View view;
    // Each row layout must contain tv_name; otherwise binding fails with the field name in the
    // message.
    view = (View)finder.findRequiredView(source, R.id.tv_name, "field \'tv_name\'");
    holder.tv_name = (TextView)finder.castView(view, R.id.tv_name, "field \'tv_name\'");
  }

  @Override
  public void unbind(T holder) {
    holder.tv_name = null;
  }
}
