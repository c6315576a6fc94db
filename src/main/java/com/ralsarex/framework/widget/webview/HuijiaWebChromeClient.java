/*
 * Adds a thin horizontal progress bar to a HuijiaWebView, keeps it at the visible top while the
 * page scrolls, and hides it once loading reaches 100. JavaScript alerts and geolocation requests
 * are answered through native dialogs from AlertDialogHelper, whose result is passed back to the
 * WebView's JsResult or geolocation callback. Confirm, prompt and custom-view events keep the
 * default WebChromeClient behaviour, and console messages are logged.
 */
package com.ralsarex.framework.widget.webview;

import android.content.Context;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.ralsarex.app.R;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;

public class HuijiaWebChromeClient extends WebChromeClient {

	private Context context;

	private HuijiaWebView webView;

	private ProgressBar progressBar;

	private AlertDialogHelper dialogHelper;

	public HuijiaWebChromeClient(HuijiaWebView webView) {
		this.webView = webView;
		this.context = webView.getContext();
		// The context must be taken from the WebView before the helper and progress bar are built
		// from it.
		this.dialogHelper = new AlertDialogHelper(context);
		initViews();
	}

	private void initViews() {
		webView.setVerticalScrollBarEnabled(false);
		progressBar = new ProgressBar(context, null,	android.R.attr.progressBarStyleHorizontal);
		
		// 3 dp tall and full width, placed at content position 0,0 of the WebView's absolute
		// layout.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(	AbsoluteLayout.LayoutParams.MATCH_PARENT,AndroidUtils.dipToPx(3), 0, 0));
		progressBar.setProgressDrawable(context.getResources().getDrawable( R.drawable.webview_progress));
		webView.addView(progressBar);
		// keep the progress bar pinned to the top of the visible area while scrolling
		webView.setOnProgressChangedListener(new HuijiaWebView.OnProgressListener() {
			@Override
			public void onScrolled(int scrollX, int scrollY) {
				// Child positions are in content coordinates, so copying the scroll offset keeps
				// the bar at the visible top-left.
				AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
				lp.x = scrollX;
				lp.y = scrollY;
				progressBar.setLayoutParams(lp);
			}
		});
	}

	/**
	 * Hook for subclasses, called with the WebView's current URL each time progress reports 100.
	 */
	protected void onPageUrlLoaded(String url) {

	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (progress == 100) {
			progressBar.setVisibility(View.GONE);
			if (view != null) {
				onPageUrlLoaded(view.getUrl());
			}
		} else {
			// Any progress below 100 reshows a bar hidden by an earlier completed load.
			if (progressBar.getVisibility() == View.GONE) {
				progressBar.setVisibility(View.VISIBLE);
			}
			progressBar.setProgress(progress);
		}
		super.onProgressChanged(view, progress);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		dialogHelper.showConfirm(origin + " 请求使用您的位置信息，是否允许？", new AlertDialogHelper.ResultCallback() {
			public void onResult(boolean success, String msg) {
				// The last argument false means the answer is not remembered, so the origin is
				// asked again next time.
				callback.invoke(origin, success, false);
			}
		});
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		dialogHelper.showAlert(message, new AlertDialogHelper.ResultCallback() {
			public void onResult(boolean success, String msg) {
				if (success) {
					result.confirm();
				} else {
					result.cancel();
				}
			}
		});
		// Returning true tells the WebView the alert is handled here; the page waits until confirm
		// or cancel is called from the dialog.
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			final JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, final JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}
	
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
	}
	

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		if (consoleMessage != null) {
			Logger.debug(String.format("%s: Line %d : %s",
					consoleMessage.sourceId(), consoleMessage.lineNumber(),
					consoleMessage.message()));
		}
		return super.onConsoleMessage(consoleMessage);
	}

}
