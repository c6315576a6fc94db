/*
 * In release builds, takes over WebView GET requests for stylesheet and image URLs, fetches them
 * itself from the address DnsManager resolves, and returns the result as a WebResourceResponse.
 * The connection keeps the original host in the Host header and sends that host's stored cookies,
 * so the server sees the request it would get for the original URL. Debug builds hand every
 * request to the parent client. The string overload additionally matches URLs containing the app's
 * own domain.
 */
package com.ralsarex.huijia.api;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.widget.webview.HuijiaWebViewClient;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.dns.DnsManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * 统一对 WebView 内部加载的域名，进行 IP 转换
 */
@Deprecated
public class HostRewritingWebViewClient extends HuijiaWebViewClient {

    //调试阶段，请求正常的URL地址，线上环境，拦截url，进行host转换
    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Debug builds load everything normally, with no rewriting.
        if (HuijiaApplication.getInstance().isDebug()) {
            return super.shouldInterceptRequest(view, request);
        } else if (request != null && request.getUrl() != null && request.getMethod().equalsIgnoreCase("get")) {

            String scheme = request.getUrl().getScheme().trim();
            String url = request.getUrl().toString();
            Logger.d("url a: " + url);

            if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                // ".css" may appear anywhere, so "a.css?v=2" matches, but the image extensions
                // must end the URL, so an image URL with a query string is left to the WebView.
                if (url.contains(".css") || url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jif")) {
                    try {
                        // originalUrl keeps the original host for the Host header, while resolvedUrl is the URL
                        // returned by DnsManager.
                        URL originalUrl = new URL(url);
                        String newUrl = DnsManager.getInstance().resolveUrl(url);
                        Logger.d("newUrl a is: " + newUrl);
                        URL resolvedUrl = new URL(newUrl);
                        URLConnection urlConnection = resolvedUrl.openConnection();
                        urlConnection.setRequestProperty("Host", originalUrl.getHost());
                        // The cookie is looked up by the original host (originalUrl), not resolvedUrl's.
                        urlConnection.setRequestProperty("Cookie", AppCookieStore.getInstance().getCookieForHost(originalUrl.getHost()));
                        // Reading the content type makes the connection connect and fetch the
                        // headers.
                        Logger.d("ContentType a: " + urlConnection.getContentType());
                        //接口返回内容类型
                        String contentType = urlConnection.getHeaderField("Content-Type");

                        //MIME类型
                        if (contentType != null && contentType.contains(";")) {
                            // Drops the parameters: "text/css; charset=utf-8" becomes "text/css",
                            // and the encoding is then always given as UTF-8.
                            contentType = contentType.split(";")[0];
                        }

                        return new WebResourceResponse(contentType, "UTF-8", urlConnection.getInputStream());
                    } catch (MalformedURLException e) {
                        // On a bad URL or a failed fetch, control falls through to return null and
                        // the WebView loads the URL itself.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.i("---else url----" + url);
                }
            }
        }

        // Null tells the WebView to handle the request normally.
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String uriString) {
        if (HuijiaApplication.getInstance().isDebug()) {
            return super.shouldInterceptRequest(view, uriString);
        }
        // Empty strings and URLs with no scheme go to the parent unchanged.
        if (TextUtils.isEmpty(uriString) || Uri.parse(uriString).getScheme() == null) {
            return super.shouldInterceptRequest(view, uriString);
        }
        String scheme = Uri.parse(uriString).getScheme().trim();
        String url = uriString;
        Logger.d("url b: " + url);

        if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            if (url.contains("roadly.example") || url.contains(".css") || url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jif")) {
                try {
                    URL originalUrl = new URL(url);
                    String newUrl = DnsManager.getInstance().resolveUrl(url);
                    Logger.d("newUrl b is: " + newUrl);
                    URL resolvedUrl = new URL(newUrl);
                    URLConnection urlConnection = resolvedUrl.openConnection();
                    urlConnection.setRequestProperty("Host", originalUrl.getHost());
                    urlConnection.setRequestProperty("Cookie", AppCookieStore.getInstance().getCookieForHost(originalUrl.getHost()));
                    Logger.d("ContentType b: " + urlConnection.getContentType());
                    //接口返回内容类型
                    String contentType = urlConnection.getHeaderField("Content-Type");

                    //MIME类型
                    if (contentType != null && contentType.contains(";")) {
                        contentType = contentType.split(";")[0];
                    }

                    return new WebResourceResponse(contentType, "UTF-8", urlConnection.getInputStream());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Unmatched or failed URLs go to the parent here, whereas the request-object overload
        // returns null.
        return super.shouldInterceptRequest(view, uriString);
    }
}
