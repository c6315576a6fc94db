/*
 * Subclass of HuijiaWebChromeClient that adds no behaviour; it only passes the web view to the
 * parent constructor.
 */
package com.ralsarex.framework.widget.webview;

/**
 * 网页的ChromeClient，同 {@link HuijiaWebChromeClient}
 */
public class HuijiaChromeClient extends HuijiaWebChromeClient {

    public HuijiaChromeClient(HuijiaWebView webView) {
        super(webView);
    }
}
