// Stand-in for ZBar's capture handler: runs the scan loop for QrqodeScanFragment. It starts the
// preview, feeds frames to the decode thread one at a time until one holds a code, keeps the
// camera focusing, and hands the text to the fragment. Any message the screen sends it (its
// restart_preview) starts scanning again.
package com.zbar.lib.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsarex.huijia.ui.fragment.QrqodeScanFragment;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.DecodeThread;

public class CaptureHandler extends Handler {

    private QrqodeScanFragment fragment;
    private final DecodeThread decodeThread;
    private boolean scanning;

    public CaptureHandler(QrqodeScanFragment fragment) {
        this((CropRectProvider) fragment);
        this.fragment = fragment;
    }

    protected CaptureHandler(CropRectProvider cropRect) {
        super(Looper.getMainLooper());
        decodeThread = new DecodeThread(cropRect, this);
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DecodeThread.AUTO_FOCUS:
                if (scanning) {
                    CameraManager.getInstance().requestAutoFocus(this, DecodeThread.AUTO_FOCUS);
                }
                break;
            case DecodeThread.DECODE_SUCCEEDED:
                scanning = false;
                handleDecode((String) message.obj);
                break;
            case DecodeThread.DECODE_FAILED:
                if (scanning) {
                    CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
                }
                break;
            default:
                restartPreviewAndDecode();
                break;
        }
    }

    /** Hands a decoded code to the screen. */
    protected void handleDecode(String text) {
        fragment.handleResult(text);
    }

    /** Stops the preview and the decode thread; the handler is not used again. */
    public void quit() {
        scanning = false;
        CameraManager.getInstance().stopPreview();
        decodeThread.quit();
        removeCallbacksAndMessages(null);
    }

    private void restartPreviewAndDecode() {
        scanning = true;
        CameraManager manager = CameraManager.getInstance();
        manager.startPreview();
        manager.requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
        manager.requestAutoFocus(this, DecodeThread.AUTO_FOCUS);
    }
}
