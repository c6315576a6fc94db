package com.ralsarex.huijia.api;

import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Logging in by SMS code through ApiClient's own Retrofit interfaces, then a call that needs the
 * session: it only answers the user when the cookie store kept the session cookie and the header
 * interceptor sent it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void logsInBySmsCodeAndKeepsTheSession() throws Exception {
        String phone = HuijiaSession.newPhone();
        User user = HuijiaSession.login(phone);
        assertEquals(phone, user.getPhone());
    }
}
