/*
 * Runs a Request in the background and reports back on the main thread. start shows an optional
 * loading dialog, runs the start hooks, and hands perform to the FGNetwork executor. perform
 * checks connectivity, prepares the request, tries exchange over HttpURLConnection with retries,
 * and reads or writes the GET cache. The resulting Outcome is posted to the main thread, where the
 * dialog closes, a cancelled request stops, failures are logged and toasted, and the listeners and
 * the Delivery are told in turn. The public execute overloads differ only in how their Delivery
 * maps an Outcome onto a callback style.
 */
package com.ralsarex.framework.net.fgview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralsarex.app.R;
import com.ralsarex.framework.dialog.LoadingDialog;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.network.Cookie;
import com.ralsarex.framework.net.network.FGNetwork;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.util.NetworkUtils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 请求执行器：在后台线程发出请求、解析响应，在主线程回调；
 * 按设置显示加载提示框，失败时提示用户。GET请求的响应会缓存，连接失败时用缓存作答。
 */
public class RequestExecutor {

    /**
     * 只关心结果的回调
     */
    public interface IRequestCallback<T> {

        void onSuccess(T result);

        /**
         * @param code 平台返回的错误码，没有时为失败类型（见 {@link RequestError}）
         */
        void onFailure(String code, String msg);
    }

    /**
     * 取原始HTTP响应的回调，按需覆盖
     */
    public static class RequestCallbackAdapter {

        public void onSuccess(RequestExecutor requestExecutor, HttpResponse response) {
        }

        /**
         * @param httpResponse 未收到响应时为null
         */
        public void onFailure(RequestExecutor requestExecutor, HttpResponse httpResponse, Exception exception) {
        }
    }

    /**
     * A 15 s connect timeout and a 30 s read timeout, applied to each attempt separately.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    /**
     * Cache keys are this prefix plus the full prepared URL, query included, so different
     * parameters get separate entries.
     */
    private static final String CACHE_PREFIX = "fgview_";

    /**
     * Shared main-looper handler for delivering results and upload progress.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected final Context context;
    private boolean showProgress = true;
    private boolean showError = true;
    private boolean cancelable = true;
    private boolean cacheEnabled = true;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Executor-wide listener, held raw so one listener can observe requests of any result type; it
     * hears every start, cancel and result alongside the per-call callback.
     */
    private RequestListener<Object> requestListener;
    private ProgressListener progressListener;

    public RequestExecutor(Context context) {
        this.context = context;
    }

    // ------------------------------------------------------------ 设置

    /**
     * 是否显示加载提示框，默认显示
     */
    public void setShowProgress(boolean show) {
        this.showProgress = show;
    }

    public void setShowLoading(boolean show) {
        setShowProgress(show);
    }

    public void setShowDialog(boolean show) {
        setShowProgress(show);
    }

    public void setShowLoadingDialog(boolean show) {
        setShowProgress(show);
    }

    /**
     * 失败时是否提示用户，默认提示
     */
    public void setShowError(boolean show) {
        this.showError = show;
    }

    public void setShowToast(boolean show) {
        setShowError(show);
    }

    public void setShowErrorToast(boolean show) {
        setShowError(show);
    }

    public void setShowMessage(boolean show) {
        setShowError(show);
    }

    public void setShowPrompt(boolean show) {
        setShowError(show);
    }

    public void setShowErrorMessage(boolean show) {
        setShowError(show);
    }

    /**
     * 加载提示框能否被用户取消，默认可以；取消后不再回调结果
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * 是否缓存GET响应、在连接失败时用缓存作答，默认是
     */
    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    /**
     * 除回调外，另行收到请求过程的监听
     */
    @SuppressWarnings("unchecked")
    public void setRequestListener(RequestListener listener) {
        this.requestListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setProgressHandler(ProgressHandler handler) {
        setProgressListener(handler);
    }

    // ------------------------------------------------------------ 执行

    public <T> void execute(Request<T> request, RequestCallback<T> callback) {
        execute(request, callback, null);
    }

    /**
     * @param loadingText 加载提示框的文字，null时为默认文字
     */
    public <T> void execute(Request<T> request, final RequestCallback<T> callback, String loadingText) {
        // Exactly one callback method runs per delivered result, checked in this order: success,
        // parse error, a platform error message wrapped in a RequestError, and otherwise onError
        // with the failure type. That last case includes server errors whose body had no message.
        start(request, loadingText, new Delivery<T>() {
            @Override
            void deliver(Request<T> request, Outcome<T> outcome) {
                if (outcome.isSuccess()) {
                    callback.onSuccess(request, outcome.response);
                } else if (outcome.code == RequestError.PARSE_ERROR) {
                    callback.onParseError(request);
                } else if (outcome.errorMsg != null) {
                    callback.onFailure(request, outcome.toError(context));
                } else {
                    callback.onError(request, outcome.code);
                }
            }
        });
    }

    public <T> void executeWithLoading(Request<T> request, RequestCallback<T> callback, String loadingText) {
        execute(request, callback, loadingText);
    }

    public <T> void execute(Request<T> request, RequestListener<T> listener) {
        executeWithProgress(request, listener, null);
    }

    public <T> void executeWithProgress(Request<T> request, final RequestListener<T> listener, String loadingText) {
        start(request, loadingText, new Delivery<T>() {
            @Override
            void onStart(Request<T> request) {
                listener.onStart(request);
            }

            @Override
            void deliver(Request<T> request, Outcome<T> outcome) {
                // This listener also gets start and cancel events through the Delivery hooks, on
                // top of the result.
                notifyListener(listener, request, outcome);
            }

            @Override
            void onCancelled(Request<T> request) {
                listener.onCancelled(request);
            }
        });
    }

    public <T> void execute(Request<T> request, final IRequestCallback<T> callback) {
        start(request, null, new Delivery<T>() {
            @Override
            void deliver(Request<T> request, Outcome<T> outcome) {
                if (outcome.isSuccess()) {
                    // Success passes only the parsed data; failure passes the platform code or the
                    // failure type as text, such as "9003" for a failed connection.
                    callback.onSuccess(outcome.response.getData());
                } else {
                    callback.onFailure(outcome.errorCode(), outcome.message(context));
                }
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(Request request, final OnDataListener listener) {
        start(request, null, new Delivery() {
            @Override
            void deliver(Request request, Outcome outcome) {
                if (outcome.isSuccess()) {
                    // A successful result is wrapped with code 0 and the response message; a
                    // failure passes the Request itself as the first argument.
                    listener.onSuccess(new BaseVO(0, outcome.response.getMessage(), outcome.response.getData()));
                } else {
                    listener.onFailure(request, outcome.errorCode(), outcome.message(context));
                }
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(Request request, final RequestCallbackAdapter adapter) {
        start(request, null, new Delivery() {
            @Override
            void deliver(Request request, Outcome outcome) {
                // Built before branching so both paths get the same response; it is null when no
                // HTTP reply arrived, as with no network.
                HttpResponse httpResponse = outcome.toHttpResponse();
                if (outcome.isSuccess()) {
                    adapter.onSuccess(RequestExecutor.this, httpResponse);
                } else {
                    // Gives the recorded exception, or a synthetic IOException describing the HTTP
                    // status when the failure came from a reply.
                    adapter.onFailure(RequestExecutor.this, httpResponse, outcome.exception());
                }
            }
        });
    }

    // ------------------------------------------------------------ 过程

    /**
     * 结果的分发方式，均在主线程调用
     */
    abstract static class Delivery<T> {
        /**
         * The hooks default to no-ops and only deliver must be supplied; onStart runs
         * synchronously inside start, before the background work is queued.
         */
        void onStart(Request<T> request) {
        }

        abstract void deliver(Request<T> request, Outcome<T> outcome);

        void onCancelled(Request<T> request) {
        }
    }

    <T> void start(final Request<T> request, String loadingText, final Delivery<T> delivery) {
        // Shared between the dialog's cancel callback and the result task. Once set, the result is
        // dropped, but the background request is not stopped; it still runs to completion,
        // including any cache write.
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        // May be null when no dialog should be shown, in which case the cancel callback can never
        // fire.
        final LoadingDialog dialog = showLoading(loadingText, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled.set(true);
                if (cancelListener != null) {
                    cancelListener.onCancel(d);
                }
                delivery.onCancelled(request);
                if (requestListener != null) {
                    requestListener.onCancelled(asObject(request));
                }
            }
        });
        // The start hooks run before the work is queued, so they precede any result callback.
        delivery.onStart(request);
        if (requestListener != null) {
            requestListener.onStart(asObject(request));
        }
        FGNetwork.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on an FGNetwork worker thread; perform reports network and HTTP failures as
                // an Outcome instead of throwing, and the result is then posted back.
                final Outcome<T> outcome = perform(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is closed before the cancel check, so it never stays up after
                        // the work ends.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (cancelled.get()) {
                            return;
                        }
                        // Failures are logged and, when enabled, toasted before any listener or
                        // callback sees them.
                        if (!outcome.isSuccess()) {
                            Logger.e("RequestExecutor", request.methodName() + " " + request.getUrl()
                                    + " failed: " + outcome.code + " " + outcome.message(context));
                            if (showError) {
                                showErrorMessage(outcome.message(context));
                            }
                        }
                        if (requestListener != null) {
                            notifyListener(requestListener, asObject(request), asObject(outcome));
                        }
                        // The request's own error listener hears only failures; the delivery runs
                        // last, after every other listener.
                        RequestListener<T> errorListener = request.getErrorListener();
                        if (errorListener != null && !outcome.isSuccess()) {
                            notifyListener(errorListener, request, outcome);
                        }
                        delivery.deliver(request, outcome);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <X> X asObject(Object value) {
        // Unchecked cast that lets typed requests and outcomes reach the raw, Object-typed
        // listener.
        return (X) value;
    }

    static <T> void notifyListener(RequestListener<T> listener, Request<T> request, Outcome<T> outcome) {
        // A status code is reported only when a reply arrived. For example, a 404 whose body lacks
        // a message gives onStatusCode 404, then onError with a null message. A parse failure on a
        // 200 gives onStatusCode 200, then onFailure with the parse code.
        if (outcome.statusCode > 0) {
            listener.onStatusCode(request, outcome.statusCode);
        }
        if (outcome.isSuccess()) {
            // Success notifies both onSuccess and onResponse, in that order.
            listener.onSuccess(request, outcome.response);
            listener.onResponse(request, outcome.response);
        } else if (outcome.errorMsg != null || outcome.code == RequestError.SERVER_ERROR) {
            listener.onError(request, outcome.toError(null));
        } else {
            listener.onFailure(request, outcome.code);
        }
    }

    LoadingDialog showLoading(String loadingText, DialogInterface.OnCancelListener onCancel) {
        // No dialog without the setting and a live Activity; callers treat the null return as
        // meaning no dialog.
        if (!showProgress || !(context instanceof Activity) || !AndroidUtils.isActivityValid((Activity) context)) {
            return null;
        }
        LoadingDialog dialog = new LoadingDialog(context);
        // An empty or null text falls back to the default loading string.
        dialog.setMessage(TextUtils.isEmpty(loadingText) ? context.getString(R.string.fg_loading) : loadingText);
        dialog.setCancelable(cancelable);
        dialog.setCallback(onCancel);
        dialog.show();
        return dialog;
    }

    void showErrorMessage(String message) {
        // Non-Activity contexts, such as the application context, still show the toast; only an
        // Activity that is no longer valid suppresses it.
        if (context instanceof Activity && !AndroidUtils.isActivityValid((Activity) context)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在后台线程完成一次请求
     */
    <T> Outcome<T> perform(Request<T> request) {
        // Connectivity is checked before the request is touched, so this failure has status 0 and
        // no exception.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return Outcome.failure(RequestError.NETWORK_UNAVAILABLE, 0, null, null);
        }
        URL url;
        try {
            // Prepared anew on every run, so setter changes made since the last run take effect; a
            // null URL ends up as INVALID_REQUEST through either catch.
            request.prepare();
            url = new URL(request.getPreparedUrl());
        } catch (MalformedURLException e) {
            return Outcome.failure(RequestError.INVALID_REQUEST, 0, null, e);
        } catch (RuntimeException e) {
            return Outcome.failure(RequestError.INVALID_REQUEST, 0, null, e);
        }
        // Only GET responses are cached or served from cache.
        boolean cacheable = cacheEnabled && request.getMethod() == Request.METHOD_GET;
        int priority = Thread.currentThread().getPriority();
        // The thread priority is set for this request and restored in finally, so the thread
        // doesn't keep it for later work.
        Thread.currentThread().setPriority(request.getPriority());
        try {
            IOException lastError = null;
            // Makes up to retryTimes plus one attempts, so 2 gives three tries. Only an
            // IOException leads to a retry, so any HTTP reply, even a 500, returns at once. A
            // negative count makes no attempt at all.
            for (int attempt = 0; attempt <= request.getRetryTimes(); attempt++) {
                try {
                    Outcome<T> outcome = exchange(url, request);
                    // Caches only responses that parsed successfully, storing the decoded text
                    // under the prefixed URL.
                    if (cacheable && outcome.isSuccess()) {
                        CacheManager.getInstance().put(CACHE_PREFIX + url, outcome.body);
                    }
                    return outcome;
                } catch (IOException e) {
                    lastError = e;
                }
            }
            // After every attempt has failed, a cached GET body is parsed as if it were a fresh
            // 200 OK. Headers stay null, and if the cached text no longer parses the result is a
            // parse error.
            if (cacheable) {
                String cached = CacheManager.getInstance().getString(CACHE_PREFIX + url);
                if (cached != null) {
                    Outcome<T> outcome = Outcome.parse(request, 200, "OK", cached);
                    outcome.raw = cached.getBytes(Charset.forName("UTF-8"));
                    return outcome;
                }
            }
            // lastError is the exception from the last attempt, or null when no attempt ran.
            return Outcome.failure(RequestError.CONNECTION_FAILED, 0, null, lastError);
        } finally {
            Thread.currentThread().setPriority(priority);
        }
    }

    private <T> Outcome<T> exchange(URL url, Request<T> request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            // HttpURLConnection's own caching is off; caching goes through CacheManager instead.
            conn.setUseCaches(false);
            conn.setRequestMethod(request.methodName());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Accept and Cookie are added only when the request's headers didn't set them, so
            // explicit headers take precedence.
            if (request.accept() != null && conn.getRequestProperty("Accept") == null) {
                conn.setRequestProperty("Accept", request.accept());
            }
            String cookie = FGNetwork.cookieHeader();
            if (cookie != null && conn.getRequestProperty("Cookie") == null) {
                conn.setRequestProperty("Cookie", cookie);
            }
            byte[] body = request.getPreparedBody();
            // A body is sent in fixed-length streaming mode with a Content-Length header instead
            // of being buffered; without a body nothing is written.
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", request.getPreparedContentType());
                conn.setFixedLengthStreamingMode(body.length);
                writeBody(conn.getOutputStream(), body);
            }
            // Reading the status sends the request and waits for the reply.
            int status = conn.getResponseCode();
            for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                // Header keys can be null for the status line, which this literal-first comparison
                // tolerates; each Set-Cookie value is stored, for 4xx and 5xx replies too.
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                    for (String value : header.getValue()) {
                        FGNetwork.saveCookie(Cookie.parse(value));
                    }
                }
            }
            // Error replies come from the error stream, which can be null, and the body is then
            // empty. Text is decoded as UTF-8 whatever the charset header says.
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] raw = in == null ? new byte[0] : readAll(in);
            String text = new String(raw, "UTF-8");
            Outcome<T> outcome;
            // Only 2xx replies are parsed; any other status, 3xx included, becomes SERVER_ERROR
            // carrying the body, the reason and any platform error message.
            if (status >= 200 && status < 300) {
                outcome = Outcome.parse(request, status, conn.getResponseMessage(), text);
            } else {
                outcome = Outcome.failure(RequestError.SERVER_ERROR, status, parseErrorMsg(text, status), null);
                outcome.body = text;
                outcome.reason = conn.getResponseMessage();
            }
            // Raw bytes and headers are kept for both outcomes so toHttpResponse can rebuild the
            // reply.
            outcome.raw = raw;
            outcome.headers = conn.getHeaderFields();
            return outcome;
        } finally {
            // Disconnects even when reading or writing throws, before the IOException reaches the
            // retry loop.
            conn.disconnect();
        }
    }

    private void writeBody(OutputStream out, final byte[] body) throws IOException {
        // Writes in 8 KiB chunks and posts progress after each one, so a 20000-byte body reports
        // 8192, 16384, then 20000. An empty body writes and reports nothing.
        final int chunk = 8 * 1024;
        try {
            for (int offset = 0; offset < body.length; offset += chunk) {
                out.write(body, offset, Math.min(chunk, body.length - offset));
                final long written = Math.min(offset + chunk, body.length);
                // Read into a final local because the posted Runnable needs it, and so each chunk
                // uses the listener set at that moment.
                final ProgressListener listener = progressListener;
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(written, body.length);
                        }
                    });
                }
            }
        } finally {
            // The output stream is closed even when a write fails.
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads to the end of the stream in 4 KiB steps and closes the stream afterwards.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * 错误响应体形如 {"code":"...","message":"..."}，不是这个形式时为null
     */
    static Response.ErrorMsg parseErrorMsg(String text, int status) {
        // Only a JSON object with a message field counts, and code is optional. For example,
        // {"code":"E01","message":"bad"} at status 400 yields code E01, message bad and status
        // 400. Any parse error yields null.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            String message = json.optString("message", null);
            if (message == null) {
                return null;
            }
            return new Response.ErrorMsg(json.optString("code", null), message, status);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 一次请求的结果
     */
    static final class Outcome<T> {
        /**
         * code holds the failure type and stays 0 on success; statusCode is 0 when no HTTP reply
         * arrived.
         */
        int code;
        int statusCode;
        String reason;
        /**
         * The response text as decoded; for a cache hit, raw is the cached text re-encoded as
         * UTF-8.
         */
        String body;
        byte[] raw;
        Map<String, List<String>> headers;
        Response<T> response;
        Response.ErrorMsg errorMsg;
        Exception error;

        boolean isSuccess() {
            // Success means a parsed response exists; the failure factory and a failed parse both
            // leave it null.
            return response != null;
        }

        static <T> Outcome<T> failure(int code, int statusCode, Response.ErrorMsg errorMsg, Exception error) {
            Outcome<T> outcome = new Outcome<T>();
            outcome.code = code;
            outcome.statusCode = statusCode;
            outcome.errorMsg = errorMsg;
            outcome.error = error;
            return outcome;
        }

        /**
         * 用请求的解析器解析数据文本；没有解析器时结果就是文本本身
         */
        @SuppressWarnings("unchecked")
        static <T> Outcome<T> parse(Request<T> request, int status, String reason, String text) {
            Outcome<T> outcome = new Outcome<T>();
            outcome.statusCode = status;
            outcome.reason = reason;
            outcome.body = text;
            ResponseParser<? extends T> parser = request.getParser();
            try {
                // Without a parser, the text itself is the result through an unchecked cast. Both
                // DataException and runtime exceptions from the parser become PARSE_ERROR, with
                // the cause kept.
                T data = parser == null ? (T) text : parser.parseResDate(text);
                outcome.response = new Response<T>(status, reason, text, data);
            } catch (DataException e) {
                outcome.code = RequestError.PARSE_ERROR;
                outcome.error = e;
            } catch (RuntimeException e) {
                outcome.code = RequestError.PARSE_ERROR;
                outcome.error = e;
            }
            return outcome;
        }

        String message(Context context) {
            // Platform text wins when present. With no context, as notifyListener passes, the
            // result is null instead of a resource string. SERVER_ERROR and any other code use the
            // generic server error text.
            if (errorMsg != null && !TextUtils.isEmpty(errorMsg.getMessage())) {
                return errorMsg.getMessage();
            }
            if (context == null) {
                return null;
            }
            switch (code) {
                case RequestError.NETWORK_UNAVAILABLE:
                    return context.getString(R.string.fg_error_network);
                case RequestError.INVALID_REQUEST:
                    return context.getString(R.string.fg_error_request);
                case RequestError.CONNECTION_FAILED:
                    return context.getString(R.string.fg_error_connection);
                case RequestError.PARSE_ERROR:
                    return context.getString(R.string.fg_error_parse);
                default:
                    return context.getString(R.string.fg_error_server);
            }
        }

        /**
         * 平台返回的错误码，没有时为失败类型
         */
        String errorCode() {
            // For example, platform code E01 gives "E01"; with no platform code, a failed
            // connection gives "9003".
            return errorMsg != null && errorMsg.getCode() != null ? errorMsg.getCode() : String.valueOf(code);
        }

        RequestError toError(Context context) {
            return new RequestError(code, statusCode, message(context), errorMsg);
        }

        Exception exception() {
            if (error != null) {
                return error;
            }
            // For example, status 500 with the platform message bad gives "HTTP 500 bad".
            return new IOException("HTTP " + statusCode + (errorMsg != null ? " " + errorMsg.getMessage() : ""));
        }

        HttpResponse toHttpResponse() {
            // Null when no HTTP reply arrived, as with no network or a failed connection.
            if (statusCode == 0) {
                return null;
            }
            BasicHttpResponse httpResponse = new BasicHttpResponse(
                    new BasicStatusLine(HttpVersion.HTTP_1_1, statusCode, reason));
            if (headers != null) {
                for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                    // Skips the null key HttpURLConnection uses for the status line, which the
                    // status line built above already carries.
                    if (header.getKey() == null) {
                        continue;
                    }
                    for (String value : header.getValue()) {
                        httpResponse.addHeader(header.getKey(), value);
                    }
                }
            }
            httpResponse.setEntity(new ByteArrayEntity(raw != null ? raw : new byte[0]));
            return httpResponse;
        }
    }
}
