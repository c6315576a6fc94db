/*
 * Menu screen for the pay password with two rows: one opens MyChangePayPasswordActivity, and the
 * other starts the SMS-verified reset flow in SetPayPasswordOneActivity. It closes itself when a
 * RefreshUserEvent arrives, which SetPayPasswordTwoActivity posts after a password is accepted.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import org.greenrobot.eventbus.Subscribe;

//设置和找回支付密码
public class SetAndResetPayPasswordActivity extends HuijiaActivity {
    
    @Bind(R.id.ll_modify) LinearLayout ll_modify;
    @Bind(R.id.ll_reset) LinearLayout ll_reset;
    
    //当前支付密码的类型,设置或者修改
    public static final String TYPE_RESET_PWD = "resetpwd";
    /**
     * Both constants are the values of the "typepwd" extra, which SetPayPasswordOneActivity and
     * SetPayPasswordTwoActivity compare to pick their titles, hints and the request to send.
     */
    public static final String TYPE_SET_PWD = "setpwd";
    
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_and_reset_pay_password);
    }
    
    @OnClick(R.id.ll_modify)
    public void onModifyClick(){
        startPage(MyChangePayPasswordActivity.class);
    }
    
    @OnClick(R.id.ll_reset)
    public void onResetClick(){
        Intent intent = new Intent(this, SetPayPasswordOneActivity.class);
        intent.putExtra("typepwd", TYPE_RESET_PWD);
        startActivity(intent);
    }

  // 用户信息刷新后关闭页面
  @Subscribe
  public void onEvent(RefreshUserEvent event) {
    finish();
  }
}
