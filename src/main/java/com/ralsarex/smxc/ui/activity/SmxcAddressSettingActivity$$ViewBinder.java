/*
 * Wires SmxcAddressSettingActivity's layout views into its fields and click handlers. bind looks
 * up each required view by id from source and casts it into the matching target field. It attaches
 * debouncing listeners that forward clicks on the city label, the cancel button and the home and
 * company rows to target.onClick. unbind clears only the five view fields.
 */
package com.ralsarex.smxc.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SmxcAddressSettingActivity$$ViewBinder<T extends SmxcAddressSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_city is both a field and a click source, so the one looked-up view is cast into the field
    // and also given the listener.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_address = finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'et_address'"), R.id.et_address, "field 'et_address'");
    target.tv_home_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_home_address, "field 'tv_home_address'"), R.id.tv_home_address, "field 'tv_home_address'");
    target.tv_company_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_address, "field 'tv_company_address'"), R.id.tv_company_address, "field 'tv_company_address'");
    target.rv_address_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_address_list, "field 'rv_address_list'"), R.id.rv_address_list, "field 'rv_address_list'");
    // The cancel button and the two row containers have no fields; they are looked up only to
    // attach the shared onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_company_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the activity's references to the views are dropped here; listeners set in bind stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.tv_city = null;
    target.et_address = null;
    target.tv_home_address = null;
    target.tv_company_address = null;
    target.rv_address_list = null;
  }
}
