/*
 * A FrameLayout that implements the cube library's PtrUIHandler so it can serve as a
 * pull-to-refresh header. Every callback body is empty, so pulling, resetting and refreshing never
 * change this view.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class MotoPullToRefreshHeaderView extends FrameLayout implements PtrUIHandler {

    public MotoPullToRefreshHeaderView(@NonNull Context context) {
        super(context);
    }

    public MotoPullToRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MotoPullToRefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives the pull position, whether a finger is down, the status byte and the indicator;
     * none of them is read here.
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

    /**
     * The reset, prepare, begin and complete callbacks below are empty too, so the library's
     * refresh cycle runs without visual feedback from this header.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }
}
