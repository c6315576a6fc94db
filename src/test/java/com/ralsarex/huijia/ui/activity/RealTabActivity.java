package com.ralsarex.huijia.ui.activity;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/**
 * 让 TabActivity 在 Robolectric 里用它自己的 getTabHost（取布局里的 TabHost），
 * 而不是 Robolectric 默认影子新建的空 TabHost。
 */
@Implements(TabActivity.class)
public class RealTabActivity extends ShadowActivityGroup {
}
