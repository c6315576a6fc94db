/*
 * Logs a new user in on the test backend the way the login screen does: start the backend, request
 * an SMS code, fetch a login ticket, log in with the code read back from the backend, then fetch
 * the user and store it in the application. The steps must run in this order, since the code and
 * ticket are needed by the login call, and loginAgain and getUser only answer after a successful
 * login.
 */
package com.ralsarex.huijia;

import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.PortalApi;
import com.ralsarex.huijia.bean.LoginInfo;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.server.Backend;

import java.util.Random;

import static org.junit.Assert.assertEquals;

/**
 * 惠驾测试的准备：在后端替身（stubs/server）上用短信验证码登录一个新用户（同登录页的请求），
 * 并像登录页那样把用户交给应用。
 */
public final class HuijiaSession {

    /**
     * Only static helpers, so instances are not allowed.
     */
    private HuijiaSession() {
    }

    /** 一个新的手机号 */
    public static String newPhone() {
        // "137" followed by a zero-padded number from 0 to 99999999 always gives 11 digits: 42
        // gives "13700000042".
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    /**
     * Logs in with a new random number; use login(phone) to reuse a known number.
     */
    public static User login() throws Exception {
        return login(newPhone());
    }

    /** 用短信验证码登录（未注册的号码随之注册） */
    public static User login(String phone) throws Exception {
        // Started before any call, since every request below goes to this backend.
        Backend.start();
        PortalApi portal = ApiClient.getInstance().getMainApi();
        // Requesting a code makes the backend generate one, which Backend.smsCode reads back
        // below.
        assertEquals(200, portal.sendSmsCode(phone, "6", "").execute().code());
        LoginInfo info = new LoginInfo(phone, "");
        info.setLoginModeType("2");
        // The login ticket is fetched from the portal and set on the login info before login is
        // called.
        info.setLt(portal.getLoginTicket().blockingFirst().getVal());
        info.setCellphone(phone);
        info.setPhoneVeriCode(Backend.smsCode(phone));
        // The login answers "0000" on success; any other code fails the setup.
        assertEquals("0000", portal.login(info).blockingFirst().getCode());
        // loginAgain and getUser go through the app interface and rely on the session the portal
        // login just opened.
        User user = ApiClient.getInstance().getAppApi().loginAgain("client-1").execute().body();
        // Stores the user and its view object in the application, as the login screen does, so
        // tests that follow see a logged-in user.
        HuijiaApplication.getInstance().setUser(user);
        HuijiaApplication.getInstance().setUserVO(ApiClient.getInstance().getAppApi().getUser().execute().body());
        return user;
    }
}
