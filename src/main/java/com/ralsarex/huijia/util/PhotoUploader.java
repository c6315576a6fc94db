/*
 * Shrinks a photo to roughly 800 by 800 pixels and replaces the original file with the compressed
 * JPEG, writing to a temporary sibling file first so that a failed write leaves the original as it
 * was.
 */
package com.ralsarex.huijia.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 处理拍摄的照片：上传前把照片缩小压缩后写回原文件
 */
public class PhotoUploader {

    private static PhotoUploader instance = new PhotoUploader();

    public static PhotoUploader getInstance() {
        return instance;
    }

    public void handlePhoto(Context context, String path) {
        byte[] data = ImageCompressor.compressImage(path, 800, 800);
        // An empty result means decoding failed; the original file is left untouched.
        if (data.length == 0) {
            return;
        }
        File tmp = new File(path + ".tmp");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write(data);
            // Closed before the rename so every byte is flushed; setting out to null keeps the
            // finally block from closing it a second time.
            out.close();
            out = null;
            // If the rename fails, the temporary file is removed and the original is kept.
            if (!tmp.renameTo(new File(path))) {
                tmp.delete();
            }
        } catch (IOException e) {
            tmp.delete();
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
