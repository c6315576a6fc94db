/*
 * Checks for a new app version and takes the user through the update. update() requests the check
 * URL, the answer is parsed on the UI thread, and a dialog offers the new version. Accepting
 * downloads the APK into the app cache and opens the system installer. The activity, URL and
 * HttpManager are fixed at construction and shared by every step. "Latest version" and "check
 * failed" toasts appear only when forceCheck is true, while download start and failure are always
 * announced.
 */
package com.ralsarex.update_app.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.ralsarex.update_app.HttpManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * 检查新版本：有新版本时提示更新，确认后下载安装包并打开安装界面
 */
public class UpdateAppManager {

    private final Activity activity;
    private final String updateUrl;
    private final HttpManager httpManager;

    UpdateAppManager(Activity activity, String updateUrl, HttpManager httpManager) {
        this.activity = activity;
        this.updateUrl = updateUrl;
        this.httpManager = httpManager;
    }

    /**
     * @param forceCheck 用户主动检查：没有新版本或检查失败时也给出提示
     */
    public void update(final boolean forceCheck) {
        // No query parameters are sent, but an empty map is passed rather than null.
        httpManager.asyncGet(updateUrl, new HashMap<String, String>(), new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                // The dialog has to be built on the UI thread, so the raw answer is handed over to
                // it before parsing.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onVersionChecked(result, forceCheck);
                    }
                });
            }

            @Override
            public void onError(String error) {
                // A background check (forceCheck false) fails without any message.
                if (forceCheck) {
                    showToast("检查更新失败");
                }
            }
        });
    }

    private void onVersionChecked(String result, boolean forceCheck) {
        try {
            // A body that is not a JSON object lands in the catch and is treated like a failed
            // request.
            JSONObject json = new JSONObject(result);
            // update 为 Yes 表示有新版本
            if ("Yes".equals(json.optString("update"))) {
                showUpdateDialog(json.optString("new_version"), json.optString("update_log"),
                        json.optString("apk_file_url"), json.optBoolean("constraint"));
            } else if (forceCheck) {
                showToast("已是最新版本");
            }
        } catch (JSONException e) {
            if (forceCheck) {
                showToast("检查更新失败");
            }
        }
    }

    private void showUpdateDialog(String version, String log, final String apkUrl, boolean constraint) {
        // The check can answer after the user has left the page, and no dialog is shown on a
        // finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(log)
                // 强制更新时不能取消
                .setCancelable(!constraint)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(apkUrl);
                    }
                });
        // A forced update gets only the update button, so besides not being cancelable, the dialog
        // offers no way out.
        if (!constraint) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(String apkUrl) {
        // Every download targets the same path, cacheDir/update.apk.
        httpManager.download(apkUrl, activity.getCacheDir().getAbsolutePath(), "update.apk",
                new HttpManager.FileCallback() {
                    @Override
                    public void onBefore() {
                        showToast("正在下载新版本");
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public void onResponse(File file) {
                        // 打开系统安装界面：安装包在应用私有的缓存目录，Android 7.0 起经 FileProvider
                        // 授权安装程序读取，之前的版本让文件对其可读
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The authority must match a FileProvider declared as the package name
                            // plus ".fileprovider", and its paths must include the cache
                            // directory, or getUriForFile throws.
                            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        } else {
                            file.setReadable(true, false);
                            uri = Uri.fromFile(file);
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        // NEW_TASK lets the installer open as its own task, and the read grant
                        // lets it open the FileProvider content URI.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(String error) {
                        showToast("下载失败");
                    }
                });
    }

    /**
     * Posted with runOnUiThread because the HttpManager callbacks (onError, onBefore) call this
     * without switching threads.
     */
    private void showToast(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
