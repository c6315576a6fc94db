/*
 * A short-lived activity that shows only a bottom sheet with two choices, gallery or camera, and
 * returns the chosen image's file path to its caller. Each button requests permissions through
 * RxPermissions and then starts a picker or camera intent. The result arrives in onActivityResult,
 * which turns imageUri into a path, puts it in the "data" extra of the result and dismisses the
 * sheet. Dismissing the sheet finishes the activity, so cancelling and completing both end the
 * page. imageUri is shared: the camera button sets it before launching, and onActivityResult reads
 * it afterwards.
 */
package com.ralsarex.huijia.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.ui.dialog.BottomDialog;
import com.ralsarex.huijia.ui.dialog.LoadingDialog;

import java.io.File;

/**
 * 选择照片的页面。
 */

public class ImageSelectActivity extends AppCompatActivity {
    /**
     * Public request code for callers that start this page; it is not used inside this class.
     */
    public static final int REQUEST_CODE_SELECT = 9881;
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_CAPTURE_IMAGE = 2;
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    private LoadingDialog loadingDialog;
    private BottomDialog dialog;
    /**
     * For a capture this is set before the camera starts, so onActivityResult knows where the
     * photo was written; for a pick it is replaced by the returned data URI.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        dialog = new BottomDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Finishing on dismiss ties the activity's lifetime to the sheet: both backing out
                // of the sheet and the dismiss in onActivityResult close the page.
                finish();
            }
        });
        dialog.addButton("相册选择", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                // On denial, the toast appears only when the system would not show
                                // a rationale for the permission, which includes the case where
                                // further prompts were blocked.
                                if (granted) {
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    try {
                                        // After the toast below, the sheet stays open, so the
                                        // other option can still be tried.
                                        startActivityForResult(intent, REQUEST_PICK_IMAGE);
                                    } catch (android.content.ActivityNotFoundException ex) {
                                        AndroidUtils.showToast("没有打开程序的应用");//没有应用能解决这个Intent时就会在这里抛出异常
                                    }
                                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(ImageSelectActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    AndroidUtils.showToast("应用未被授予读取SD卡权限");
                                }
                            }
                        });
            }
        });

        dialog.addButton("拍照", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // granted is true only when both permissions are granted, but the rationale check
                // below looks only at CAMERA.
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // The file name is a millisecond timestamp with .jpg, in the
                                    // external storage root; nothing creates the file here,
                                    // because the camera app writes to it.
                                    imageUri = Uri.fromFile(createImageFile());
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    }
                                    try {
                                        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                                    } catch (ActivityNotFoundException ex) {
                                        AndroidUtils.showToast("没有打开程序的应用");
                                    }
                                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(ImageSelectActivity.this, Manifest.permission.CAMERA)) {
                                    AndroidUtils.showToast("应用未被授予开启摄像头权限");
                                }
                            }
                        });
            }
        });


        // Showing the sheet is posted to the main looper, so it runs after onCreate returns. When
        // the sheet is a Dialog it is handed to VdsAgent.showDialog instead of show().
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                BottomDialog dialog = ImageSelectActivity.this.dialog;
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                        VdsAgent.showDialog((Dialog) dialog);
                    }
            }
        });
    }

    private File createImageFile() {
        return new File(Environment.getExternalStorageDirectory().toString() + File.separator + System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK goes straight to the dismiss, so nothing is set as the result
        // here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    imageUri = data.getData();
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    try {
                        // Copies the captured photo into the media store; any failure is only
                        // printed, and the capture path is still returned below.
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                imageUri.getPath(), "", "");
                        // 最后通知图库更新
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // From KitKat on, the scan broadcast targets the single file; older
                            // versions get the media-mounted broadcast with the same URI.
                            Intent scanIntent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanIntent.setData(imageUri);
                            this.sendBroadcast(scanIntent);
                        } else {
                            this.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_MOUNTED,
                                    imageUri));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // A result is set only when a URI with a non-empty path exists; otherwise the caller
            // gets whatever result was already set, which by default is canceled.
            if (imageUri != null && !TextUtils.isEmpty(imageUri.getPath())) {
                Intent intent = new Intent();
                String path = getRealPathFromUri(this, imageUri);
                intent.putExtra("data", path);
                Logger.log("---path----" + path);
                setResult(RESULT_OK, intent);
            }
        }
        // Dismissing fires the listener that finishes the activity, which delivers the result set
        // above.
        dialog.dismiss();
    }

    public String getRealPathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (uri != null) {
            final String scheme = uri.getScheme();
            if (scheme == null)
                filePath = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                filePath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            filePath = cursor.getString(index);
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
            }
        }
        return filePath;
    }
}
