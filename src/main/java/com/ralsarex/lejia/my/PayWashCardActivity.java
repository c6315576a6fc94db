/*
 * Hosts the wash-card recharge screen: a user summary, a scrolling advertising banner and two
 * tabs, one for online recharge and one for recharge-card activation. onCreate sets the layout and
 * calls initViews, which builds both fragments and hands them, with the radio group, to a
 * TabSwitcher. onResume shows or hides the user summary by login state and starts the banner
 * scrolling, and onPause stops it. onActivityResult turns a returned pay_result extra into a
 * success screen or a toast, and takes the credited amount from the online fragment's static text.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.util.MoneyUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.view.TopBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付洗车卡
 * 
 */
public class PayWashCardActivity extends VehicleActivity
{
    /** 输入法管理器 */
    InputMethodManager inputMethodManager;

    /** 在线充值RadioButton */
    RadioButton onlineRadio;

    /** 通过充值卡充值RadioButton */
    RadioButton cardRadio;

    /** 在线充值下面的红线 */
    View onlineLine;

    /** 通过充值卡充值下面的红线 */
    View cardLine;

    /** 用户手机 */
    private TextView phoneText;

    /** 洗车卡余额 */
    private TextView washCardText;

    /** 用户信息View */
    private View userLayout;

    /** 顶部广告 */
    private TopBanner topBanner;

    /** Fragment List */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /** 用户对象 */
    private User user;

    /**
     * 界面初始化
     */
    private void initViews()
    {
        phoneText = (TextView) findViewById(R.id.tv_user);
        washCardText = (TextView) findViewById(R.id.tv_washcard_account);
        userLayout = findViewById(R.id.user_layout);

        // 顶部广告
        topBanner = (TopBanner) findViewById(R.id.tb_advertisement);
        topBanner.setType("1006");

        onlineRadio = (RadioButton) findViewById(R.id.rb_online);
        cardRadio = (RadioButton) findViewById(R.id.rb_card);
        onlineLine = findViewById(R.id.line_online);
        cardLine = findViewById(R.id.line_card);
        RadioGroup rg_type = (RadioGroup) findViewById(R.id.rg_type);
        // The list puts the online fragment at index 0 and the card fragment at index 1. Both
        // instances are also passed to the tab select listener so it can reach them directly.
        final PayWashCardOnLineFragment onLineFragment = new PayWashCardOnLineFragment();
        final Fragment_WashCard_AccountPay cardFragment = new Fragment_WashCard_AccountPay();
        fragments.add(onLineFragment);
        fragments.add(cardFragment);
        new TabSwitcher(this, this, fragments, R.id.tab_content, rg_type)
                .setOnTabSelectListener(new TabSelectListener(this, cardFragment,
                        onLineFragment));

    }

    /**
     * 刷新用户信息
     */
    private void refreshUser()
    {
        // When the app holds no user info, the phone and balance text keep their old values. The
        // balance label gets a yuan sign in front of the formatted value.
        if (VehicleApp.getInstance().getUserInfo() != null)
        {
            user = VehicleApp.getInstance().getUserInfo();
            phoneText.setText(user.getPhone());
            washCardText.setText("￥"
                    + MoneyUtils.formatBalance(user.getWashCardBalance()));
        }
    }

    /**
     * 通过各种APP支付方式的返回码显示结果信息
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent or no extras is ignored. So is any pay_result other than
        // success, fail or cancel, which are compared ignoring case.
        if (data == null || data.getExtras() == null)
        {
            return;
        }
        if (data.getExtras().getString("pay_result") != null)
        {
            final String pay_result = data.getExtras()
                    .getString("pay_result");
            if (pay_result.equalsIgnoreCase("success"))
            {
                // 跳转到支付成功界面
                Intent paySuccess = new Intent(this,
                        ResultChooseInfoActivity.class);
                paySuccess.putExtra("title", "充值成功");
                paySuccess.putExtra("auto_tointent", false);
                paySuccess.putExtra("text_apply", "立刻跳转");
                // The amount comes from the static field that the online fragment sets on each
                // refreshAmount. It is the last credited amount shown there, not a value carried
                // in this intent.
                paySuccess.putExtra(
                        "result_info",
                        "恭喜，您已成功充值"
                                + PayWashCardOnLineFragment.rechargeAmountText + "元");
                // The success screen is started with auto_tointent false and MyWashCardActivity as
                // its click target. This activity does not finish here.
                paySuccess.putExtra("click_to", MyWashCardActivity.class);
                startActivity(paySuccess);
            }
            else if (pay_result.equalsIgnoreCase("fail"))
            {
                Toast.makeText(PayWashCardActivity.this, "充值失败",
                        Toast.LENGTH_LONG).show();
            }
            else if (pay_result.equalsIgnoreCase("cancel"))
            {
                Toast.makeText(PayWashCardActivity.this, "用户取消了支付",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTop and initViews, because both look up views in it.
        // The input method manager is fetched last, after initViews has run.
        setContentView(R.layout.activity_pay_washcard);
        super.initTop();
        setTitle(getString(R.string.text_pay_washcard_title));
        initViews();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Banner scrolling is paused while the screen is not in front, and onResume restarts it.
        topBanner.stopAutoScroll();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The user summary is hidden while there is no access token. Otherwise refreshUser runs on
        // every resume, so a balance changed elsewhere shows when the user returns.
        if (VehicleApp.getInstance().getAccessToken() == null)
        {
            userLayout.setVisibility(View.GONE);
        }
        else
        {
            refreshUser();
            userLayout.setVisibility(View.VISIBLE);
        }
        topBanner.startAutoScroll();
    }

}
