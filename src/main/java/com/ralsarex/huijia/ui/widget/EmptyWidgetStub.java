/*
 * Defines an empty public class in the widget package with no state or behavior.
 */
package com.ralsarex.huijia.ui.widget;

public class EmptyWidgetStub {
}
