/*
 * Sets the favourite commodities layout as its content and adds no other behaviour to the
 * HuijiaActivity base.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 我的收藏
 *
 */
public class MyFavCommodityActivity extends HuijiaActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fav_commodity);
    }
}
