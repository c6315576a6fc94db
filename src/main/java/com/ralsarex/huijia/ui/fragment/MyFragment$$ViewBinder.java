/*
 * Wires the views of an inflated MyFragment layout to the fragment's fields and click handlers
 * through ButterKnife's Finder. bind looks up each view by id, casts it into a typed field, and
 * attaches click listeners that forward to MyFragment methods. Some views are stored only, some
 * only get a listener, and some get both. unbind later sets every stored field back to null so the
 * fragment drops its view references.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

/**
 * Generic in T so the same binder also serves subclasses of MyFragment, since they inherit the
 * same fields and handler methods.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up one at a time in layout-id order, and each is assigned before the next
   * lookup reuses the local variable.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached right after its
    // own lookup and before the variable is overwritten.
    View view;
    // findRequiredView fails with an exception naming the description string if the id is absent,
    // so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    target.app_bar = finder.castView(view, R.id.app_bar, "field 'app_bar'");
    // The photo view is both stored in a field and made clickable, and the description string
    // names both uses so a lookup failure reports each of them.
    view = finder.findRequiredView(source, R.id.my_user_photo, "field 'civ_my_user_photo' and method 'onViewClick'");
    target.civ_my_user_photo = finder.castView(view, R.id.my_user_photo, "field 'civ_my_user_photo'");
    // DebouncingOnClickListener drops a second click that arrives before the first one's handling
    // has been released, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_username, "field 'tv_my_username'");
    target.tv_my_username = finder.castView(view, R.id.my_username, "field 'tv_my_username'");
    view = finder.findRequiredView(source, R.id.iv_vip_level, "field 'iv_vip_level'");
    target.iv_vip_level = finder.castView(view, R.id.iv_vip_level, "field 'iv_vip_level'");
    view = finder.findRequiredView(source, R.id.ll_vip_tip, "field 'll_vip_tip' and method 'onViewClick'");
    target.ll_vip_tip = finder.castView(view, R.id.ll_vip_tip, "field 'll_vip_tip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privilege, "field 'tv_privilege'");
    target.tv_privilege = finder.castView(view, R.id.tv_privilege, "field 'tv_privilege'");
    view = finder.findRequiredView(source, R.id.tv_recommend_name, "field 'tv_recommend_name'");
    target.tv_recommend_name = finder.castView(view, R.id.tv_recommend_name, "field 'tv_recommend_name'");
    view = finder.findRequiredView(source, R.id.tv_memberUpgradeDesc, "field 'tv_memberUpgradeDesc'");
    target.tv_memberUpgradeDesc = finder.castView(view, R.id.tv_memberUpgradeDesc, "field 'tv_memberUpgradeDesc'");
    // tv_add_car is declared as a plain View in MyFragment, so the found view is assigned directly
    // with no castView step.
    view = finder.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'onViewClick'");
    target.tv_add_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The account count text and account_layout both route to gotoAccountView, so tapping either
    // the number or its row has the same effect.
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'gotoAccountView'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAccountView();
      }
    });
    // Each summary count (vouchers, wash cards, bank cards) is bound here as a field, and its
    // enclosing row gets a matching listener further down.
    view = finder.findRequiredView(source, R.id.tv_vouchers, "field 'tv_vouchers' and method 'gotoVoucherView'");
    target.tv_vouchers = finder.castView(view, R.id.tv_vouchers, "field 'tv_vouchers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVoucherView();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smxc_cards, "field 'tv_smxc_cards' and method 'gotoSmxcCardView'");
    target.tv_smxc_cards = finder.castView(view, R.id.tv_smxc_cards, "field 'tv_smxc_cards'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSmxcCardView();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bankcard, "field 'tv_bankcard' and method 'gotoBankCardView'");
    target.tv_bankcard = finder.castView(view, R.id.tv_bankcard, "field 'tv_bankcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBankCardView();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_brand, "field 'iv_car_brand'");
    target.iv_car_brand = finder.castView(view, R.id.iv_car_brand, "field 'iv_car_brand'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tv_car_num'");
    target.tv_car_num = finder.castView(view, R.id.tv_car_num, "field 'tv_car_num'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tv_car_info'");
    target.tv_car_info = finder.castView(view, R.id.tv_car_info, "field 'tv_car_info'");
    view = finder.findRequiredView(source, R.id.tv_cars, "field 'tv_cars' and method 'onViewClick'");
    target.tv_cars = finder.castView(view, R.id.tv_cars, "field 'tv_cars'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The menu container is only stored, with no listener, because MyFragment fills it with menu
    // items at runtime.
    view = finder.findRequiredView(source, R.id.ll_dynamic_menu_wrapper, "field 'll_dynamic_menu_wrapper'");
    target.ll_dynamic_menu_wrapper = finder.castView(view, R.id.ll_dynamic_menu_wrapper, "field 'll_dynamic_menu_wrapper'");
    // From here on, views are looked up only to attach listeners, so no fragment field holds them
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ib_setting, "method 'toSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    // All four order entries share onOrderMenuClick, which reads the clicked view's id to choose
    // the tab, so the view is passed through to the handler.
    view = finder.findRequiredView(source, R.id.tv_order_unpay, "method 'onOrderMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_serving, "method 'onOrderMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_unevaluate, "method 'onOrderMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_order_all, "method 'onOrderMenuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderMenuClick(p0);
      }
    });
    // These three views go through onViewClick, which first checks login state before dispatching
    // on the view id.
    view = finder.findRequiredView(source, R.id.ib_message, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_default_car_info, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_list, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The user-info block opens login only when nobody is signed in; the handler takes no view
    // because its behaviour does not depend on which view was clicked.
    view = finder.findRequiredView(source, R.id.layout_user_info, "method 'gotoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.account_layout, "method 'gotoAccountView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAccountView();
      }
    });
    view = finder.findRequiredView(source, R.id.voucher_layout, "method 'gotoVoucherView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVoucherView();
      }
    });
    view = finder.findRequiredView(source, R.id.bankcard_layout, "method 'gotoBankCardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBankCardView();
      }
    });
    view = finder.findRequiredView(source, R.id.smxc_cards_layout, "method 'gotoSmxcCardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSmxcCardView();
      }
    });
  }

  /**
   * Only fields are nulled here; listeners stay on the views, which are released together with the
   * destroyed view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.app_bar = null;
    target.civ_my_user_photo = null;
    target.tv_my_username = null;
    target.iv_vip_level = null;
    target.ll_vip_tip = null;
    target.tv_privilege = null;
    target.tv_recommend_name = null;
    target.tv_memberUpgradeDesc = null;
    target.tv_add_car = null;
    target.tv_account = null;
    target.tv_vouchers = null;
    target.tv_smxc_cards = null;
    target.tv_bankcard = null;
    target.iv_car_brand = null;
    target.tv_car_num = null;
    target.tv_car_info = null;
    target.tv_cars = null;
    target.ll_dynamic_menu_wrapper = null;
  }
}
