/*
 * Shows recharge payment choices in a window stretched to screen width, pinned to the bottom and
 * using a custom animation style. onCreate reads the recharge product and referrer from the intent
 * and fills ll_pay_wrapper with the enabled pay options. Tapping an option records its code and
 * calls pay, which either opens a web page whose address comes from a server lookup or asks
 * ContentPresenter to pay the order. The outcome returns as PaySuccessEvent or PayFailureEvent
 * through the event bus.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.WcwRechargeReward;
import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.huijia.callback.PayTypeConfig;
import com.ralsarex.huijia.event.ExchangeSuccessEvent;
import com.ralsarex.huijia.event.PayFailureEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.presenter.ContentPresenter;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.smxc.ui.activity.RechargeResultActivity;
import com.ralsarex.smxc.ui.activity.SmxcActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

public class RechargePayActivity extends SmxcActivity implements CouponCodes, ContentPresenter.ContentView {
  @Bind(R.id.ll_pay_wrapper)
  LinearLayout ll_pay_wrapper;
  @Bind(R.id.btn_close)
  ImageView btnClose;
  private ContentPresenter presenter = new ContentPresenter();
  private WcwRechargeReward rechargeReward;
  private String payType;
  private String recommendMan;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dialog_pay);
    // The window attributes are changed after setContentView and then written back with
    // setAttributes; changing the returned object alone is not guaranteed to take effect.
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = AndroidUtils.getScreenWidth(this);
    params.windowAnimations = R.style.Dialog_FastPay;
    getWindow().setGravity(Gravity.BOTTOM);
    getWindow().setAttributes(params);

    // The presenter is attached before any option can be tapped, because pay calls
    // presenter.payByOrder.
    presenter.attach(this);
    rechargeReward = (WcwRechargeReward) getIntent().getSerializableExtra("recharge_product");

    recommendMan = getIntent().getStringExtra("recommend_man");

    // The pay scene is set before addPayOptions runs its isPayTypeEnabled checks.
    PayTypeConfig.setPayScene(3);
    addPayOptions();
  }

  @OnClick(R.id.btn_close)
  public void close() {
    finish();
  }

  /**
   * Items are added in a fixed order, each only when its pay type is enabled. Phone-pay items from
   * showSeType are appended after these.
   */
  private void addPayOptions() {
    if (PayTypeConfig.isPayTypeEnabled(1)) {
      final String wxpayType = "1202";// 微信支付的方式
      ll_pay_wrapper.addView(createPayItem(wxpayType, R.drawable.icon_weixin_fastpay, R.string.pay_type_weixin));
    }

    if (PayTypeConfig.isPayTypeEnabled(2)) {
      final String alipay = "8003";// 支付宝支付的方式
      View view = createPayItem(alipay, R.drawable.icon_zfb_fastpay, R.string.pay_type_zhifubao);
      ll_pay_wrapper.addView(view);
    }


    if (PayTypeConfig.isPayTypeEnabled(4)) {
      // showSeType items reuse the same "1003" code, so they follow the same recharge
      // path as this item.
      final String bankCardPay = "1003";
      ll_pay_wrapper.addView(createPayItem(bankCardPay, R.drawable.icon_card_fastpay, R.string.pay_type_union_pay));
    }
  }

  /**
   * A click stores this item's code in payType, so the last tapped item decides what pay does.
   */
  private View createPayItem(final String payCode, int iconRes, int nameRes) {
    View view = LayoutInflater.from(this).inflate(R.layout.item_simple_pay, ll_pay_wrapper, false);
    ImageView iv_bank_icon = (ImageView) view.findViewById(R.id.iv_bank_icon);
    iv_bank_icon.setImageResource(iconRes);
    TextView tv_pay_name = (TextView) view.findViewById(R.id.tv_pay_name);
    tv_pay_name.setText(nameRes);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        payType = payCode;
        pay();// 进行充值
      }
    });
    return view;
  }
  public void pay(){
    // The constant is compared first so that a null payType falls to the else branch without an
    // exception.
    if("1019".equals(payType)){
      //链接由接口获得
      CommonDataRepository.getInstance().loadUrl(this, "kjzf", new ApiCallback<String>(this, false) {
        @Override
        public void onSuccess(String data) {
          Intent intent = new Intent(RechargePayActivity.this,SynCookieWebActivity.class);
          intent.putExtra("url",data);
          HuijiaUtils.startActivity(RechargePayActivity.this,intent);
        }
      });
    }else{
      // Pays the amount from the recharge product passed in "recharge_product", using the code of
      // the tapped item and the "recommend_man" extra, which may be null.
      presenter.payByOrder(rechargeReward.getRechargeAmount(), payType, recommendMan);
      MobclickAgent.onEvent(this, "RECHARGE_ACCOUNT_PAY");
    }
  }
  @Subscribe
  public void onEvent(PaySuccessEvent paySuccessEvent) {
    MobclickAgent.onEvent(getContext(), "RECHARGE_ACCOUNT_PAY_SUCCESS");
    // The exchange-success event is posted before this screen finishes, so other subscribers hear
    // of the recharge even though this window closes.
    PubEventBus.getInstance().post(new ExchangeSuccessEvent());
    Intent intent = new Intent(RechargePayActivity.this, RechargeResultActivity.class);
    intent.putExtra("recharge_product", rechargeReward);
    startIntent(intent);
    finish();
  }
  @Subscribe
  public void onEvent(PayFailureEvent payFailureEvent) {
    // A non-empty message is added in brackets after the fixed prefix. For example, the message
    // "x" gives the prefix plus "[x]", while an empty or null message gives the prefix alone.
    AndroidUtils.showToast("\u652f\u4ed8\u5931\u8d25" + (TextUtils.isEmpty(payFailureEvent.message)
            ? ""
            : "[" + payFailureEvent.message + "]"));
  }

  @Override
  public void showError(String s) {

  }

  @Override
  protected void onDestroy() {
    // The presenter is detached only after super.onDestroy has run.
    super.onDestroy();
    presenter.detach();
  }

  @Override
  public void showSeType(String s) {
    switch (s) {
      case "02":// 三星手机
        ll_pay_wrapper.addView(createPayItem("1003", R.drawable.icon_pay_samsung, R.string.pay_type_android_pay));
        break;
      case "04":// 华为
        ll_pay_wrapper.addView(createPayItem("1003", R.drawable.icon_pay_huawei, R.string.pay_type_android_pay));
        break;
      case "25":// 小米
        ll_pay_wrapper.addView(createPayItem("1003", R.drawable.icon_pay_mi, R.string.pay_type_android_pay));
        break;
      case "27":// 魅族手机
        ll_pay_wrapper.addView(createPayItem("1003", R.drawable.icon_pay_meizu, R.string.pay_type_android_pay));
        break;
    }
  }
}
