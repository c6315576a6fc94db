package com.ralsarex.huijia.event;

/**
 * Home tab switch event
 */
public class HomeTabSwitchEvent {

    /**
     * Target tab position
     */
    public int tabPosition;

    public String extraParam;

    /**
     * extraParam is a free-form string, e.g. "0" or "1" from RouterMethod.
     */
    public HomeTabSwitchEvent(int tabPosition, String extraParam) {
        this.tabPosition = tabPosition;
        this.extraParam = extraParam;
    }
}
