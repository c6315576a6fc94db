/*
 * Drives ApiCallback and DownloadCallback by calling their onResponse directly with hand-built
 * responses, then reads the result from Robolectric's shadows: the latest toast, the current user,
 * and the next activity the screen started. The update test stubs HttpManager so that the version
 * check and the download answer at once; it clicks the dialog's positive button and runs the main
 * looper before checking the install intent.
 */
package com.ralsarex.huijia.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.smxc.ui.activity.LoginActivity;
import com.ralsarex.update_app.HttpManager;
import com.ralsarex.update_app.manager.UpdateAppBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The error envelope: a 400/401 answer carries {"code","message"}, which ApiCallback shows, or,
 * for an expired session (010006), answers by logging out and opening the log-in screen.
 * DownloadCallback answers a download that brings no file through onFailure; a downloaded update
 * reaches the installer through a content URI it may read.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    /**
     * Builds a Retrofit error response with the given status and a JSON body, the shape
     * ApiCallback reads its code and message from.
     */
    private static Response<Empty> error(int status, String json) {
        return Response.error(status, ResponseBody.create(MediaType.parse("application/json"), json));
    }

    // The screen that made the request.
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * onSuccess throws, so any error answer that reached it would fail the test instead of passing
     * unnoticed.
     */
    private ApiCallback<Empty> callback() {
        return new ApiCallback<Empty>(screen, false) {
            @Override
            public void onSuccess(Empty empty) {
                throw new AssertionError("an error answer reached onSuccess");
            }
        };
    }

    @Test
    public void showsTheMessageOfAnErrorAnswer() {
        // The call is null; only the response is used to show the message.
        callback().onResponse(null, error(400, "{\"code\":\"2002\",\"message\":\"验证码错误或已过期\"}"));

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsAFormatErrorForAnErrorPageThatIsNotJson() {
        callback().onResponse(null, error(400, "<html><body>400 Bad Request</body></html>"));

        // A body that is not JSON is reported with its status code instead of a parsed message.
        assertEquals("接口返回 400 数据格式异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logsOutWhenTheSessionHasExpired() {
        // A user is set first, so the null read below shows that the expired session cleared it.
        HuijiaApplication.getInstance().setUser(new User());

        callback().onResponse(null, error(401, "{\"code\":\"010006\",\"message\":\"登录已失效，请重新登录\"}"));

        assertNull(HuijiaApplication.getInstance().getCurrentUser());
        // The log-in screen is started from the screen that made the request.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    // What a download told its caller.
    private final List<String> told = new ArrayList<>();

    /**
     * Builds an OkHttp response with the given status and a three-byte body and passes it straight
     * to onResponse; the overrides record which outcome was reported in told.
     */
    private void download(File dir, int status) {
        new DownloadCallback(dir.getPath(), "update.apk") {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                told.add("failed");
            }

            @Override
            public void onDownloaded(File file) {
                told.add("downloaded");
            }
        }.onResponse(null, new okhttp3.Response.Builder().code(status).message("").protocol(Protocol.HTTP_1_1)
                .request(new okhttp3.Request.Builder().url("https://m.roadly.example/update.apk").build())
                .body(ResponseBody.create(null, "apk")).build());
    }

    @Test
    public void aDownloadAnsweredWithAnErrorStatusFails() {
        // A 404 is reported only as a failure, and onDownloaded is never called.
        download(screen.getCacheDir(), 404);

        assertEquals(Collections.singletonList("failed"), told);
    }

    @Test
    public void aDownloadThatCannotBeSavedFails() throws IOException {
        // A plain file stands where the download folder should be, so saving update.apk inside it
        // fails even with status 200.
        File notADirectory = new File(screen.getCacheDir(), "full");
        notADirectory.createNewFile();
        download(notADirectory, 200);

        assertEquals(Collections.singletonList("failed"), told);
    }

    @Test
    public void theInstallerGetsTheDownloadedUpdateThroughAGrantedContentUri() {
        final File apk = new File(screen.getCacheDir(), "update.apk");
        // The stub answers the version check with an update and answers any download with the apk
        // file at once, so the whole flow runs without a network.
        new UpdateAppBuilder().setActivity(screen).setUpdateUrl("https://m.example/version").setHttpManager(new HttpManager() {
            public void asyncGet(String url, Map<String, String> params, Callback callback) {
                callback.onResponse("{\"update\":\"Yes\",\"new_version\":\"3.4.0\",\"apk_file_url\":\"https://m.example/a.apk\"}");
            }

            public void asyncPost(String url, Map<String, String> params, Callback callback) {
            }

            public void download(String url, String filePath, String fileName, FileCallback callback) {
                callback.onResponse(apk);
            }
        }).build().update(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The install intent is posted to the main looper, so it must be run before the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals("content", install.getData().getScheme());
        // The intent must carry the read-permission flag, or the installer could not open the
        // content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
