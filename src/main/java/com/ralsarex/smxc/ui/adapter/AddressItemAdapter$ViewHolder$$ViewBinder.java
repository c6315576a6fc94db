/*
 * Fills an AddressItemAdapter.ViewHolder from its row. bind looks up tv_address_name and
 * tv_address_detail, both required, casts each to TextView and stores them in the holder; unbind
 * sets both back to null.
 */
package com.ralsarex.smxc.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.lejia.R;

public class AddressItemAdapter$ViewHolder$$ViewBinder<T extends AddressItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id stops bind with an error naming the field it was meant for.
    view = (View) finder.findRequiredView(source, R.id.tv_address_name, "field 'tv_address_name'");
    target.tv_address_name = (TextView) finder.castView(view, R.id.tv_address_name, "field 'tv_address_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_address_detail, "field 'tv_address_detail'");
    target.tv_address_detail = (TextView) finder.castView(view, R.id.tv_address_detail, "field 'tv_address_detail'");
  }

  @Override public void unbind(T target) {
    target.tv_address_name = null;
    target.tv_address_detail = null;
  }
}
