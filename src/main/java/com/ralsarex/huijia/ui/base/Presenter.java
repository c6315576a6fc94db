/*
 * Contract for binding a presenter to a view and releasing it.
 */
package com.ralsarex.huijia.ui.base;

public interface Presenter<V> {
    void detach();

    void attach(V view);
}
