/*
 * A fragment whose lifecycle overrides only call HuijiaFragment, so its view and behaviour come
 * entirely from that base class.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.huijia.ui.base.HuijiaFragment;

/**
 * 我的洗车卡Fragment
 */
public class WashCarCardWithShopListFragment extends HuijiaFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns whatever view the base class creates; this class adds nothing to it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
