/*
 * Shows a draggable floating view in a window added through the activity's WindowManager, over
 * that activity's content. The constructor inflates the view and builds its window parameters
 * once, and show, hide and destroy then add or remove that same view. Dragging changes only the
 * vertical position. A tap goes to the listener given through setOnClickListener if one is set,
 * otherwise it opens a web page for the source string.
 */
package com.ralsarex.huijia.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.pub.CommonDataRepository;

public class DraggableOverlayWindow {

    /**
     * Cleared by destroy; show and hide both test it for null, so after destroy they do nothing.
     */
    private Activity activity;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private DragLinearLayout dragLayout;

    private String source;

    private View.OnClickListener clickListener;

    public DraggableOverlayWindow(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        initView();
    }

    public static DraggableOverlayWindow create(Activity activity, String source) {
        return new DraggableOverlayWindow(activity, source);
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
            // The two flags keep the window from taking key focus and let touches outside its
            // bounds pass through to the activity underneath.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.x = width - dragLayout.getWidth();
            layoutParams.y = (height - dragLayout.getHeight()) / 2;
        }

        dragLayout.setDragListener(new DragLinearLayout.DragListener() {
            @Override
            public void onDrag(View view, int dragX, int dragY) {
                // A move is applied only while the new top stays more than 48dp below the screen
                // top and the bottom edge stays more than 48dp above the screen bottom; other
                // drags are ignored and the view stays put. For example, with a 1920px screen,
                // 48dp at 144px and a 200px view, only y strictly between 144 and 1576 is applied.
                // dragX is unused, so x keeps its initial value.
                if (dragY > AndroidUtils.dipToPx(48) && dragY < AndroidUtils.getScreenHeight((Context) activity) - AndroidUtils.dipToPx(48) - dragLayout.getHeight()) {
                    layoutParams.y = dragY;
                    windowManager.updateViewLayout(view, layoutParams);
                }
            }

            @Override
            @Instrumented
            public void onTap(View view) {
                VdsAgent.onClick(this, view);
                if (clickListener != null) {
                    clickListener.onClick(view);
                } else {
                    CommonDataRepository.getInstance().openWebPage(activity, source);
                }
            }
        });
    }

    /**
     * 显示悬浮框
     */
    public void show() {
        // Only add while the activity is still alive.
        if (dragLayout.getParent() == null && activity != null && !activity.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed())) {
            // The parent check keeps the same view from being added twice. isDestroyed exists only
            // from API 17, hence the version test before calling it.
            windowManager.addView(dragLayout, layoutParams);
        }
    }

    /**
     * 隐藏悬浮框
     */
    public void hide() {
        if (dragLayout.getParent() != null && activity != null) {
            windowManager.removeView(dragLayout);
        }
    }

    public void setDragLayout(DragLinearLayout dragLayout) {
        this.dragLayout = dragLayout;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void destroy() {
        try {
            if (dragLayout.getParent() != null) {
                // removeViewImmediate detaches the view synchronously; if it throws, the exception
                // is printed and activity stays set.
                windowManager.removeViewImmediate(dragLayout);
            }
            activity = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
