/*
 * Binds the evaluation fragment's header views (the tab radio group, product image, product name
 * and praise percent) on top of what the list fragment's binder binds, and clears them again on
 * unbind. Each lookup is required, so ButterKnife throws if an id is missing from the inflated
 * layout or its view has another type.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.huijia.ui.fragment.ListFragment$$ViewBinder;
import com.ralsarex.lejia.R;

public class ProductEvaluateFragment$$ViewBinder<T extends ProductEvaluateFragment> extends ListFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binder runs first so the list views inherited from ListFragment are set before
    // the header fields.
    super.bind(finder, target, source);
    target.rg_tab_menu = ((RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_tab_menu, "field \'rg_tab_menu\'"), R.id.rg_tab_menu, "field \'rg_tab_menu\'"));
    target.iv_product_image = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_product_image, "field \'iv_product_image\'"), R.id.iv_product_image, "field \'iv_product_image\'"));
    target.tv_product_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_name, "field \'tv_product_name\'"), R.id.tv_product_name, "field \'tv_product_name\'");
    target.tv_evaluate_percent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluate_percent, "field \'tv_evaluate_percent\'"), R.id.tv_evaluate_percent, "field \'tv_evaluate_percent\'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.rg_tab_menu = null;
    target.iv_product_image = null;
    target.tv_product_name = null;
    target.tv_evaluate_percent = null;
  }
}
