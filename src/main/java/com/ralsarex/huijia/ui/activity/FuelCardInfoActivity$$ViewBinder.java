/*
 * Looks up the card info screen's twelve views by id, casts each to its field's type and stores it
 * on the target activity. The back image and the loss button get debounced listeners that call
 * onBackClick and onLossClick. unbind sets the same twelve fields back to null, so the views are
 * usable only between bind and unbind.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class FuelCardInfoActivity$$ViewBinder<T extends FuelCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is found once and used for both the field and the listener; a missing id fails with
    // the description naming the field and the method.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Taps that arrive before the previous one has been dispatched are ignored, so a double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_loss, "field 'btn_loss' and method 'onLossClick'");
    target.btn_loss = finder.castView(view, R.id.btn_loss, "field 'btn_loss'");
    // The loss button uses the same debounce, so one press opens one loss screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLossClick();
      }
    });
    // The other ten views are display-only and need no listener, but each lookup still fails if
    // its id is absent.
    target.tv_oilcardnum = finder.castView((View) finder.findRequiredView(source, R.id.tv_oilcardnum, "field 'tv_oilcardnum'"), R.id.tv_oilcardnum, "field 'tv_oilcardnum'");
    target.tv_cardtype = finder.castView((View) finder.findRequiredView(source, R.id.tv_cardtype, "field 'tv_cardtype'"), R.id.tv_cardtype, "field 'tv_cardtype'");
    target.rl_cardstatus = finder.castView((View) finder.findRequiredView(source, R.id.rl_cardstatus, "field 'rl_cardstatus'"), R.id.rl_cardstatus, "field 'rl_cardstatus'");
    target.tv_cardstatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_cardstatus, "field 'tv_cardstatus'"), R.id.tv_cardstatus, "field 'tv_cardstatus'");
    target.tv_privilege_desc = finder.castView((View) finder.findRequiredView(source, R.id.tv_privilege_desc, "field 'tv_privilege_desc'"), R.id.tv_privilege_desc, "field 'tv_privilege_desc'");
    target.tv_product_desc = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_desc, "field 'tv_product_desc'"), R.id.tv_product_desc, "field 'tv_product_desc'");
    target.tv_idcardname_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_idcardname_tip, "field 'tv_idcardname_tip'"), R.id.tv_idcardname_tip, "field 'tv_idcardname_tip'");
    target.tv_idcardname = finder.castView((View) finder.findRequiredView(source, R.id.tv_idcardname, "field 'tv_idcardname'"), R.id.tv_idcardname, "field 'tv_idcardname'");
    target.tv_idcardnum_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_idcardnum_tip, "field 'tv_idcardnum_tip'"), R.id.tv_idcardnum_tip, "field 'tv_idcardnum_tip'");
    target.tv_idcardnum = finder.castView((View) finder.findRequiredView(source, R.id.tv_idcardnum, "field 'tv_idcardnum'"), R.id.tv_idcardnum, "field 'tv_idcardnum'");
  }

  /**
   * Clears every reference that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.btn_loss = null;
    target.tv_oilcardnum = null;
    target.tv_cardtype = null;
    target.rl_cardstatus = null;
    target.tv_cardstatus = null;
    target.tv_privilege_desc = null;
    target.tv_product_desc = null;
    target.tv_idcardname_tip = null;
    target.tv_idcardname = null;
    target.tv_idcardnum_tip = null;
    target.tv_idcardnum = null;
  }
}
