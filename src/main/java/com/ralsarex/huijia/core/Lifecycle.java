/*
 * Defines a start and stop pair for components tied to a screen.
 */
package com.ralsarex.huijia.core;

/**
 * 随所在页面开始、停止工作的组件
 */
public interface Lifecycle {

    void start();

    void stop();
}
