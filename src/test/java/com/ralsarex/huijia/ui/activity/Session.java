package com.ralsarex.huijia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.PortalApi;
import com.ralsarex.huijia.bean.CodeMessage;
import com.ralsarex.huijia.bean.LoginInfo;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.server.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 惠驾页面测试的准备工作：在后端替身（stubs/server）上用短信验证码登录一个新用户，
 * 按程序的方式打开页面，等待异步请求的结果。
 */
final class Session {

    private Session() {
    }

    /** 一个新的手机号 */
    static String newPhone() {
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** 用短信验证码登录一个新用户，并像登录页那样把用户交给应用 */
    static User login() throws Exception {
        return login(newPhone());
    }

    static User login(String phone) throws Exception {
        Backend.start();
        PortalApi portal = ApiClient.getInstance().getMainApi();
        assertEquals(200, portal.sendSmsCode(phone, "6", "").execute().code());
        CodeMessage ticket = portal.getLoginTicket().blockingFirst();
        LoginInfo info = new LoginInfo(phone, "");
        info.setLoginModeType("2");
        info.setLt(ticket.getVal());
        info.setCellphone(phone);
        info.setPhoneVeriCode(Backend.smsCode(phone));
        assertEquals("0000", portal.login(info).blockingFirst().getCode());
        User user = ApiClient.getInstance().getAppApi().loginAgain("client-1").execute().body();
        HuijiaApplication.getInstance().setUser(user);
        HuijiaApplication.getInstance().setUserVO(ApiClient.getInstance().getAppApi().getUser().execute().body());
        return user;
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** 打开页面并处理完它发出的主线程消息 */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, intent(screen));
    }

    /** 点击，并处理完主线程消息（ButterKnife 的防连点要等下一条消息才放开下一次点击） */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 处理主线程消息，直到条件成立（网络回调经主线程送达） */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** 视图树中第一个该类型的视图 */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
