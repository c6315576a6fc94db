package com.ralsarex;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/**
 * Host setup (robolectric.properties): TabActivity keeps its own getTabHost (the TabHost of the
 * screen's layout) in place of the empty TabHost of Robolectric's default shadow.
 */
@Implements(TabActivity.class)
public class RealTabActivity extends ShadowActivityGroup {
}
