package com.ralsarex.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * Test access to the backend replacement (stubs/server): starts it when nothing answers on the
 * port this JVM's settings point at (and stops at exit only the server it started), and makes the
 * calls only a test may make: the SMS code a phone was sent, a worker's progress on a service
 * order, and marking an order paid.
 */
public final class Backend {

    private Backend() {
    }

    private static String port() {
        return System.getProperty("http.proxyPort", "18080");
    }

    /** Starts the server unless one answers already; its files go where the trust store setting points. */
    public static synchronized void start() {
        if (answers()) {
            return;
        }
        File dir = dir();
        ProcessBuilder pb = new ProcessBuilder("bash", "stubs/server/run.sh", "start").redirectErrorStream(true);
        pb.environment().put("SERVER_DIR", dir.getPath());
        pb.environment().put("SERVER_PORT", port());
        String said;
        try {
            Process run = pb.start();
            said = read(run.getInputStream());
            if (run.waitFor() != 0) {
                throw new IllegalStateException("stubs/server/run.sh start failed: " + said);
            }
            System.out.print(said);
            // run.sh starts one only when none answers; the one it started is ours to stop
            if (said.contains("server started")) {
                final String pid = new String(Files.readAllBytes(new File(dir, "server.pid").toPath()), "UTF-8").trim();
                Runtime.getRuntime().addShutdownHook(new Thread() {
                    @Override
                    public void run() {
                        try {
                            new ProcessBuilder("kill", pid).start().waitFor();
                        } catch (IOException | InterruptedException ignored) {
                        }
                    }
                });
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's directory (files, pid and server.log): where the trust store setting points. */
    public static File dir() {
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        return trustStore != null ? new File(trustStore).getAbsoluteFile().getParentFile() : new File("target/server");
    }

    private static boolean answers() {
        try {
            get("/__server/dir");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The SMS code the server last sent to this phone. */
    public static String smsCode(String phone) throws IOException {
        return field(get("/__test/sms?phone=" + phone), "code");
    }

    /** The picture code the server last issued. */
    public static String graphCode() throws IOException {
        return field(get("/__test/graphCode"), "code");
    }

    /** Marks an order paid, as a confirmed payment would. */
    public static void pay(String orderId) throws IOException {
        get("/__test/pay?orderId=" + orderId);
    }

    /** Moves a service order on as its worker would: status 20, 22, 23, 30, 40 or 50. */
    public static void advance(String orderId, String status) throws IOException {
        get("/__test/advance?orderId=" + orderId + "&status=" + status);
    }

    /** GET on the server itself (not through the proxy); the body, or IOException on an error status. */
    public static String get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + path)
                .openConnection(Proxy.NO_PROXY);
        c.setConnectTimeout(2000);
        c.setReadTimeout(5000);
        int status = c.getResponseCode();
        String body = read(status >= 400 ? c.getErrorStream() : c.getInputStream());
        if (status >= 400) {
            throw new IOException("HTTP " + status + " " + body);
        }
        return body;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; in != null && (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), Charset.forName("UTF-8"));
    }

    private static String field(String json, String name) {
        String key = "\"" + name + "\": \"";
        int i = json.indexOf(key);
        return i < 0 ? null : json.substring(i + key.length(), json.indexOf('"', i + key.length()));
    }
}
