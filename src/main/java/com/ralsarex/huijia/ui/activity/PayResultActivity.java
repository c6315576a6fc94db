/*
 * Shows whether a payment succeeded, with the order details from the PayInfo extra, and decides
 * where to go when the user completes. On success it posts a payment success event and returns to
 * the main screen, adding an order list on top unless the order id starts with W. On failure it
 * only closes.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.pay.PayInfo;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.util.StringUtils;

public class PayResultActivity extends HuijiaActivity {

  @Bind(R.id.tv_shop_name)
  TextView tv_shop_name;
  @Bind(R.id.tv_commodity_name)
  TextView tv_commodity_name;
  @Bind(R.id.tv_price)
  TextView tv_price;
  @Bind(R.id.tv_pay_result)
  TextView tv_pay_result;
  @Bind(R.id.rl_order_info)
  View rl_order_info;

  private PayInfo payInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_result);

    Bundle bundle = getIntent().getExtras();
    // Without extras there is nothing to show, so the screen closes before reading any data.
    if (bundle == null) {
      finish();
      return;
    }
    payInfo = (PayInfo) bundle.getSerializable("data_object");

    if (!payInfo.isPaySuccess()) {
      tv_pay_result.setTextColor(Color.RED);
      // A missing failure message becomes an empty string, leaving only the failure line.
      tv_pay_result.setText("支付失败\n" + StringUtils.nullToEmpty(payInfo.getPayFailedMsg()));
    } else {
      tv_pay_result.setText("支付成功");
    }
    refreshResultViews();
  }

  private void refreshResultViews() {
    // No commodity name hides the order block; the price is shown either way.
    if (TextUtils.isEmpty(payInfo.getCommodityName())) {
      rl_order_info.setVisibility(View.GONE);
    } else {
      tv_commodity_name.setText(payInfo.getCommodityName());
      tv_shop_name.setText(payInfo.getShopName());
    }
    tv_price.setText(NumberUtils.formatPrice(payInfo.getPrice()));
  }

  @OnClick(R.id.btn_complete)
  public void complete() {
    if (payInfo != null && payInfo.isPaySuccess()) {
      PubEventBus.getDefault().post(new PaySuccessEvent());
      
      // Orders whose id begins with W go back to the main screen only.
      if (payInfo.getOrderId() != null && payInfo.getOrderId().startsWith("W")) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent(intent);
      } else {
        Intent intent = new Intent();
        // Order type 3 leads to the commodity order list; any other type, including the 1 set by
        // the coupon checkout, leads to the coupon order list.
        if (payInfo.getOrderType() == 3) {
          intent.setClass(this, OrderCommodityActivity.class);
        } else {
          intent.setClass(this, OrderCouponActivity.class);
        }
        
        // The main screen starts first with CLEAR_TOP, so the order list opens above it instead of
        // above the payment screens.
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent(mainIntent);

        startIntent(intent);
      }
    } else {
      // A failed payment only closes this screen, without posting the success event.
      finish();
    }
  }
}
