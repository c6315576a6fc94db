package com.ralsarex.server;

import static org.junit.Assert.assertEquals;

import com.ralsarex.huijia.api.HttpDns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Needs the backend replacement (stubs/server): the build's host setting sends the calls the code
 * makes to a fixed IP address (here the HTTP DNS at 119.29.29.29) to it as well.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendWiringTest {

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void httpDnsAtItsFixedAddressAnswersThisMachine() {
        assertEquals("127.0.0.1", HttpDns.getInstance().lookupHttpDnsIp("m.roadly.example"));
    }
}
