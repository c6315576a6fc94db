package com.ralsarex.server;

import static org.junit.Assert.assertEquals;

import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.HttpDns;
import com.ralsarex.huijia.api.PortalApi;
import com.ralsarex.huijia.bean.LoginInfo;
import com.ralsarex.huijia.bean.UserVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Needs the backend replacement (stubs/server): the app's own clients reach it through the
 * build's host setting, the https hosts under its certificate and the fixed IPs alike.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendWiringTest {

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void logsInByCodeAndKeepsTheSessionThroughTheAppsClients() throws Exception {
        String phone = String.format("137%08d", System.currentTimeMillis() % 100000000L);
        PortalApi portal = ApiClient.getInstance().getMainApi();
        assertEquals(200, portal.sendSmsCode(phone, "6", "").execute().code());
        String token = portal.validateSmsCode(phone, "6", Backend.smsCode(phone), "1", "0")
                .execute().body().get("newVerifyCode").getAsString();

        LoginInfo info = new LoginInfo(phone, "");
        info.setLoginModeType("2");
        info.setLt(portal.getLoginTicket().blockingFirst().getVal());
        info.setCellphone(phone);
        info.setPhoneVeriCode(token);
        assertEquals("0000", portal.login(info).blockingFirst().getCode());

        // the session cookie the log-in set comes back on the next call
        UserVO user = ApiClient.getInstance().getAppApi().getUser().execute().body();
        assertEquals(phone, user.getPhone());
    }

    @Test
    public void httpDnsAtItsFixedAddressAnswersThisMachine() {
        assertEquals("127.0.0.1", HttpDns.getInstance().lookupHttpDnsIp("m.roadly.example"));
    }
}
