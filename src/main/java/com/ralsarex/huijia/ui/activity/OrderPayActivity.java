/*
 * Lets the user pick a payment method for an existing order and start payment through the
 * presenter. The order comes either as an id, loaded and delivered later to showPayInfo, or as a
 * PayInfo extra; both paths end in refreshOrderInfo. Each enabled method becomes a row whose click
 * selects it exclusively and stores its code in thirdPartyPayCode, which confirmPay sends with the
 * order id. Presenter outcomes go through finishPay, which either notifies a web view and closes,
 * or opens the result screen with the outcome recorded on payInfo.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.pay.PayInfo;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.huijia.callback.PayTypeConfig;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.WebViewEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.PayPresenter;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderPayActivity extends HuijiaActivity implements CouponCodes, PayPresenter.PayView {

  @Bind(R.id.tv_shop_name)
  TextView tv_shop_name;
  @Bind(R.id.tv_commodity_name)
  TextView tv_commodity_name;
  @Bind(R.id.tv_price)
  TextView tv_price;
  @Bind(R.id.ll_pay_wrapper)
  LinearLayout ll_pay_wrapper;
  @Bind(R.id.rl_order_info)
  View rl_order_info;

  private PayPresenter presenter = new PayPresenter();
  /**
   * Holds only the order id until showPayInfo replaces it when the screen is opened by id.
   */
  private PayInfo payInfo;
  /**
   * Code of the selected method, null until a row is clicked; initPayWays clicks one whenever any
   * method is enabled.
   */
  private String thirdPartyPayCode;

  /**
   * Marks the caller; the value JS_CALL_BACK changes what a successful payment does.
   */
  private String intentSource;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay);
    presenter.attach(this);
    // Runs before the intent is read, so a method is preselected whichever path supplies the
    // order.
    initPayWays();

    intentSource = getIntent().getStringExtra("intent_source");
    String payOrderId = getIntent().getStringExtra("id");
    if (!TextUtils.isEmpty(payOrderId)) {
      payInfo = new PayInfo();
      // A placeholder carrying only the id lets confirmPay send the order id before the full info
      // arrives.
      payInfo.setOrderId(payOrderId);
      presenter.loadPayInfo(payOrderId);
    } else {
      Bundle bundle = getIntent().getExtras();
      // With neither an id nor a bundle, payInfo stays null and the order section is not filled.
      if (bundle != null) {
        payInfo = (PayInfo) bundle.getSerializable("data_object");
        if (payInfo != null) {
          refreshOrderInfo();
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detach();
  }

  @Override
  public void showPayInfo(PayInfo payInfo) {
    this.payInfo = payInfo;
    refreshOrderInfo();
  }

  private void refreshOrderInfo() {
    // An empty commodity name hides the order section, but the price is still shown.
    if (TextUtils.isEmpty(payInfo.getCommodityName())) {
      rl_order_info.setVisibility(View.GONE);
    } else {
      tv_commodity_name.setText(payInfo.getCommodityName());
      tv_shop_name.setText(payInfo.getShopName());
    }
    tv_price.setText(NumberUtils.formatPrice(payInfo.getPrice()));

  }

  @OnClick(R.id.btn_pay)
  public void confirmPay() {
    // Sends whichever code is selected at this moment; with no method enabled it stays null.
    ThirdPartyPayVO vo = new ThirdPartyPayVO();
    vo.setOmsOrderId(payInfo.getOrderId());
    vo.setThirdPartyPayCodeEnum(thirdPartyPayCode);
    Logger.log(vo.toString());
    presenter.pay(thirdPartyPayCode, vo);
    MobclickAgent.onEvent(this, "ORDER_PAY");
  }

  @Override
  public void showPaySuccess() {
    finishPay(true, null);
  }

  @Override
  public void showPayFailed(String message) {
    finishPay(false, message);
  }

  private void finishPay(boolean success, String message) {
    // A web-view caller is notified through the event bus and this screen closes without showing
    // the result screen.
    if (success && "JS_CALL_BACK".equals(intentSource)) {
      EventBus.getDefault().post(new WebViewEvent(WebViewEvent.JS_CALL_BACK));
      finish();
      return;
    }

    // Only the success flag is recorded on payInfo; the result screen reads it from there.
    payInfo.setPaySuccess(success);
    Bundle bundle = new Bundle();
    bundle.putSerializable("data_object", payInfo);
    Intent intent = new Intent(this, PayResultActivity.class);
    intent.putExtras(bundle);
    startIntent(intent);
  }

  @Override
  public void showError(String message) {
  }

  private void initPayWays() {
    // The zhifubao item, when enabled, is added first. The first enabled item is clicked so it
    // starts selected; the other methods are added unchecked.
    if (PayTypeConfig.isPayTypeEnabled(2)) {
      View v = createPayItem("8003", R.drawable.bank_icon_zhifubao, R.string.pay_type_zhifubao, R.string.pay_type_zhifubao_comment);
      ll_pay_wrapper.addView(v);
      v.performClick();
    }
    if (PayTypeConfig.isPayTypeEnabled(1)) {
      ll_pay_wrapper.addView(createPayItem("1202", R.drawable.bank_icon_weixin, R.string.pay_type_weixin, R.string.pay_type_weixin));
    }
    if (PayTypeConfig.isPayTypeEnabled(4)) {
      ll_pay_wrapper.addView(createPayItem("1009", R.drawable.bank_icon_yinlian, R.string.pay_type_yinlian, R.string.pay_type_yinlian_comment));
    }
    // Covers the case where the first method is disabled, so the first row actually added still
    // gets selected.
    if (thirdPartyPayCode == null && ll_pay_wrapper.getChildCount() > 0) {
      ll_pay_wrapper.getChildAt(0).performClick();
    }
  }

  private View createPayItem(final String thirdPayCode, int iconId, int nameId, int commentId) {
    // Inflated against the wrapper for its layout params but not attached; the caller adds it.
    View v = LayoutInflater.from(this).inflate(R.layout.layout_pay_item, ll_pay_wrapper, false);
    ((ImageView) v.findViewById(R.id.iv_bank_icon)).setImageResource(iconId);
    ((TextView) v.findViewById(R.id.tv_pay_name)).setText(nameId);
    ((TextView) v.findViewById(R.id.tv_pay_comment)).setText(commentId);

    v.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Unchecks every row first so only the clicked row ends up checked.
        for (int i = 0; i < ll_pay_wrapper.getChildCount(); i++) {
          View view = ll_pay_wrapper.getChildAt(i);
          ((CheckBox) view.findViewById(R.id.cb_pay)).setChecked(false);
        }
        ((CheckBox) v.findViewById(R.id.cb_pay)).setChecked(true);
        thirdPartyPayCode = thirdPayCode;
      }
    });
    return v;
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Only the three listed results show a toast; any other value does nothing.
    if (data != null) {
      Bundle bundle = data.getExtras();
      String pay_result = bundle.getString("pay_result");
      if (pay_result.equalsIgnoreCase("success")) {
        // 处理支付成功
        AndroidUtils.showToast("支付成功！");
      } else if (pay_result.equalsIgnoreCase("fail")) {
        // 处理支付失败
        AndroidUtils.showToast("支付失败！");
      } else if (pay_result.equalsIgnoreCase("cancel")) {
        // 处理用户取消
        AndroidUtils.showToast("用户取消了支付");
      }
    }
  }
  
  @Subscribe
  public void onEvent(PaySuccessEvent event) {
    finish();
  }

}
