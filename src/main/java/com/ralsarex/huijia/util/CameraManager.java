/*
 * Opens the default camera once the given SurfaceView's surface exists, previews on it with the
 * chosen flash mode, and on capture writes the JPEG bytes to a file path and reports the result
 * through the callback. The camera field is shared by the surface callbacks, setMode, takePicture,
 * startPreview and release; it is null before the surface exists, after a failed open and after
 * release. attachPreview must be called first, because takePicture and the open-failure path use
 * the callback it stores.
 */
package com.ralsarex.huijia.util;

import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照：在 SurfaceView 上预览，按闪光灯模式拍照并保存到 photoDir
 */
public class CameraManager {

    // 照片目录
    public static String photoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/accident/";

    private Camera camera;
    private CameraCallback callback;
    /**
     * Defaults to auto and is remembered, so it can be applied when the camera opens later.
     */
    private String flashMode = Camera.Parameters.FLASH_MODE_AUTO;

    /**
     * 拍照结果
     */
    public interface CameraCallback {
        void onPictureTaken(String path);

        void onError(String msg);
    }

    /**
     * 预览界面创建后打开相机并开始预览
     */
    public void attachPreview(SurfaceView surfaceView, CameraCallback cameraCallback) {
        this.callback = cameraCallback;
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Opens the first back-facing camera; on a device without one it returns null
                    // and the next line throws, which lands in the catch.
                    camera = Camera.open();
                    camera.setPreviewDisplay(holder);
                    // Applied before startPreview so that a mode chosen before the surface existed
                    // takes effect.
                    applyFlashMode();
                    camera.startPreview();
                } catch (Exception e) {
                    if (camera != null) {
                        // Frees a camera that opened but failed in a later step, so the device
                        // camera is not left held.
                        camera.release();
                    }
                    camera = null;
                    callback.onError("无法打开相机");
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops and frees the camera when the surface goes away; it is opened again on the
                // next surfaceCreated.
                release();
            }
        });
    }

    /**
     * 闪光灯模式：auto / on / off
     */
    public void setMode(String mode) {
        flashMode = mode;
        // With no open camera the mode is only stored until the next open.
        applyFlashMode();
    }

    private void applyFlashMode() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // A camera with no flash, which gives a null list, or a mode it does not support, is
            // skipped without error and keeps its current setting.
            if (parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(flashMode)) {
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
            }
        }
    }

    public String newPhotoPath() {
        // Named by the current time in milliseconds, so two calls within the same millisecond
        // return the same path.
        return photoDir + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 拍照并保存到 path，结果回调 CameraCallback
     */
    public void takePicture(final String path) {
        if (camera == null) {
            callback.onError("相机不可用");
            return;
        }
        // Only the JPEG callback is given, so data holds compressed JPEG bytes ready to write.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                File file = new File(path);
                // The result of mkdirs is ignored; if the directory still does not exist,
                // FileOutputStream throws and onError reports it.
                file.getParentFile().mkdirs();
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    out.write(data);
                    callback.onPictureTaken(path);
                } catch (IOException e) {
                    callback.onError("照片保存失败");
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    public void startPreview() {
        if (camera != null) {
            // Needed after every takePicture, because the camera stops its preview once a picture
            // has been taken.
            camera.startPreview();
        }
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
