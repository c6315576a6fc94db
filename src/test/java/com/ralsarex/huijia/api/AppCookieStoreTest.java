/*
 * Checks AppCookieStore with the client's HeaderInterceptor and with direct calls. The first test
 * sends two requests to a local server, where only the first answer sets a cookie, so the cookie
 * on the second request must come from the store. The others seed or clear stored sessions to
 * check what survives a new run: a new cookie is added to a session saved earlier, and clearing
 * from a second store instance empties what the shared instance reports.
 */
package com.ralsarex.huijia.api;

import com.ralsarex.framework.storage.SharedPrefs;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The cookie store keeps the cookies a host sets and the client's header interceptor sends them
 * back to that host only, with the fixed client headers. Runs against an HTTP server started here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCookieStoreTest {

    @Test
    public void keepsCookiesPerHostAndSendsThemBackWithTheClientHeaders() throws Exception {
        // The server adds each request's headers here, so the test can read the second request
        // after the calls return.
        final List<Headers> requests = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.add(exchange.getRequestHeaders());
                // Only the first answer sets the cookie, so the second request can only carry it
                // if the store kept it.
                if (requests.size() == 1) {
                    exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=abc; Path=/; HttpOnly");
                }
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        // The server is stopped in finally, so a failing call does not leave its port bound.
        try {
            // The same way ApiClient joins them: the store as cookie jar, the header interceptor
            // on the network.
            OkHttpClient client = new OkHttpClient.Builder()
                    .proxy(Proxy.NO_PROXY)
                    .cookieJar(AppCookieStore.getInstance())
                    .addNetworkInterceptor(new ApiClient.HeaderInterceptor())
                    .build();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
            // Each response is closed, freeing its connection before the next call.
            client.newCall(new Request.Builder().url(url).build()).execute().close();
            client.newCall(new Request.Builder().url(url).build()).execute().close();
        } finally {
            server.stop(0);
        }

        // The stored cookie is kept as name=value followed by a semicolon; Path and HttpOnly are
        // dropped.
        assertEquals("JSESSIONID=abc;", AppCookieStore.getInstance().getCookieForHost("127.0.0.1"));
        // Cookies are stored per host: another name for the same machine gets "", not null.
        assertEquals("", AppCookieStore.getInstance().getCookieForHost("localhost"));
        Headers second = requests.get(1);
        assertEquals("JSESSIONID=abc;", second.getFirst("Cookie"));
        // The interceptor adds these fixed headers to every request, next to the cookie.
        assertEquals("true", second.getFirst("isMobile"));
        assertEquals("Android", second.getFirst("clientOS"));
        assertEquals("yulinjun", second.getFirst("appName"));
    }

    @Test
    public void aNewCookieAfterARestartKeepsTheStoredSession() {
        // the session the app saved on its last run
        SharedPrefs.saveString("m.cookies.example", "JSESSIONID=abc;");
        // The host is the key under which the saved string was written, so the store reads it as
        // that host's earlier session.
        HttpUrl url = HttpUrl.get("https://m.cookies.example/api");

        AppCookieStore.getInstance().saveFromResponse(url,
                Collections.singletonList(Cookie.parse(url, "connectid=7; Path=/")));

        String stored = AppCookieStore.getInstance().getCookieForHost("m.cookies.example");
        // Both cookies must be present, so saving a new one adds to the stored string instead of
        // replacing it.
        assertTrue(stored, stored.contains("JSESSIONID=abc;") && stored.contains("connectid=7;"));
    }

    @Test
    public void loggingOutAfterARestartClearsTheStoredSession() throws Exception {
        HttpUrl url = HttpUrl.get("https://m.logout.example/api");
        AppCookieStore.getInstance().saveFromResponse(url,
                Collections.singletonList(Cookie.parse(url, "JSESSIONID=abc; Path=/")));
        // the next run of the app starts with a new store and logs out
        Constructor<AppCookieStore> newRun = AppCookieStore.class.getDeclaredConstructor();
        // The constructor is not public, so access is opened by reflection to build a second store
        // instead of using the shared one.
        newRun.setAccessible(true);
        newRun.newInstance().clearAll();

        // Clearing through the second instance also empties what the shared instance reports, so
        // clearAll reaches the shared stored cookies.
        assertEquals("", AppCookieStore.getInstance().getCookieForHost("m.logout.example"));
    }
}
