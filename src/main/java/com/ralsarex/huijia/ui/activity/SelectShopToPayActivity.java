/*
 * Lets the user pick a shop and pay there with a coupon or a wash card. ShopListFragment fills
 * fl_content. Picking a shop sets the confirm action of a single AlertDialog and shows it, and
 * confirming redeems the intent's id at that shop through CodeRedeemPresenter. showRedeemed closes
 * the dialog, shows a toast matching the pay type and finishes the screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.ui.support.ValueCallback2;
import com.ralsarex.huijia.ui.presenter.CodeRedeemPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.fragment.ShopListFragment;

public class SelectShopToPayActivity extends HuijiaActivity
        implements CodeRedeemPresenter.CodeRedeemView{

    private ShopListFragment shopListFragment = new ShopListFragment();

    private AlertDialog payDialog;
    private CodeRedeemPresenter payPresenter = new CodeRedeemPresenter();

    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop_to_pay);
        payPresenter.attach(this);
        shopListFragment.setQuery(Integer.MAX_VALUE, "", "");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, shopListFragment)
                .commit();
        final String id = getIntent().getStringExtra("id");
        payDialog = new AlertDialog(this);
        // type 1 pays with a coupon; any other value, including the default 2 when the extra is
        // absent, pays with a wash card.
        payType = getIntent().getIntExtra("type", 2);
        shopListFragment.setSelectListener(new ValueCallback2<ShopListVO>() {
            @Override
            public void onValue(final ShopListVO value) {
                final String shopId = value.getShopId();
                // The one dialog is reused: each pick sets a new confirm listener that captures
                // that shop's id along with the intent's id.
                payDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (payType == 1) {
                            payPresenter.redeemCoupon(id, shopId);
                        } else {
                            payPresenter.redeemWashCard(id, shopId);
                        }
                    }
                });
                payDialog.showMessage("确认支付吗？");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payPresenter.detach();
    }

    @Override
    public void showRedeemed() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        // The toast wording follows payType, coupon for 1 and wash card otherwise, matching the
        // redeem call made on confirm.
        AndroidUtils.showToast(payType == 1 ? "使用优惠券支付成功" : "使用洗车次卡支付成功");
        finish();
    }
}
