/*
 * Shows a store page in a web view inside a fragment. onCreate sends a GET for a remote text file
 * with no parameters and no progress display, and its outcome goes to two callbacks that hold this
 * fragment. The web view is set up and loaded in initWebView, which waits until mUrl is non-empty
 * and the view exists and then loads only once. Because of that guard it can be called from
 * onViewCreated and again later once the address is known.
 */
package com.ralsarex.lejia.lejiaquan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.webview.ExposedJsApi;
import com.ralsarex.lejia.pub.webview.HuijiaWebView;
import com.ralsarex.lejia.pub.webview.ProgressChromeClient;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;

import java.util.HashMap;

public class MallWebFragment extends VehicleFragment {
    /**
     * Page address; package-private and null until set from outside these methods, and initWebView
     * does nothing while it is empty.
     */
    String mUrl;
    private HuijiaWebView webView;
    private TextView tv_title;
    /**
     * Set before loadUrl so any later initWebView call skips the whole setup.
     */
    private boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false turns off the request executor's progress display for this background request.
        queryXml(false);
    }

    private void queryXml(boolean isShowProgressBar) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        QueryXmlCallback callback = new QueryXmlCallback(this);
        Request request = new Request();
        request.setRequestType(Request.METHOD_GET);
        request.setCallback(callback);
        request.setUrl("http://app.example/my_dic.txt");
        request.setParams(parameters);
        RequestExecutor requestExecutor = new RequestExecutor(getActivity());
        if (!isShowProgressBar) {
            requestExecutor.setShowProgress(false);
        }
        // QueryXmlCallback is attached to the request, while QueryXmlResultCallback is given to
        // execute; both hold this fragment.
        requestExecutor.execute(request, new QueryXmlResultCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ljq_home_web, container, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title_name);
        tv_title.setText("商城");
        view.findViewById(R.id.btn_title_btn_back_layout).setVisibility(View.GONE);
        webView = (HuijiaWebView) view.findViewById(R.id.webview_ljq);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    public void initWebView() {
        // webView is null until onCreateView has run, so calls made before that return here.
        if (TextUtils.isEmpty(mUrl) || webView == null || isLoaded) {
            return;
        }
        isLoaded = true;
        // 显示
        webView.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new ProgressChromeClient(webView));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClientImpl());
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Page scripts reach ExposedJsApi under the global name "linkage"; this needs JavaScript
        // enabled, which is done a few lines above.
        webView.addJavascriptInterface(new ExposedJsApi(getActivity()), "linkage");
        webView.loadUrl(mUrl);

    }

    public void refreshList() {

    }
}
