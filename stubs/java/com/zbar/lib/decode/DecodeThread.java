// Stand-in for ZBar's decode thread: decodes preview frames off the main thread. Each frame is
// turned upright like the portrait screen, cut to the scan area and read for a QR code with zxing;
// the answer goes back to the capture handler.
package com.zbar.lib.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zbar.lib.scan.CropRectProvider;

public final class DecodeThread extends HandlerThread {

    /** To the decode thread: a frame (obj), its width (arg1) and height (arg2). */
    public static final int DECODE = 1;
    /** To the capture handler: the decoded text (obj). */
    public static final int DECODE_SUCCEEDED = 2;
    /** To the capture handler: no code in the frame. */
    public static final int DECODE_FAILED = 3;
    /** To the capture handler: time to focus again. */
    public static final int AUTO_FOCUS = 4;

    private final CropRectProvider cropRect;
    private final Handler resultHandler;
    private final QRCodeReader reader = new QRCodeReader();
    private final Handler handler;

    public DecodeThread(CropRectProvider cropRect, Handler resultHandler) {
        super("ZBarDecode");
        this.cropRect = cropRect;
        this.resultHandler = resultHandler;
        start();
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
    }

    public Handler getHandler() {
        return handler;
    }

    private void decode(byte[] data, int width, int height) {
        // Only the luminance plane is read; it is turned a quarter clockwise, as the preview is.
        byte[] upright = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                upright[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int uprightWidth = height;
        int uprightHeight = width;

        // The scan area, kept inside the frame; without one the whole frame is read.
        int left = Math.max(0, Math.min(cropRect.getCropX(), uprightWidth - 1));
        int top = Math.max(0, Math.min(cropRect.getCropY(), uprightHeight - 1));
        int cropWidth = Math.min(cropRect.getCropWidth(), uprightWidth - left);
        int cropHeight = Math.min(cropRect.getCropHeight(), uprightHeight - top);
        if (cropWidth <= 0 || cropHeight <= 0) {
            left = 0;
            top = 0;
            cropWidth = uprightWidth;
            cropHeight = uprightHeight;
        }

        String text = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(upright, uprightWidth, uprightHeight,
                    left, top, cropWidth, cropHeight, false);
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // no readable code in this frame
        } finally {
            reader.reset();
        }
        Message.obtain(resultHandler, text != null ? DECODE_SUCCEEDED : DECODE_FAILED, text).sendToTarget();
    }
}
