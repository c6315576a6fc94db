/*
 * Abstract VoidCallback adding onRun; subclasses implement both onRun and onAction.
 */
package com.ralsarex.huijia.ui.support;

public abstract class SimpleVoidCallback implements VoidCallback {

    public abstract void onRun();
}
