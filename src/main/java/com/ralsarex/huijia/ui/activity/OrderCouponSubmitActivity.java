/*
 * Drives the checkout for a single commodity with an optional coupon and an optional huijiabi
 * deduction. The commodity arrives either as a serialized extra or, when only an id is passed,
 * through the presenter's showCommodity callback. Either way, initCommodity then asks the
 * presenter for coupons and the user, and their callbacks, the coupon chooser result and the
 * switch all funnel into updatePayAmount. That method recomputes the amount due and fills
 * couponIds and balanceList, which submitOrder hands to the presenter; showOrderCreated then
 * forwards a PayInfo to the payment or result screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.BalanceVO;
import com.ralsarex.huijia.bean.CommodityVO;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.bean.CreateOrderResponseVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.pay.PayInfo;
import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.huijia.callback.ServiceCategories;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.PasswordDialog;
import com.ralsarex.huijia.ui.presenter.OrderCreatePresenter;
import com.ralsarex.huijia.ui.support.StringCallback;
import com.ralsarex.huijia.ui.widget.SwitchButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class OrderCouponSubmitActivity extends HuijiaActivity
    implements ServiceCategories, CouponCodes, OrderCreatePresenter.OrderCreateView {

  @Bind(R.id.tv_shop_name)
  TextView tv_shop_name;
  @Bind(R.id.tv_commodity_name)
  TextView tv_commodity_name;
  @Bind(R.id.tv_price)
  TextView tv_price;
  @Bind(R.id.tv_real_pay_amount)
  TextView tv_real_pay_amount;
  @Bind(R.id.tv_usable_coupon)
  TextView tv_usable_coupon;
  @Bind(R.id.switch_huijiabi)
  SwitchButton switch_huijiabi;
  @Bind(R.id.tv_usable_huijiabi)
  TextView tv_usable_huijiabi;

  /**
   * Null until the commodity arrives; updatePayAmount dereferences it, so recalculation must only
   * run after it is set.
   */
  private CommodityVO commodity;
  /**
   * Copied from the user in showUser; huijiabiBalance caps how much can be deducted, while
   * washCardBalance is only stored.
   */
  private int washCardBalance, huijiabiBalance;
  /**
   * Amount still due after the coupon and huijiabi deductions, recomputed from the commodity price
   * on each update and passed on as the PayInfo price.
   */
  private int payPrice;

  private CouponVO selectedCoupon;
  /**
   * Set by updatePayAmount; submitOrder asks for a pay password when this or usedCouponAmount is
   * above zero.
   */
  private int usedHuijiabi;
  private int usedCouponAmount;

  private OrderCreatePresenter presenter = new OrderCreatePresenter();
  /**
   * Rebuilt by every updatePayAmount call, so it holds at most one entry: the huijiabi deduction,
   * when one applies.
   */
  private ArrayList<BalanceVO> balanceList = new ArrayList<BalanceVO>(5);
  /**
   * Rebuilt with each recalculation; holds the selected coupon's id or nothing.
   */
  private ArrayList<String> couponIds = new ArrayList<String>(1);
  private ArrayList<CouponVO> coupons = new ArrayList<CouponVO>(5);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_coupon);
    presenter.attach(this);

    // Two entry paths: a full commodity object, or only an id that must be loaded first; with
    // neither, nothing loads and the screen stays unfilled.
    commodity = (CommodityVO) getIntent().getSerializableExtra("data_object");
    if (commodity == null) {
      String id = getIntent().getStringExtra("id");
      if (!TextUtils.isEmpty(id)) {
        presenter.loadCommodity(id);
      }
    } else {
      initCommodity();
    }

    // Installed however the commodity arrives, which is why the listener itself guards against a
    // null commodity.
    initSwitchListener();
  }

  @OnClick(R.id.fl_coupon)
  public void chooseCoupon() {
    // With no coupons loaded the row does nothing; the chooser receives the whole list under the
    // same data_object key.
    if (coupons.size() > 0) {
      Intent intent = new Intent(this, MyWalletCommonActivity.class);
      intent.putExtra("couponType", "choose_mode");
      intent.putExtra("data_object", coupons);
      startActivityForResult(intent, 0);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Any request code is accepted; a return without the extra, such as backing out, keeps the
    // previous selection.
    if (intent == null || intent.getSerializableExtra("data_object") == null) {
      return;
    }
    selectedCoupon = (CouponVO) intent.getSerializableExtra("data_object");
    updatePayAmount();
  }

  private void initSwitchListener() {
    switch_huijiabi.setOnSwitchListener(new SwitchButton.OnSwitchListener() {
      @Override
      public void onSwitchChanged(boolean isChecked) {
        // Toggling before the commodity loads would make updatePayAmount dereference null, so the
        // change is ignored until then.
        if (commodity != null) {
          updatePayAmount();
        }
      }
    });
  }

  @Override
  public void showUser(UserVO user) {
    washCardBalance = user.getWashCardBalance();
    // The cast drops any fractional part of the coin value.
    huijiabiBalance = (int) user.getCoin();
    updatePayAmount();
  }

  @Override
  public void showCommodity(CommodityVO commodity) {
    this.commodity = commodity;
    payPrice = this.commodity.getPrice();
    initCommodity();
  }

  /**
   * The presenter gets the commodity before the coupon and user loads start, since their callbacks
   * recalculate against it.
   */
  private void initCommodity() {
    presenter.setSingleCommodity(commodity);

    presenter.loadCoupons();
    presenter.loadUser();
    showCommodityInfo();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detach();
  }

  private void showCommodityInfo() {
    tv_commodity_name.setText(commodity.getName());
    tv_price.setText(NumberUtils.formatCentsWithYenSign(commodity.getPrice()));
    tv_shop_name.setText(commodity.getShop().getShopName());
    // Shows the full price as due until the coupon and user callbacks run updatePayAmount.
    tv_real_pay_amount.setText("还需支付 " + NumberUtils.formatCentsWithYenSign(commodity.getPrice()));
  }

  /**
   * Starts every time from the full price and empty lists, so repeated calls never double-count.
   * Example: price 3000, a 500 coupon, balance 1000, switch on: 3000 becomes 2500, then min(1000,
   * 2500) = 1000 is used and 1500 remains.
   */
  private void updatePayAmount() {
    usedCouponAmount = 0;
    usedHuijiabi = 0;
    payPrice = commodity.getPrice();
    couponIds.clear();
    balanceList.clear();

    // coupons
    if (coupons.size() > 0 && selectedCoupon != null) {
      // Clamped at zero when the coupon exceeds the price; a zero remainder then skips the
      // huijiabi branch.
      payPrice = Math.max(0, payPrice - selectedCoupon.getAmount());
      tv_usable_coupon.setText(String.format("已使用1张 抵用金额：%s", NumberUtils.formatCentsWithYenSign(selectedCoupon.getAmount())));
      couponIds.add(selectedCoupon.getCouponId());
    } else {
      // A selected coupon is ignored while the loaded coupon list is empty.
      tv_usable_coupon.setText(String.format("当前可使用券：%d张", coupons.size()));
    }

    // huijiabi
    if (switch_huijiabi.getSwitchOn() && huijiabiBalance > 0 && payPrice > 0) {
      // Never takes more than the balance or more than is still due.
      usedHuijiabi = Math.min(huijiabiBalance, payPrice);
      payPrice -= usedHuijiabi;
      tv_usable_huijiabi.setText(String
          .format("可用%s元 已用%s元", NumberUtils.formatCentsFixed(huijiabiBalance), NumberUtils.formatCentsFixed(usedHuijiabi)));
      balanceList.add(new BalanceVO(usedHuijiabi, String.valueOf(1001)));
    } else {
      tv_usable_huijiabi.setText(String.format("可用%s元 已用0.00元", NumberUtils.formatCentsFixed(huijiabiBalance)));
    }

    // real
    tv_real_pay_amount.setText("还需支付 " + NumberUtils.formatCentsWithYenSign(payPrice));
  }

  @OnClick(R.id.btn_ok)
  public void submitOrder() {
    // Without a deduction the order is submitted at once; with one, submission waits until the
    // password dialog returns a value.
    if(usedCouponAmount>0 || usedHuijiabi>0) {
      final PasswordDialog dialog = new PasswordDialog(this);
      dialog.setListener(new StringCallback() {
        @Override
        public void onResult(String value) {
          dialog.dismiss();
          // The password reaches the presenter before submitOrder, so the request can carry it.
          presenter.setPayPassword(value);
          presenter.submitOrder(balanceList, couponIds);
        }
      });
      // Shows the dialog through the analytics agent when it is a Dialog, otherwise calls show
      // directly.
      if (!(dialog instanceof Dialog)) {
        dialog.show();
      } else {
        VdsAgent.showDialog((Dialog) dialog);
      }
      
    } else {
      presenter.submitOrder(balanceList, couponIds);
    }
  }

  @Override
  public void showOrderCreated(CreateOrderResponseVO orderCreated) {
    PayInfo payInfo = new PayInfo();
    payInfo.setAmount(1);
    payInfo.setCommodityName(commodity.getName());
    payInfo.setShopName(commodity.getShop().getShopName());
    // Uses the amount computed on this screen, not the pay amount returned with the created order.
    payInfo.setPrice(payPrice);

    payInfo.setOrderId(orderCreated.getOrderId());
    payInfo.setOrderType(1);

    Intent intent = new Intent();
    
    // A created order with nothing left to pay skips payment and goes straight to the result
    // screen marked as paid.
    if (orderCreated.getPayAmount() == 0) {
      payInfo.setPaySuccess(true);
      intent.setClass(this, PayResultActivity.class);
    } else {
      intent.setClass(this, OrderPayActivity.class);
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("data_object", payInfo);
    intent.putExtras(bundle);
    startIntent(intent);
  }

  @Override
  public void showCoupons(CouponVO[] coupons) {
    // Replaces rather than appends, so repeated loads never duplicate; a null or empty array
    // leaves the list empty and the row inactive.
    this.coupons.clear();
    if (!CollectionUtils.isArrayEmpty(coupons)) {
      for (CouponVO c : coupons) {
        this.coupons.add(c);
      }
    }
    updatePayAmount();
  }

  @Subscribe
  public void onEvent(PaySuccessEvent event) {
    finish();
  }
}
