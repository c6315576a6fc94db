/*
 * Reuses its parent web fragment unchanged, except that it hides the app bar once the view exists.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * 产品详情页面
 */
public class ProductDetailFragment extends SynCookieWebFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideAppBar();
    }
}
