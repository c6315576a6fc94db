/*
 * Callback with one no-argument method, invoked when an action is performed.
 */
package com.ralsarex.lejia.bean;

public interface OnPerformListener {
	public void onPerform();
}
