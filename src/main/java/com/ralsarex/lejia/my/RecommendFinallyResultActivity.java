/*
 * Shows the recommender activation code passed in the "name" extra, upper-cased, as the last page
 * of entering it. The title-bar back button and the hardware back key both open MyActivateActivity
 * with FLAG_ACTIVITY_CLEAR_TOP and then finish this screen.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 用于填写推荐人激活码的最后页面 这个页面显示激活码内容
 * 
 */
public class RecommendFinallyResultActivity extends VehicleActivity
{

    /** 结果 */
    TextView resultText;

    /** 上一页面点击激活码内容 */
    String name;

    /** 点击返回按钮跳转激活码分页页面 */
    RelativeLayout backLayout = null;

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.btn_title_btn_back_layout:
                // 返回激活码分页页面
                Intent intent = new Intent();
                // This is the same redirect as the hardware back key in onKeyDown, so the two
                // paths must be changed together.
                intent.setClass(this, MyActivateActivity.class);
                // 清除栈中位于目标Activity之上的页面
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // 启动跳转
                launch(intent);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lejia_recommend_finally_result);
        // 初始化顶部TOP
        super.initTop();
        // 设置title
        setTitle(getResources()
                .getString(R.string.title_RecommendFinallyResultActivity));
        // 激活码内容
        resultText = (TextView) findViewById(R.id.tv_input);
        // 返回按钮
        backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
        // 上一页面点击激活码内容
        name = getIntent().getStringExtra("name");
        // An empty or missing extra leaves the layout's default text. Otherwise "ab12" is shown as
        // "AB12".
        if (!TextUtils.isEmpty(name))
        {
            String showName = name.toUpperCase();
            resultText.setText(showName);
        }
        backLayout.setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = false;
        // Back is consumed by returning true after the redirect. Every other key returns false
        // without calling super, so the base class does not handle it here.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // 返回激活码分页页面
            Intent intent = new Intent();
            intent.setClass(this, MyActivateActivity.class);
            // 清除栈中位于目标Activity之上的页面
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // 启动跳转
            launch(intent);
            finish();
            result = true;
        }
        else
        {
            result = false;
        }
        return result;
    }

}
