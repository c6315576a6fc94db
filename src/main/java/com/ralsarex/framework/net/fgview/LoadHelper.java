/*
 * Subclass of RequestExecutor that adds nothing beyond its constructor.
 */
package com.ralsarex.framework.net.fgview;

import android.content.Context;

/**
 * 数据加载，同 {@link RequestExecutor}
 */
public class LoadHelper extends RequestExecutor {

    public LoadHelper(Context context) {
        super(context);
    }
}
