/*
 * Shows a draggable floating view over one activity, but only when the stored boolean preference
 * "xiaohui" is true. The view and its window parameters are built once in the constructor, which
 * is reached only through create. show adds the view and registers an application-wide lifecycle
 * callback. That callback removes the view and unregisters itself when the same activity is
 * destroyed. A tap always opens the web page for the source string.
 */
package com.ralsarex.huijia.ui.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

public class OverlayFloatWindow {

    private HuijiaActivity activity;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private DragLinearLayout dragLayout;

    private String source;

    private OverlayFloatWindow(HuijiaActivity activity, String source) {
        this.activity = activity;
        this.source = source;
        initView();
    }

    public static OverlayFloatWindow create(HuijiaActivity activity, String source) {
        return new OverlayFloatWindow(activity, source);
    }

    private void initView() {
        if (windowManager == null) {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        }
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        if (dragLayout == null) {
            dragLayout = (DragLinearLayout) View.inflate(activity, R.layout.view_xiaohui, null);
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.x = width - dragLayout.getWidth();
            // The view starts a quarter of the free vertical space down: a 1920px screen and a
            // 200px view give y = 430.
            layoutParams.y = (height - dragLayout.getHeight()) / 4;
        }

        dragLayout.setDragListener(new DragLinearLayout.DragListener() {
            @Override
            public void onDrag(View view, int dragX, int dragY) {
                // Every dragY becomes the new top with no clamping; x keeps its initial value.
                layoutParams.y = dragY;
                windowManager.updateViewLayout(view, layoutParams);
            }

            @Override
            @Instrumented
            public void onTap(View view) {
                VdsAgent.onClick(this, view);
                CommonDataRepository.getInstance().openWebPage(activity, source);
            }
        });
    }

    /**
     * 显示悬浮框
     */
    public void show() {
        // When the flag is false, nothing is added or registered, so no cleanup is needed. A
        // second call with the flag true would add the same view again, so call this at most once
        // per instance.
        if (SharedPrefs.getBoolean("xiaohui", false)) {
            windowManager.addView(dragLayout, layoutParams);
            // The callback is registered on the Application, which outlives the activity.
            // Unregistering it in onActivityDestroyed stops the Application from holding this
            // object after the activity is gone.
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Every activity's destruction reaches this callback, so the reference
                    // comparison limits cleanup to the activity this window was created for.
                    if (a == activity) {
                        windowManager.removeViewImmediate(dragLayout);
                        a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
    }
}
