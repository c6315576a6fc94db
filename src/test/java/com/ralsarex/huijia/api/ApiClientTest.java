package com.ralsarex.huijia.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsarex.huijia.bean.CodeMessage;
import com.ralsarex.huijia.bean.LoginInfo;
import com.ralsarex.huijia.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.Proxy;
import java.net.URL;
import java.util.Random;

import static org.junit.Assert.assertEquals;

/**
 * Logging in by SMS code through ApiClient's own Retrofit interfaces, then a call that needs the
 * session: it only succeeds when the cookie store kept the session cookie and the header
 * interceptor sent it.
 * Needs the backend replacement (stubs/server, see its run.sh) and its JVM settings (HB_JAVA_OPTS,
 * surefire's argLine).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void logsInBySmsCodeAndKeepsTheSession() throws Exception {
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        PortalApi portal = ApiClient.getInstance().getMainApi();

        assertEquals(200, portal.sendSmsCode(phone, "6", "").execute().code());
        CodeMessage ticket = portal.getLoginTicket().blockingFirst();
        LoginInfo loginInfo = new LoginInfo(phone, "");
        loginInfo.setLoginModeType("2");
        loginInfo.setLt(ticket.getVal());
        loginInfo.setCellphone(phone);
        loginInfo.setPhoneVeriCode(sentSmsCode(phone));

        assertEquals("0000", portal.login(loginInfo).blockingFirst().getCode());
        User user = ApiClient.getInstance().getAppApi().loginAgain("client-1").execute().body();
        assertEquals(phone, user.getPhone());
    }

    /** The code the server sent, read from its test-only call. */
    private static String sentSmsCode(String phone) throws Exception {
        URL url = new URL("http://127.0.0.1:18080/__test/sms?phone=" + phone);
        JsonObject json = new JsonParser().parse(new InputStreamReader(
                url.openConnection(Proxy.NO_PROXY).getInputStream(), "UTF-8")).getAsJsonObject();
        return json.get("code").getAsString();
    }
}
