/*
 * Base activity that registers itself with PubEventBus for its lifetime and tints the status bar
 * on Lollipop and later. Each time content is set, it takes the app bar title from the intent's
 * "title" extra. It also offers helpers that start activities through HuijiaUtils.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BaseActivity;
import com.ralsarex.huijia.ui.view.AppBar;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.lejia.R;

import org.greenrobot.eventbus.Subscribe;

public class SmxcActivity extends BaseActivity{

    private AppBar appBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy; subclasses that override either method
        // must still call super.
        PubEventBus.getInstance().register(this);

        // setStatusBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusBarColor));
    }

    /**
     * onContentChanged runs after each setContentView, so the lookup sees the subclass's layout; a
     * layout without R.id.app_bar leaves appBar null, and titles are then ignored.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        appBar = (AppBar) findViewById(R.id.app_bar);

        if (appBar != null) {
            String intentTitle = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(intentTitle)) {
                setBarTitle(intentTitle);
            }
        }
    }


    protected void openActivity(Class<? extends AppCompatActivity> cls){
        HuijiaUtils.startActivity(this,cls);
    }



    protected void startIntent(Intent intent) {
        HuijiaUtils.startActivity(this, intent);
    }



    protected void openActivity(Class<? extends AppCompatActivity> cls, Bundle bundle){
        HuijiaUtils.startActivity(this, cls, bundle);
    }



    public Context getContext() {
        return this;
    }


    public void setBarTitle(String title) {
        if (appBar != null)
            appBar.setTitle(title);
    }

    /**
     * Empty handler that subclasses can override to react to CodeEvent.
     */
    @Subscribe
    public void onEvent(CodeEvent event){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        PubEventBus.getInstance().unregister(this);
    }
}
