/*
 * Controls navigation and resource loading for a WebView. tel: links are handed to the system as
 * an ACTION_VIEW intent while other links load in place, the first completed page clears back
 * history once, and load errors are logged. Requests can be filtered or, when interceptEnabled is
 * set, fetched here through HttpURLConnection and returned to the WebView as a WebResourceResponse
 * built from ResourceInfo. Certificate errors always cancel the load.
 */
package com.ralsarex.framework.widget.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HuijiaWebViewClient extends WebViewClient{
	/**
	 * True between onPageStarted and the matching onPageFinished; errors are handled only while it
	 * is set.
	 */
	boolean loading;
	private boolean interceptEnabled = false;//是否允许拦截请求
	/**
	 * Starts true so that the first finished page clears history exactly once.
	 */
	private boolean clearHistoryPending = true;
	public HuijiaWebViewClient() {
		
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean rtn;
		// Opened with an ACTION_VIEW intent from the view's context; the WebView does not load it.
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			view.getContext().startActivity(intent);
			rtn = true;
		} else {
			if (!(view instanceof View)) {
				view.loadUrl(url);
			}else{
				VdsAgent.loadUrl((View) view, url);
			}
			// Returning true for every URL means the WebView never navigates on its own; each
			// navigation goes through the explicit load above.
			rtn = true;
		}
		return rtn;
	}
	@Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loading = true;
    }
	@Override
    public void onPageFinished(WebView view, String url) {
	    super.onPageFinished(view, url);
        // An about: page finishing also counts, even when no matching onPageStarted set the flag.
        if (loading || url.startsWith("about:")) {
            loading = false;
            if (clearHistoryPending) {
                view.clearHistory();
                clearHistoryPending = false;
            }
        }
    }
	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (loading) {
        	Logger.warn(String.format("CordovaWebViewClient.onReceivedError: Error code=%s Description=%s URL=%s", errorCode, description, failingUrl));
        	// Only unsupported-scheme errors navigate; any other code is only logged.
        	if (errorCode == ERROR_UNSUPPORTED_SCHEME) {
                if (view.canGoBack()) {
                    view.goBack();
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        }
    }
	@Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // do not load pages whose certificate could not be verified
        handler.cancel();
    }
	/**
     * Blocks requests to ggfeng.com; when interception is enabled, loads the
     * resource itself and answers with an empty 404-like response on failure.
     *
     * @param view
     * @param url
     * @return WebResourceResponse
     */
    @Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    	if(url.contains("ggfeng.com")){
			return new WebResourceResponse(null, null, null);
		}
        // Interception starts off, so by default the WebView fetches resources itself.
        if (!interceptEnabled) {
            return super.shouldInterceptRequest(view, url);
        }
        try {
            ResourceInfo info = openResource(Uri.parse(url), true);
            return new WebResourceResponse(info.mimeType, "UTF-8", info.stream);
        } catch (IOException e) {
        	// HttpURLConnection throws FileNotFoundException for error statuses such as 404, and
        	// these are returned quietly without logging.
        	if (!(e instanceof FileNotFoundException)) {
        		Logger.error("Error occurred while loading a file (returning a 404).", e);
        	}
        	return new WebResourceResponse("text/plain", "UTF-8", null);
        }
    }
    public ResourceInfo openResource(Uri uri, boolean reportErrors) throws IOException {
        InputStream stream = null;
        AssetFileDescriptor assetFd = null;
        String mimeType = null;
        long length= -1;

        //connect to the URL
		URL url = new URL(uri.toString());
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setDoInput(true);

		// grab the mime type
		mimeType = conn.getHeaderField("Content-Type");
		if (mimeType != null) {
			// Keeps only the media type, e.g. "text/html; charset=utf-8" becomes "text/html"; the
			// charset is dropped and the response is always labelled UTF-8.
			mimeType = mimeType.split(";")[0];
		}

		// connect to the remote resource and stream
		length = conn.getContentLength();
		stream = conn.getInputStream();

        return new ResourceInfo(uri, stream, mimeType, length, assetFd);
    }
    /**
     * Immutable description of an opened resource; openResource always passes a null assetFd.
     */
    public static final class ResourceInfo {
        public final Uri uri;
        public final String mimeType;
        public final long length;
        public final AssetFileDescriptor assetFd;
        public final InputStream stream;

        public ResourceInfo(Uri uri, InputStream stream, String mimeType, long length, AssetFileDescriptor assetFd) {
            this.uri = uri;
            this.stream = stream;
            this.mimeType = mimeType;
            this.length = length;
            this.assetFd = assetFd;
        }
    }
}
