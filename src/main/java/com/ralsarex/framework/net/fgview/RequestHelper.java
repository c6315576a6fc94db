/*
 * Alias of RequestExecutor; its constructor only forwards the context to it.
 */
package com.ralsarex.framework.net.fgview;

import android.content.Context;

/**
 * 请求执行，同 {@link RequestExecutor}
 */
public class RequestHelper extends RequestExecutor {

    public RequestHelper(Context context) {
        super(context);
    }
}
