/*
 * Feedback screen whose onCreate runs only the base activity setup and sets no layout.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;

import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends HuijiaActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
