/*
 * Collects one request's address, method, parameters, headers, body, files and parser through
 * setters, many of them alternative names for the same setter. prepare then turns these into a
 * final URL, body bytes and content type, which RequestExecutor reads on a worker thread. Where
 * the parameters go depends on the method, the content type, and whether a body or files are set.
 * prepare recomputes everything from the current fields each time it runs.
 */
package com.ralsarex.framework.net.fgview;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次接口请求：地址、方法、参数、请求头、请求体与解析器
 */
public class Request<T> {

    /** 请求方法 */
    public static final int METHOD_POST = 1;
    public static final int METHOD_DELETE = 2;
    public static final int METHOD_PUT = 3;
    public static final int METHOD_GET = 4;

    /** 请求体类型：表单、JSON、文件上传 */
    public static final int CONTENT_FORM = 1;
    public static final int CONTENT_JSON = 2;
    public static final int CONTENT_MULTIPART = 4;

    private String url;
    private int method = METHOD_GET;
    private int contentType = CONTENT_FORM;
    /**
     * Insertion-ordered, so parameters appear in the query, form body or multipart parts in the
     * order they were set.
     */
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private Object body;
    /**
     * files and fileNames are parallel lists matched by index; a missing or null name at an index
     * gets a default name when the multipart body is built.
     */
    private final List<byte[]> files = new ArrayList<byte[]>();
    private final List<String> fileNames = new ArrayList<String>();
    private boolean multipart;
    private int responseType;
    /**
     * With no parser, the executor hands back the response text itself as the result.
     */
    private ResponseParser<? extends T> parser;
    private RequestListener<T> errorListener;
    /**
     * Extra attempts after the first when the connection fails; zero means a single attempt.
     */
    private int retryTimes;
    private int priority = Thread.NORM_PRIORITY;

    /**
     * Outputs of prepare; setUrl clears the URL so that getPreparedUrl rebuilds it.
     */
    private String preparedUrl;
    private byte[] preparedBody;
    private String preparedContentType;

    public void setUrl(String url) {
        this.url = url;
        preparedUrl = null;
    }

    public String getUrl() {
        return url;
    }

    /**
     * @param method 1 POST，2 DELETE，3 PUT，4 GET
     */
    public void setMethod(int method) {
        this.method = method;
    }

    public void setRequestMethod(int method) {
        setMethod(method);
    }

    public void setRequestType(int method) {
        setMethod(method);
    }

    public int getMethod() {
        return method;
    }

    /**
     * @param contentType 2 JSON，4 文件上传，其他为表单
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setBodyType(int contentType) {
        setContentType(contentType);
    }

    public void setRequestContenType(int contentType) {
        setContentType(contentType);
    }

    public void setDataType(int contentType) {
        setContentType(contentType);
    }

    public void setServerType(int contentType) {
        setContentType(contentType);
    }

    public void setType(int method) {
        setMethod(method);
    }

    /**
     * @param responseType 2表示要求平台返回JSON
     */
    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    /**
     * 参数：GET、DELETE时拼在地址上；POST、PUT没有请求体时作为请求体
     */
    public void setParams(Map<String, ?> params) {
        // Replaces rather than merges: earlier parameters are dropped, and a null map leaves none.
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void setRequestParams(Map<String, ?> params) {
        setParams(params);
    }

    public void setHeaderMap(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public void setHeaders(Map<String, String> headers) {
        setHeaderMap(headers);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * 请求体：字符串原样发送，其他对象转成JSON（表单类型下Map按表单发送）
     */
    public void setBody(Object body) {
        this.body = body;
    }

    public void setRawData(String data) {
        setBody(data);
    }

    /**
     * 上传的文件内容与扩展名（或文件名）
     */
    public void setFile(byte[] file, String suffix) {
        files.clear();
        fileNames.clear();
        files.add(file);
        fileNames.add(suffix);
    }

    public void setFileData(byte[] file, String fileName) {
        setFile(file, fileName);
    }

    /**
     * 上传多个文件
     */
    public void setFiles(List<byte[]> data, List<String> names) {
        files.clear();
        fileNames.clear();
        files.addAll(data);
        fileNames.addAll(names);
    }

    /**
     * 按文件上传的形式发送参数
     */
    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    public void setParser(ResponseParser<? extends T> parser) {
        this.parser = parser;
    }

    public void setBaseParser(ResponseParser<? extends T> parser) {
        setParser(parser);
    }

    public void setDataParser(ResponseParser<? extends T> parser) {
        setParser(parser);
    }

    public void setCallback(ResponseParser<? extends T> parser) {
        setParser(parser);
    }

    public void setRequestHandler(ResponseParser<? extends T> parser) {
        setParser(parser);
    }

    public ResponseParser<? extends T> getParser() {
        return parser;
    }

    /**
     * 请求失败时额外通知的监听
     */
    public void setErrorListener(RequestListener<T> listener) {
        this.errorListener = listener;
    }

    RequestListener<T> getErrorListener() {
        return errorListener;
    }

    /**
     * 连接失败时重试的次数
     */
    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setRetryCount(int retryTimes) {
        setRetryTimes(retryTimes);
    }

    int getRetryTimes() {
        return retryTimes;
    }

    /**
     * 执行请求的线程优先级，1到10
     */
    public void setPriority(int priority) {
        // Clamped to the thread priority range, so 15 becomes 10 and 0 becomes 1.
        this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
    }

    int getPriority() {
        return priority;
    }

    /**
     * 组出最终的地址和请求体
     */
    public void prepare() {
        // Null values encode as empty strings; for example, {a=1, b="x y"} becomes a=1&b=x+y.
        String query = encode(toStringMap(params));
        // Parameters stay out of the URL only when the method is neither GET nor DELETE, no body,
        // files or multipart flag is set, and the type is not JSON.
        boolean paramsInUrl = method == METHOD_GET || method == METHOD_DELETE
                || body != null || !files.isEmpty() || multipart || contentType == CONTENT_JSON;
        // Plain form POST: the encoded parameters become the body, so a POST with {a=1} sends a=1
        // to the bare URL.
        if (!paramsInUrl && contentType == CONTENT_FORM) {
            preparedContentType = "application/x-www-form-urlencoded; charset=UTF-8";
            preparedBody = utf8(query);
        } else {
            // Cleared so the outputs of an earlier prepare don't carry into this one.
            preparedBody = null;
            preparedContentType = null;
        }
        String target = url;
        if (paramsInUrl && query.length() > 0) {
            // Joins with & when the URL already has a query; for example, /list?p=1 plus a=2 gives
            // /list?p=1&a=2.
            target = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
        }
        preparedUrl = target;

        // The branches below may overwrite the body and URL chosen above: multipart wins over an
        // explicit body, which wins over JSON-encoded parameters.
        if (!files.isEmpty() || multipart || (!paramsInUrl && contentType == CONTENT_MULTIPART)) {
            buildMultipart();
        } else if (body != null) {
            // With an explicit body the parameters remain in the URL. A Map body under form type
            // is form-encoded, a String is sent as is, and anything else is serialised with
            // fastjson.
            if (contentType == CONTENT_FORM && body instanceof Map) {
                preparedContentType = "application/x-www-form-urlencoded; charset=UTF-8";
                preparedBody = utf8(encode(toStringMap((Map<?, ?>) body)));
            } else {
                preparedContentType = "application/json; charset=UTF-8";
                preparedBody = utf8(body instanceof String ? (String) body : JSON.toJSONString(body));
            }
        } else if (contentType == CONTENT_JSON && (method == METHOD_POST || method == METHOD_PUT)) {
            preparedContentType = "application/json; charset=UTF-8";
            preparedBody = utf8(JSON.toJSONString(params));
            preparedUrl = url;
        }
    }

    /**
     * 同 {@link #prepare()}
     */
    public void build() {
        prepare();
    }

    String getPreparedUrl() {
        // Prepares lazily when setUrl cleared the URL or prepare never ran. Other setters don't
        // clear it, so a caller that changes them must call prepare again, as the executor does
        // before each run.
        if (preparedUrl == null) {
            prepare();
        }
        return preparedUrl;
    }

    byte[] getPreparedBody() {
        return preparedBody;
    }

    String getPreparedContentType() {
        return preparedContentType;
    }

    String accept() {
        // Only response type 2, the JSON content constant, asks for an Accept header.
        return responseType == CONTENT_JSON ? "application/json" : null;
    }

    String methodName() {
        // Unknown method values fall back to GET.
        switch (method) {
            case METHOD_POST:
                return "POST";
            case METHOD_DELETE:
                return "DELETE";
            case METHOD_PUT:
                return "PUT";
            default:
                return "GET";
        }
    }

    private void buildMultipart() {
        // The boundary comes from the current time, so each prepare produces a fresh one.
        String boundary = "----fgview" + System.currentTimeMillis();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        StringBuilder head = new StringBuilder();
        // Parameters go first as plain text fields, before any file parts.
        for (Map.Entry<String, String> entry : toStringMap(params).entrySet()) {
            head.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"\r\n\r\n")
                    .append(entry.getValue()).append("\r\n");
        }
        byte[] headBytes = utf8(head.toString());
        out.write(headBytes, 0, headBytes.length);
        for (int i = 0; i < files.size(); i++) {
            String name = i < fileNames.size() && fileNames.get(i) != null ? fileNames.get(i) : "";
            // Names are normalised: "jpg" becomes file.jpg, ".png" becomes file.png, an empty or
            // missing name becomes file, and a name with a dot inside, such as a.png, is kept.
            if (name.indexOf('.') < 0 && name.length() > 0) {
                name = "file." + name;
            } else if (name.startsWith(".")) {
                name = "file" + name;
            } else if (name.length() == 0) {
                name = "file";
            }
            // Every file part uses the field name file and a generic binary content type.
            byte[] part = utf8("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n");
            out.write(part, 0, part.length);
            byte[] data = files.get(i);
            out.write(data, 0, data.length);
            byte[] end = utf8("\r\n");
            out.write(end, 0, end.length);
        }
        // The closing boundary ends with two dashes, as multipart/form-data requires.
        byte[] tail = utf8("--" + boundary + "--\r\n");
        out.write(tail, 0, tail.length);
        preparedBody = out.toByteArray();
        preparedContentType = "multipart/form-data; boundary=" + boundary;
        // Multipart carries the parameters in the body, so the URL is reset to drop any query
        // appended earlier.
        preparedUrl = url;
    }

    private static Map<String, String> toStringMap(Map<?, ?> map) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys and values become strings, with null values turned into empty strings.
            result.put(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return result;
    }

    private static String encode(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is guaranteed on every Java platform, so this cannot be reached.
                throw new AssertionError(e);
            }
        }
        return sb.toString();
    }

    private static byte[] utf8(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
