package com.ralsarex.huijia.ui.base;

import android.content.Context;

/**
 * 用于为其他满足要求的 UI 实体提供{@link Context}的实例提供者接口
 *
 * 该接口能够使{@link BasePresenter}不需要强制指定自己所关联的{@link android.content.Context}对象是
 * Activity 还是 Fragment，{@link HuijiaActivity}实现该接口时只需要返回this即可
 */
public interface ContextProvider {
    /**
     * BasePresenter.context() forwards to this while the presenter is attached.
     */
    Context getContext();
}
