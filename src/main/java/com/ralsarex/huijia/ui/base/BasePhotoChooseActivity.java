/*
 * Lets subclasses fill an ImageView with a photo picked from the gallery or taken with the camera.
 * choosePhoto or takePhoto records the target view. choosePhoto then starts the pick intent, and
 * takePhoto starts the camera helper once the camera permission is granted. onActivityResult turns
 * the result into a file path, decodes it once to report its width and height through
 * onImageReady, and shows it in the recorded view. Camera photos are also handed to PhotoUploader
 * before display.
 */
package com.ralsarex.huijia.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.lejia.pub.utils.TakePhotoUtiles;
import com.ralsarex.huijia.util.PhotoUploader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public abstract class BasePhotoChooseActivity extends HuijiaActivity {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;

    /**
     * Equal to REQUEST_PICK, so a gallery result matches the code that started it.
     */
    private static final int RESULT_PICK = REQUEST_PICK;
    private static final int RESULT_CAPTURE = 0;

    private Uri photoUri;
    /**
     * Written by choosePhoto and takePhoto and read in onActivityResult, so only the most recent
     * request's view receives the image.
     */
    private ImageView targetView;
    private PhotoUploader picUploader;

    public void choosePhoto(ImageView targetView) {
        this.targetView = targetView;
        launchIntent(REQUEST_PICK);
    }

    public void takePhoto(ImageView targetView) {
        this.targetView = targetView;

        RxPermissions.getInstance(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // A denied permission only shows a toast, and the camera is not started.
                        if (granted) {
                            TakePhotoUtiles.takePhoto(BasePhotoChooseActivity.this);
                        } else {
                            ToastUtils.show("缺少权限，请允许应用打开摄像头");
                        }
                    }
                });
    }

    private void launchIntent(int request) {
        Intent intent;
        boolean launchSuccess = true;

        switch (request) {
            case REQUEST_PICK:
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");

                // With no app to handle ACTION_PICK, a toast is shown instead of letting the
                // exception escape.
                try {
                    startActivityForResult(intent, request);
                } catch (ActivityNotFoundException e) {
                    launchSuccess = false;
                }
                break;
            case REQUEST_CAPTURE:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, RESULT_CAPTURE);
                break;
        }

        if (!launchSuccess) {
            ToastUtils.show(getString(R.string.no_app));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case RESULT_PICK:
                    path = getPathFromUri(data.getData());
                    // A null path means the content query returned no row, so nothing is decoded
                    // or shown.
                    if (path == null) {
                        return;
                    }
                    break;
                case TakePhotoUtiles.GET_PHOTO_FORM_CAMARA:
                    // 拍照返回
                    path = TakePhotoUtiles.getDefaultTempPath(this, 0);
                    picUploader = PhotoUploader.getInstance();
                    picUploader.handlePhoto(this, path);
                    break;
            }

            String tmpPath = new String(path);
            if (path.startsWith("file://")) {
                tmpPath = tmpPath.replace("file://", "");
            }
            Bitmap bitmap = BitmapFactory.decodeFile(tmpPath);
            // An undecodable file skips onImageReady but is still passed to showImage.
            if (bitmap != null) {
                onImageReady(path, targetView, bitmap.getWidth(), bitmap.getHeight());
            }
            showImage(path, targetView);
        }
    }

    public String getPathFromUri(Uri uri) {
        String path = null;
        String[] pojection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, pojection, null, null, null);
        if (cursor == null) {
            path = new String(uri.toString());
            if (path.startsWith("file://")) {
                path = path.replace("file://", "");
            }
        } else {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(column_index);
            }
            cursor.close();
        }

        return path;
    }

    /**
     * 获取图片宽高
     */
    public void onImageReady(String path, ImageView targetView, int width, int height) {

    }

    public void showImage(String path, ImageView imageView) {

        if (path.startsWith("/")) {
            path = "file://" + path;
        }

        ImageLoader.getInstance().displayImage(path, imageView);
    }

}
