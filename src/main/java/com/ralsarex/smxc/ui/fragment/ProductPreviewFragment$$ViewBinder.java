/*
 * Connects ProductPreviewFragment's fields and click handlers to the views of its inflated layout.
 * bind looks up each view by resource id through ButterKnife's Finder, casts it to the field's
 * declared type and stores it on the target. It also hooks click listeners that call the
 * fragment's handler methods. unbind clears the same fields. bind must run before the fragment
 * touches any of these fields; after unbind they are all null again, while the click listeners
 * stay set on the views.
 */
package com.ralsarex.smxc.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.framework.widget.viewpager.LoopViewPager;
import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.huijia.ui.widget.FloatLayout;
import com.ralsarex.huijia.ui.widget.SlideDetailsLayout;
import com.ralsarex.lejia.R;

/**
 * ButterKnife finds this binder from the fragment's class name plus the $$ViewBinder suffix. The
 * type parameter lets the same binder serve subclasses of ProductPreviewFragment.
 */
public class ProductPreviewFragment$$ViewBinder<T extends ProductPreviewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup in a fixed order. If an id is missing, findRequiredView throws an exception
   * naming the field or method given in the description string, so the layout must contain every
   * id used here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of statements overwrites it before
    // reading it. That is why each listener below is attached right after its own lookup and
    // before the next one.
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    // castView casts the view to the field's declared type, TextView here, and reports the same
    // description if the view has another type.
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.tv_price_name, "field 'tv_price_name'");
    target.tv_price_name = finder.castView(view, R.id.tv_price_name, "field 'tv_price_name'");
    view = finder.findRequiredView(source, R.id.tv_product_sale_price, "field 'tv_product_sale_price'");
    target.tv_product_sale_price = finder.castView(view, R.id.tv_product_sale_price, "field 'tv_product_sale_price'");
    view = finder.findRequiredView(source, R.id.tv_price_unit, "field 'tv_price_unit'");
    target.tv_price_unit = finder.castView(view, R.id.tv_price_unit, "field 'tv_price_unit'");
    view = finder.findRequiredView(source, R.id.ll_vip_price, "field 'll_vip_price'");
    target.ll_vip_price = finder.castView(view, R.id.ll_vip_price, "field 'll_vip_price'");
    view = finder.findRequiredView(source, R.id.tv_vip_price, "field 'tv_vip_price'");
    target.tv_vip_price = finder.castView(view, R.id.tv_vip_price, "field 'tv_vip_price'");
    view = finder.findRequiredView(source, R.id.tv_product_original_price, "field 'tv_product_original_price'");
    target.tv_product_original_price = finder.castView(view, R.id.tv_product_original_price, "field 'tv_product_original_price'");
    view = finder.findRequiredView(source, R.id.tv_price_separator, "field 'tv_price_separator'");
    // The field is declared as a plain View, so the found view is stored without castView. The
    // same holds for layout_pull_tip, layout_coupon_item, layout_promote_item, view_line and
    // ll_recommend_wrapper.
    target.tv_price_separator = view;
    view = finder.findRequiredView(source, R.id.tv_sale_amount, "field 'tv_sale_amount'");
    target.tv_sale_amount = finder.castView(view, R.id.tv_sale_amount, "field 'tv_sale_amount'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tv_label'");
    target.tv_label = finder.castView(view, R.id.tv_label, "field 'tv_label'");
    view = finder.findRequiredView(source, R.id.ll_promote_wrapper, "field 'll_promote_wrapper'");
    target.ll_promote_wrapper = finder.castView(view, R.id.ll_promote_wrapper, "field 'll_promote_wrapper'");
    view = finder.findRequiredView(source, R.id.lvp_product_image, "field 'lvp_product_image'");
    target.lvp_product_image = finder.castView(view, R.id.lvp_product_image, "field 'lvp_product_image'");
    view = finder.findRequiredView(source, R.id.tv_image_position, "field 'tv_image_position'");
    target.tv_image_position = finder.castView(view, R.id.tv_image_position, "field 'tv_image_position'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    // The layout id web_view is bound to the field mWebView; this is the one binding where the id
    // and the field name differ.
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.slide_panel, "field 'slide_panel'");
    target.slide_panel = finder.castView(view, R.id.slide_panel, "field 'slide_panel'");
    view = finder.findRequiredView(source, R.id.layout_pull_tip, "field 'layout_pull_tip'");
    target.layout_pull_tip = view;
    view = finder.findRequiredView(source, R.id.layout_product_coupon_wrapper, "field 'layout_product_coupon_wrapper'");
    target.layout_product_coupon_wrapper = finder.castView(view, R.id.layout_product_coupon_wrapper, "field 'layout_product_coupon_wrapper'");
    view = finder.findRequiredView(source, R.id.tv_no_coupon_tip, "field 'tv_no_coupon_tip'");
    target.tv_no_coupon_tip = finder.castView(view, R.id.tv_no_coupon_tip, "field 'tv_no_coupon_tip'");
    // This view is both stored and made clickable, so its description names the field and the
    // showCouponBottomDialog handler; a lookup failure reports both.
    view = finder.findRequiredView(source, R.id.layout_coupon_item, "field 'layout_coupon_item' and method 'showCouponBottomDialog'");
    target.layout_coupon_item = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap does not open the coupon dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCouponBottomDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_promote_item, "field 'layout_promote_item'");
    target.layout_promote_item = view;
    view = finder.findRequiredView(source, R.id.tv_evaluate_num, "field 'tv_evaluate_num'");
    target.tv_evaluate_num = finder.castView(view, R.id.tv_evaluate_num, "field 'tv_evaluate_num'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_percent, "field 'tv_evaluate_percent'");
    target.tv_evaluate_percent = finder.castView(view, R.id.tv_evaluate_percent, "field 'tv_evaluate_percent'");
    view = finder.findRequiredView(source, R.id.ll_evaluate_wrapper, "field 'll_evaluate_wrapper'");
    target.ll_evaluate_wrapper = finder.castView(view, R.id.ll_evaluate_wrapper, "field 'll_evaluate_wrapper'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.tv_call_service, "field 'tv_call_service' and method 'callService'");
    // The listener set next goes on the same local view, which still holds the found call-service
    // view and not the cast field.
    target.tv_call_service = finder.castView(view, R.id.tv_call_service, "field 'tv_call_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callService();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_recommend_product, "field 'layout_recommend_product'");
    target.layout_recommend_product = finder.castView(view, R.id.layout_recommend_product, "field 'layout_recommend_product'");
    view = finder.findRequiredView(source, R.id.ll_recommend_wrapper, "field 'll_recommend_wrapper'");
    target.ll_recommend_wrapper = view;
    // No field exists for layout_evaluate_item; it is looked up only to attach a click handler.
    // tv_more_evaluate below routes to the same gotoEvaluatePage, so both views lead to one event.
    view = finder.findRequiredView(source, R.id.layout_evaluate_item, "method 'gotoEvaluatePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEvaluatePage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_evaluate, "method 'gotoEvaluatePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEvaluatePage();
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment stops holding views of a
   * torn-down layout. Listeners set in bind stay on the views and still reference the target. The
   * two views bound only for clicks have no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.tv_product_name = null;
    target.tv_comment = null;
    target.tv_price_name = null;
    target.tv_product_sale_price = null;
    target.tv_price_unit = null;
    target.ll_vip_price = null;
    target.tv_vip_price = null;
    target.tv_product_original_price = null;
    target.tv_price_separator = null;
    target.tv_sale_amount = null;
    target.tv_label = null;
    target.ll_promote_wrapper = null;
    target.lvp_product_image = null;
    target.tv_image_position = null;
    target.mWebView = null;
    target.slide_panel = null;
    target.layout_pull_tip = null;
    target.layout_product_coupon_wrapper = null;
    target.tv_no_coupon_tip = null;
    target.layout_coupon_item = null;
    target.layout_promote_item = null;
    target.tv_evaluate_num = null;
    target.tv_evaluate_percent = null;
    target.ll_evaluate_wrapper = null;
    target.view_line = null;
    target.tv_call_service = null;
    target.layout_recommend_product = null;
    target.ll_recommend_wrapper = null;
  }
}
