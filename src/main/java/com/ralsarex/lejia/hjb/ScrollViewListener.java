package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.view.ObservableScrollView;

/**
 * 主页滚动监听
 */
public interface ScrollViewListener extends ObservableScrollView.ScrollViewListener {
}
