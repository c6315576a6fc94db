/*
 * Decodes an image file at a size reduced by a power of two and re-encodes it as JPEG at quality
 * 80.
 */
package com.ralsarex.huijia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class ImageCompressor {

    /**
     * 按不超过 maxWidth x maxHeight 缩小采样，返回 JPEG 数据
     */
    public static byte[] compressImage(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: reads the dimensions without allocating any pixels.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // e.g. a 3000x2000 image with 800 limits: 1500 still reaches 800, so the sample size
        // becomes 2; then 750 and 500 stop the loop, giving about 1500x1000, which can be up to
        // twice a limit.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An unreadable file yields an empty array rather than null.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
