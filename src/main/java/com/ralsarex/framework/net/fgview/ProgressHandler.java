package com.ralsarex.framework.net.fgview;

/**
 * 上传进度，同 {@link ProgressListener}
 */
public interface ProgressHandler extends ProgressListener {
}
