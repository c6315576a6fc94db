/*
 * Activity base that adds event-bus registration, an optional presenter, an app bar and
 * page-access tracking on top of BaseActivity. onCreate registers on PubEventBus and attaches the
 * presenter from getPresenter, and onDestroy undoes both. onActivityResult forwards results to
 * that presenter. Back presses go to FragmentBackHelper first and reach the default handling only
 * when it returns false.
 */
package com.ralsarex.huijia.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.ui.support.FragmentBackHelper;
import com.ralsarex.huijia.ui.view.AppBar;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

public class HuijiaActivity extends BaseActivity implements ContextProvider {

    private AppBar appBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PubEventBus.getInstance().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusBarColor));
        }
        // getPresenter is called again in onDestroy and onActivityResult, so an override must
        // return the same instance each time for attach, detach and result handling to reach one
        // presenter.
        if (getPresenter() != null) {
            getPresenter().attach(this);
        }
        //页面统计所需参数
        MobclickAgent.onEvent(this, "page_access", TrackParams.create().put("page_name", pageName));
    }

    @Override
    public void onContentChanged() {
        // super binds the views through ButterKnife before the app bar lookup.
        super.onContentChanged();
        appBar = (AppBar) findViewById(R.id.app_bar);
        // Layouts without an app_bar view skip the action bar setup, and setAppBarTitle then does
        // nothing.
        if (appBar != null) {
            setSupportActionBar(appBar);
            // An intent extra named "title" becomes the bar title when it is non-empty.
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                setAppBarTitle(title);
            }
        }
    }

    protected void startPage(Class<? extends AppCompatActivity> activityClass) {
        HuijiaUtils.startActivity(this, activityClass);
    }

    public void startIntent(Intent intent) {
        HuijiaUtils.startActivity(this, intent);
    }

    protected void startPage(Class<? extends AppCompatActivity> activityClass, Bundle bundle) {
        HuijiaUtils.startActivity(this, activityClass, bundle);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void setAppBarTitle(String title) {
        if (appBar != null) {
            appBar.setTitle(title);
        }
    }

    /**
     * Empty handler that subclasses override to react to CodeEvent posts on PubEventBus.
     */
    @Subscribe
    public void onEvent(CodeEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PubEventBus.getInstance().unregister(this);
        if (getPresenter() != null) {
            getPresenter().detach();
        }
    }

    /**
     * Returns null by default, meaning there is no presenter; subclasses override this to supply
     * one.
     */
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getPresenter() != null) {
            getPresenter().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!FragmentBackHelper.handleBack(this)) {
            super.onBackPressed();
        }
    }
}
