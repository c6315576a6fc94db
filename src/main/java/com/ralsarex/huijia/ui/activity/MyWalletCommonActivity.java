/*
 * Shows wallet cards or coupons in one shared screen, with its behaviour set by the string extra
 * "couponType". With CHOOSE_MODE it acts as a picker: the coupons already chosen, taken from the
 * "data_object" extra, are handed to a MyWalletCardFragment, and tapping a coupon returns it to
 * the caller as the result. Any other non-empty value opens a plain list for that type, and a null
 * or empty value adds no fragment. The assistant row opens the explanatory web page keyed
 * "djq_sm".
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MyWalletCardFragment;
import com.ralsarex.huijia.ui.support.ValueCallback2;
import com.ralsarex.huijia.ui.support.VoidCallback;

import java.util.ArrayList;

/**
 * 我的钱包通用界面
 */

public class MyWalletCommonActivity extends HuijiaActivity {

    /**
     * Value of the "couponType" extra that turns the screen into a coupon picker.
     */
    public static final String CHOOSE_MODE = "choose_mode";
    private String couponType;

    @Bind(R.id.ll_assistant)
    LinearLayout ll_assistant;
    @Bind(R.id.fl_container)
    FrameLayout fl_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_common);

        couponType = getIntent().getStringExtra("couponType");

        setAppBarTitle("代金券");//默认值

        // Calling equals on the constant keeps a missing extra (null) from throwing.
        if (CHOOSE_MODE.equals(couponType)) {//选择卡券
            final ArrayList<CouponVO> chosen = (ArrayList<CouponVO>) getIntent().getSerializableExtra("data_object");
            final MyWalletCardFragment cardFragment = new MyWalletCardFragment();
            cardFragment.setAutoLoad(false);//主动刷新数据
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, cardFragment).commit();
            // The selection and the click callback are set only when the fragment fires its view
            // listener, not right after commit, because a fragment commit is not applied
            // immediately.
            cardFragment.setViewListener(new VoidCallback() {
                @Override
                public void onAction() {//已选中状态传递给卡券列表Fragment
                    cardFragment.setSelectedCoupons(chosen);
                    cardFragment.setCouponCallback(new ValueCallback2<CouponVO>() {
                        @Override
                        public void onValue(CouponVO data) {
                            // The picked coupon goes back with RESULT_OK under the same
                            // "data_object" key the caller used to pass the chosen list.
                            Intent intent = new Intent();
                            intent.putExtra("data_object", data);
                            setResult(RESULT_OK, intent);
                            finish();//点击卡券的选中事件
                        }
                    });
                }
            });
        } else if (!TextUtils.isEmpty(couponType)) {
            MyWalletCardFragment cardFragment = MyWalletCardFragment.newInstance(couponType);//普通卡券列表，通过请求参数区分
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, cardFragment).commit();
        }
    }

    @OnClick(R.id.ll_assistant)
    public void onClick() {
        CommonDataRepository.getInstance().openWebPage(this, "djq_sm");//代金券说明
    }
}
