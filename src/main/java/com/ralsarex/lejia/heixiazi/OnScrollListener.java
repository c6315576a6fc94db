/*
 * Declares a callback interface of two void, no-argument methods for the end and start of a
 * scroll.
 */
package com.ralsarex.lejia.heixiazi;

public interface OnScrollListener {
    public void OnScroll_Over();

    public void OnScroll_Start();
}
