package com.ralsarex.huijia.api;

import android.app.Activity;
import android.content.Intent;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.smxc.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The error envelope: a 400/401 answer carries {"code","message"}, which ApiCallback shows, or,
 * for an expired session (010006), answers by logging out and opening the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    private static Response<Empty> error(int status, String json) {
        return Response.error(status, ResponseBody.create(MediaType.parse("application/json"), json));
    }

    // The screen that made the request.
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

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
        callback().onResponse(null, error(400, "{\"code\":\"2002\",\"message\":\"验证码错误或已过期\"}"));

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsAFormatErrorForAnErrorPageThatIsNotJson() {
        callback().onResponse(null, error(400, "<html><body>400 Bad Request</body></html>"));

        assertEquals("接口返回 400 数据格式异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logsOutWhenTheSessionHasExpired() {
        HuijiaApplication.getInstance().setUser(new User());

        callback().onResponse(null, error(401, "{\"code\":\"010006\",\"message\":\"登录已失效，请重新登录\"}"));

        assertNull(HuijiaApplication.getInstance().getCurrentUser());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
