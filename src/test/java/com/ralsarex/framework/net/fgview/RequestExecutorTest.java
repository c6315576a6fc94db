/*
 * Runs the request layer against a local HTTP server: each test builds a Request, hands it to
 * RequestExecutor or Action with a Recorder, and pumps the main looper until a callback arrives.
 * The server's handler copies the method, query, body, content type, token header and cookie of
 * every request into atomic fields, which the test reads after the callback. The path suffix
 * chooses the answer: /denied gets a 400 with a code and message, /garbled gets a 200 that is not
 * JSON, and any other path gets the name JSON plus a session cookie.
 */
package com.ralsarex.framework.net.fgview;

import android.os.Looper;

import com.ralsarex.framework.App;
import com.ralsarex.framework.net.exception.DataException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older program's request layer against a local HTTP server: the request as sent, the
 * parsed answer handed to the callback on the main thread, and each kind of failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RequestExecutorTest {

    /**
     * Set in startServer and stopped in stopServer, so each test gets its own server on a new
     * port.
     */
    private HttpServer server;
    private String base;
    /**
     * The handler writes these on the server's thread and the test reads them on its own;
     * AtomicReference makes the written value visible across threads. Each request overwrites the
     * previous one, so a test sees only the latest request.
     */
    private final AtomicReference<String> seenMethod = new AtomicReference<String>();
    private final AtomicReference<String> seenQuery = new AtomicReference<String>();
    private final AtomicReference<String> seenBody = new AtomicReference<String>();
    private final AtomicReference<String> seenContentType = new AtomicReference<String>();
    private final AtomicReference<String> seenHeader = new AtomicReference<String>();
    private final AtomicReference<String> seenCookie = new AtomicReference<String>();

    /** Parses {"name":...} into the name, as the app's parsers turn a body into a bean. */
    static class NameParser extends ResponseParser<String> {
        /**
         * Any failure is rethrown as DataException, whether the body is not JSON or the name key
         * is missing; unparseableBodyIsAParseError expects that to arrive as onParseError.
         */
        @Override
        public String parseResDate(String resData) throws DataException {
            try {
                return new JSONObject(resData).getString("name");
            } catch (Exception e) {
                throw new DataException("bad body");
            }
        }
    }

    /** Records which callback ran and with what, from RequestExecutor or from Action. */
    static class Recorder<T> implements RequestCallback<T>, OnResponseListener<T> {
        /**
         * The name of the last callback that ran; it stays null until one runs, which is what
         * awaitMain polls for.
         */
        String outcome;
        /**
         * Set only by onSuccess, so it stays null after a failure; the no-cache case relies on
         * that.
         */
        Response<T> response;
        RequestError error;
        Response.ErrorMsg errorMsg;
        int errorCode;
        boolean onMainThread;

        /**
         * Implements both listener interfaces, so one Recorder can be handed to
         * RequestExecutor.execute and to Action.execute.
         */
        public void onSuccess(Request<T> request, Response<T> response) {
            record("success");
            this.response = response;
        }

        public void onFailure(Request<T> request, RequestError error) {
            record("failure");
            this.error = error;
        }

        public void onParseError(Request<T> request) {
            record("parse");
        }

        public void onError(Request<T> request, int errorCode) {
            record("error");
            this.errorCode = errorCode;
        }

        public void onResponseFinished(Request<T> request, Response<T> response) {
            record("finished");
        }

        public void onResponseDataError(Request<T> request) {
            record("data");
        }

        public void onResponseConnectionError(Request<T> request, int errorCode) {
            record("connection");
            this.errorCode = errorCode;
        }

        public void onResponseFzzError(Request<T> request, Response.ErrorMsg errorMsg) {
            record("fzz");
            this.errorMsg = errorMsg;
        }

        /**
         * Also records whether the callback ran on the main looper's thread, so tests can check
         * that answers come back on the main thread.
         */
        private void record(String what) {
            outcome = what;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 makes the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                seenMethod.set(exchange.getRequestMethod());
                seenQuery.set(exchange.getRequestURI().getRawQuery());
                seenContentType.set(exchange.getRequestHeaders().getFirst("Content-Type"));
                seenHeader.set(exchange.getRequestHeaders().getFirst("token"));
                seenCookie.set(exchange.getRequestHeaders().getFirst("Cookie"));
                // The body is read before replying, for every path, so seenBody is set even for
                // GET requests, where it is empty.
                seenBody.set(read(exchange.getRequestBody()));
                String path = exchange.getRequestURI().getPath();
                // Only the end of the path is compared, so base + "/denied" and base + "/garbled"
                // select their answers and every other suffix gets the success answer.
                if (path.endsWith("/denied")) {
                    reply(exchange, 400, "{\"code\":\"1001\",\"message\":\"账号不存在\"}");
                } else if (path.endsWith("/garbled")) {
                    reply(exchange, 200, "not json");
                } else {
                    // Only the success answer sets the cookie; the first test checks that the next
                    // request sends it back.
                    exchange.getResponseHeaders().add("Set-Cookie", "SESSION=abc; Path=/");
                    reply(exchange, 200, "{\"name\":\"张三\"}");
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/user";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1, then decodes the bytes as UTF-8; an
     * empty body gives "".
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        // The length is the byte count, not the character count: the two-character name in the
        // success answer takes six bytes in UTF-8, so body.length() would give a wrong length.
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Waits at most 10 seconds. Each pass runs whatever was posted to the paused Robolectric main
     * looper, then sleeps 10 ms so the worker thread can finish the request.
     */
    private static void awaitMain(Recorder<?> recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (recorder.outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", recorder.outcome);
    }

    /**
     * A new executor for each call, so state that survives between calls, such as the session
     * cookie, cannot be held by one executor instance.
     */
    private RequestExecutor executor() {
        return new RequestExecutor(RuntimeEnvironment.getApplication());
    }

    @Test
    public void getSendsParamsHeadersAndSessionCookieAndHandsOnTheParsedAnswer() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "0");
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("token", "t1");
        Request<String> request = new Request<String>();
        request.setUrl(base + "/info");
        // The assertions below expect this request to arrive as a GET with its params in the query
        // string.
        request.setMethod(4);
        request.setParams(params);
        request.setHeaderMap(headers);
        request.setParser(new NameParser());

        Recorder<String> first = new Recorder<String>();
        // execute returns before the answer arrives; the callback only runs once awaitMain idles
        // the main looper.
        executor().execute(request, first);
        awaitMain(first);

        assertEquals("success", first.outcome);
        assertTrue(first.onMainThread);
        assertEquals("张三", first.response.getT());
        assertEquals(200, first.response.getResponseCode());
        assertEquals("{\"name\":\"张三\"}", first.response.getJson());
        assertEquals("GET", seenMethod.get());
        assertEquals("page=0", seenQuery.get());
        assertEquals("t1", seenHeader.get());

        // The same request is sent again through a new executor, so it can only carry the cookie
        // if the cookie from the first answer was kept.
        Recorder<String> second = new Recorder<String>();
        executor().execute(request, second);
        awaitMain(second);
        // Only name=value comes back; the Path attribute of the Set-Cookie header is not sent.
        assertEquals("SESSION=abc", seenCookie.get());
    }

    @Test
    public void postSendsTheJsonBody() throws Exception {
        Request<String> request = new Request<String>();
        request.setUrl(base + "/save");
        request.setMethod(1);
        // The test expects a request with body type 2 to send its body as-is with a JSON content
        // type.
        request.setBodyType(2);
        request.setBody("{\"a\":1}");

        Recorder<String> recorder = new Recorder<String>();
        executor().execute(request, recorder);
        awaitMain(recorder);

        assertEquals("POST", seenMethod.get());
        assertEquals("{\"a\":1}", seenBody.get());
        assertTrue(seenContentType.get().startsWith("application/json"));
        // no parser: the body itself is the result
        assertEquals("{\"name\":\"张三\"}", recorder.response.getData());
    }

    @Test
    public void platformErrorCarriesItsMessage() throws Exception {
        Request<String> request = new Request<String>();
        request.setUrl(base + "/denied");

        Recorder<String> recorder = new Recorder<String>();
        executor().execute(request, recorder);
        awaitMain(recorder);
        assertEquals("failure", recorder.outcome);
        assertEquals("账号不存在", recorder.error.getMessage());
        assertEquals("1001", recorder.error.getErrorMsg().getCode());
        assertEquals(400, recorder.error.getStatusCode());

        // The same 400 through Action comes out as onResponseFzzError carrying the parsed message,
        // not as onFailure.
        Recorder<String> done = new Recorder<String>();
        new Action(RuntimeEnvironment.getApplication()).execute(request, done);
        awaitMain(done);
        assertEquals("fzz", done.outcome);
        assertEquals("账号不存在", done.errorMsg.getMessage());
    }

    @Test
    public void unparseableBodyIsAParseError() throws Exception {
        Request<String> request = new Request<String>();
        request.setUrl(base + "/garbled");
        request.setParser(new NameParser());

        Recorder<String> recorder = new Recorder<String>();
        executor().execute(request, recorder);
        awaitMain(recorder);
        assertEquals("parse", recorder.outcome);
    }

    @Test
    public void connectionFailureAnswersFromTheCachedGetOrReportsTheError() throws Exception {
        Request<String> request = new Request<String>();
        // No method is set here, and the test expects this default request's answer to be served
        // from the cache once the server is down.
        request.setUrl(base + "/cached");
        request.setParser(new NameParser());
        Recorder<String> online = new Recorder<String>();
        executor().execute(request, online);
        awaitMain(online);

        // From here on every connection fails, so any success can only come from what the first
        // run stored.
        server.stop(0);

        Recorder<String> offline = new Recorder<String>();
        executor().execute(request, offline);
        awaitMain(offline);
        assertEquals("success", offline.outcome);
        assertEquals("张三", offline.response.getT());

        Recorder<String> noCache = new Recorder<String>();
        // Caching is turned off on this instance, so the same failure is reported with
        // RequestError.CONNECTION_FAILED and no response.
        RequestExecutor executor = executor();
        executor.setCacheEnabled(false);
        executor.execute(request, noCache);
        awaitMain(noCache);
        assertEquals("error", noCache.outcome);
        assertEquals(RequestError.CONNECTION_FAILED, noCache.errorCode);
        assertNull(noCache.response);

        // Action hands its screens the same error code, which they switch on
        Recorder<String> viaAction = new Recorder<String>();
        // A URL that was never fetched, so there is no stored answer and Action must report the
        // failure.
        request.setUrl(base + "/uncached");
        new Action(RuntimeEnvironment.getApplication()).execute(request, viaAction);
        awaitMain(viaAction);
        assertEquals("connection", viaAction.outcome);
        assertEquals(RequestError.CONNECTION_FAILED, viaAction.errorCode);
    }
}
