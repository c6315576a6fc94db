/*
 * Fragment base that adds event-bus registration, ButterKnife view binding, Umeng page tracking
 * and a back-press hook to BaseFragment. onCreate registers on PubEventBus and logs a page_access
 * event. onViewCreated binds views and then fires viewListener, onDestroyView unbinds them, and
 * onDestroy unregisters. onResume and onPause open and close the Umeng page record under the
 * runtime class name.
 */
package com.ralsarex.huijia.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.ui.support.BackPressable;
import com.ralsarex.huijia.ui.support.VoidCallback;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

public class HuijiaFragment extends BaseFragment implements BackPressable {
    /**
     * The field is static, so all fragments share one value. Each onCreate overwrites it with that
     * fragment's class name, so it holds the name of the fragment created last.
     */
    public static String pageName = "HuijiaFragment";
    protected VoidCallback viewListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = this.getClass().getSimpleName();
        PubEventBus.getInstance().register(this);
        //页面统计所需参数
        MobclickAgent.onEvent(getActivity(), "page_access", TrackParams.create().put("page_name", pageName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The callback runs after binding, so it can use bound views. It must be set before the
        // view is created, or it does not fire.
        if (viewListener != null) {
            viewListener.onAction();
        }
    }

    public void setViewListener(VoidCallback viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEvent(CodeEvent event) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PubEventBus.getInstance().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * This override does not call super, so BaseFragment's VdsAgent hidden-change report does not
     * run for these fragments.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected void startPage(Class<? extends AppCompatActivity> activityClass) {
        HuijiaUtils.startActivity(getActivity(), activityClass);
    }

    protected void startIntent(Intent intent) {
        HuijiaUtils.startActivity(getActivity(), intent);
    }

    protected void startPage(Class<? extends AppCompatActivity> activityClass, Bundle bundle) {
        HuijiaUtils.startActivity(getActivity(), activityClass, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * The mark starts at 0, so the first refreshIfStale call sees a large gap and records the
     * time.
     */
    private long lastResumeTime = 0;

    public void refreshIfStale() {
        // The mark moves only when more than 5000 ms have passed. Marked at 10000, a call at 14000
        // keeps it, while a call at 16000 moves it to 16000.
        if ((SystemClock.elapsedRealtime() - lastResumeTime) > 5000) {
            markResumed();
        }
    }

    public void markResumed() {
        lastResumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
