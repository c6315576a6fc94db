/*
 * Shows the shop home as a web page inside a fragment. onResume does the loading work: it checks
 * the network, adds the app version to the fixed home URL, syncs cookies, reads the session id
 * from the shared Cookie header, and loads the page with JavaScript and the "linkage" bridge
 * enabled. refreshList reuses onResume, and onHiddenChanged calls refreshList whenever the
 * fragment is shown. gotoAndroidDetail and toLogin are exposed to page JavaScript and post message
 * codes to WebFragmentHandler rather than acting on the calling thread.
 */
package com.ralsarex.lejia.lejiaquan;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralsarex.framework.util.NetworkUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;

import java.util.HashMap;

/**
 * 乐驾圈首页
 */
public class LejiaquanFragmentWeb extends VehicleFragment {

	/**
	 * These are the message what codes posted to mHandler by the JavaScript-facing methods.
	 */
	private static final int TAG_LOGIN = 1;
	private static final int TAG_GOTODETAIL = 2;

	private String versionName;

	TextView tv_title;
	private WebView webView;
	private String sessionId = "";
	private DialogInterface.OnDismissListener dialogDismissListener;

	Handler mHandler = new WebFragmentHandler(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View content = inflater.inflate(R.layout.ljq_home_web, container, false);
		tv_title = (TextView) content.findViewById(R.id.tv_title_name);
		tv_title.setText(R.string.lj_shop);

		content.findViewById(R.id.btn_title_btn_back_layout).setVisibility(
				View.GONE);

		webView = (WebView) content.findViewById(R.id.webview_ljq);
		return content;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (isVisible()) {
			refreshList();
		}
	}

	@SuppressLint("SetJavaScriptEnabled") public void onResume() {
		super.onResume();
		// When offline, the web view is hidden and nothing is loaded; a later resume or refresh
		// with a network shows it and loads the page again.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			webView.setVisibility(View.GONE);

			return;
		} else {
			webView.setVisibility(View.VISIBLE);
		}
		versionName = CommonUtils.getVersionName(getActivity());
		String url = "http://m.shop.example/v1/mall/version/0.1.2/home.html#/";
		// The fixed URL has no '?', so the version goes after the '#/' fragment; for example, it
		// ends in home.html#/?versionName=1.2.
		if (url.indexOf("?") >= 0) {
			url = url + "&versionName=" + versionName;
		} else {
			url = url + "?versionName=" + versionName;
		}
		CommonUtils.syncCookie(getActivity(), url);

		WebProgressClient webChromeClient = new WebProgressClient(this);
		webView.setWebChromeClient(webChromeClient);
		@SuppressWarnings("unchecked")
		HashMap<String, String> headerMap = VehicleApp.getInstance()
				.getRequestParams();
		if (headerMap != null) {
			String cookieStr = headerMap.get("Cookie");
			String[] cookie = cookieStr.split(";");
			// Same parsing as the detail page: sessionId becomes the value after the first '=' of
			// the first cookie, and stays empty otherwise.
			sessionId = "";
			if (cookie != null && cookie.length >= 1) {
				String[] session = cookie[0].split("=");
				if (session != null && session.length >= 2) {
					sessionId = session[1];
				}
			}
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClientImpl());
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.addJavascriptInterface(this, "linkage");
	}

	public void gotoAndroidDetail(String url) {
		// When offline, a no-network tip is shown and the detail request is dropped; otherwise the
		// URL is handed to the handler with TAG_GOTODETAIL.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			CommonUtils.showTipDialog(getActivity(),
					getActivity().getResources()
							.getString(R.string.frame_tip_no_net),
					dialogDismissListener);
			return;
		} else {
			Message msg = new Message();
			msg.what = TAG_GOTODETAIL;
			msg.obj = url;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Reruns the whole onResume path, so a refresh repeats the network check and reloads the page.
	 */
	public void refreshList() {
		onResume();
	}

	public void toLogin() {
		mHandler.sendEmptyMessage(TAG_LOGIN);
	}
}
