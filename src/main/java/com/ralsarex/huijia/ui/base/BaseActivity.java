/*
 * Base activity that clears the title, binds views and reports page stays to Umeng analytics.
 * onCreate stores the runtime class's simple name in pageName. onResume opens the Umeng page
 * record under that name and onPause closes it, so each visible period is paired.
 */
package com.ralsarex.huijia.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {

    protected String pageName = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle("");
        //界面跳转统计
        pageName = this.getClass().getSimpleName();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView triggers onContentChanged, so views are bound as soon as a layout is set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);//友盟页面停留统计，记录页面名称
        MobclickAgent.onPause(this);// 统计时长
    }

    @Override
    protected void onResume() {
        //锁定竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        MobclickAgent.onPageStart(pageName);//友盟页面停留统计,记录页面name
        MobclickAgent.onResume(this);//统计时长
    }
}
