/*
 * Lets the user scan a QR code and then redeem it against the business id passed in the intent.
 * onCreate attaches the presenter, reads the "id" and "type" extras and asks for the camera
 * permission. Only when the permission is granted is the scan fragment added. Scanned text arrives
 * in onScanResult, which either opens a web page or asks for confirmation before handing the code
 * to the presenter. The presenter is detached in onDestroy, and showRedeemed closes the screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.fragment.QrqodeScanFragment;
import com.ralsarex.huijia.ui.presenter.CodeRedeemPresenter;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zbar.lib.scan.ScanCallBack;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

public class UserScanToPayActivity extends HuijiaActivity implements CodeRedeemPresenter.CodeRedeemView,
    ScanCallBack {

  private QrqodeScanFragment scanFragment = new QrqodeScanFragment();

  private CodeRedeemPresenter payPresenter = new CodeRedeemPresenter();

  /**
   * Taken from the "id" extra and passed unchanged to both redeem calls; it is null when the extra
   * is absent.
   */
  private String bizId;
  /**
   * Defaults to 2 when the intent has no "type" extra. A value of 1 redeems a coupon, and every
   * other value redeems a wash card.
   */
  private int payType;
  /**
   * One dialog is reused for every scan. Each non-URL scan replaces its confirm listener, so
   * confirming always redeems the most recent code.
   */
  private AlertDialog confirmDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_scan_to_pay);
    payPresenter.attach(this);
    bizId = getIntent().getStringExtra("id");
    payType = getIntent().getIntExtra("type", 2);
    confirmDialog = new AlertDialog(this);
    new RxPermissions(this)
        .request(Manifest.permission.CAMERA)
        .subscribe(new Consumer<Boolean>() {
          @Override public void accept(Boolean granted) {
            if (granted) {
              // The permission result can arrive after the activity state has been saved, where a
              // plain commit would throw IllegalStateException.
              getSupportFragmentManager().beginTransaction().add(R.id.fl_content, scanFragment).commitAllowingStateLoss();
            } else {
              // On denial the scanner fragment is never added, so the screen stays without a
              // camera view.
              AndroidUtils.showToast("缺少权限，请允许应用打开摄像头");
            }
          }
        });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    payPresenter.detach();
  }

  @Subscribe
  @Override public void onEvent(CodeEvent event) {

  }

  /**
   * Three cases: a null or empty result only shows a toast; text that starts with "http" (which
   * also covers "https") opens in the web activity; anything else is treated as a redeem code and
   * needs confirmation first.
   */
  @Override public void onScanResult(final String result) {
    if (TextUtils.isEmpty(result)) {
      AndroidUtils.showToast("无效二维码");
    } else if (result.startsWith("http")) {
      HuijiaUtils.startWebActivity(this, result);
    } else {
      confirmDialog.setConfirmListener(new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
          if (payType == 1) {
            payPresenter.redeemCoupon(bizId, result);
          } else {
            payPresenter.redeemWashCard(bizId, result);
          }
        }
      });
      confirmDialog.showMessage("确认支付吗？");
    }
  }

  /**
   * Finishing the activity also runs onDestroy, which detaches the presenter.
   */
  @Override public void showRedeemed() {finish();}

}
