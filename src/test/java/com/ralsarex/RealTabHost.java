package com.ralsarex;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setup for screens whose tabs hold views or fragments (@Config(shadows = {RealTabHost.class,
 * RealTabHost.RealTabSpec.class})): TabHost and its TabSpec keep their own code, which puts each tab's
 * indicator in the tab bar, in place of Robolectric's default shadows, which only record the tabs.
 * Tabs that hold activities need the default shadows: Robolectric can't start an activity inside
 * another.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
