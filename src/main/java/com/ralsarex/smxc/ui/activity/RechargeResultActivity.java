/*
 * Shows the outcome of a successful recharge, read from a WcwRechargeReward passed in the starting
 * intent. It fills in the amount line and an optional reward line, and shows a coupon button only
 * for one reward type. Both the coupon button and the OK button go through onViewClicked, which
 * opens the coupon area or the main screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.bean.WcwRechargeReward;
import com.ralsarex.huijia.ui.activity.MainActivity;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;

public class RechargeResultActivity extends HuijiaActivity {


    @Bind(R.id.tv_result_tip)
    TextView mTvResultTip;
    @Bind(R.id.tv_reward_tip)
    TextView mTvRewardTip;

    private WcwRechargeReward rechargeProduct;

    @Bind(R.id.btn_to_coupon)
    Button btn_to_coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recharge_result);

        // When the "recharge_product" extra is missing, none of the texts or the button visibility
        // below are set, so the layout's defaults stay on screen.
        rechargeProduct = (WcwRechargeReward) getIntent().getSerializableExtra("recharge_product");

        if (rechargeProduct != null) {
            // The stored amount passes through NumberUtils.centsToYuan before the yuan suffix is
            // appended.
            mTvResultTip.setText(NumberUtils.centsToYuan(rechargeProduct.getRechargeAmount()) + "元充值成功");

            // Any reward type other than "0", including null, shows the reward text, because
            // "0".equals(null) is false.
            if (!"0".equals(rechargeProduct.getRewardType())) {

                mTvRewardTip.setText("充值奖励:" + rechargeProduct.getRewardDesc() + "\n已放入您的账户");

            }
            //优惠券可以点击跳转至首页优惠券专区查看
            if("2".equals(rechargeProduct.getRewardType())){
                // Only reward type "2" reveals the coupon button; every other type, and a null
                // type, hides it.
                btn_to_coupon.setVisibility(View.VISIBLE);
            }else {
                btn_to_coupon.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_to_coupon, R.id.btn_ok})
    public void onViewClicked(View view) {
        // The clicked view's id picks the destination; an id other than the two bound buttons does
        // nothing.
        switch (view.getId()) {

            case R.id.btn_to_coupon:
                startPage(CouponHomeActivity.class);
                break;
            case R.id.btn_ok:
                startPage(MainActivity.class);

                break;
        }
    }

}
