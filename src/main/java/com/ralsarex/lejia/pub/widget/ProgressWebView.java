/*
 * A WebView that lays a 4-pixel-high horizontal ProgressBar, drawn with the webview_progress
 * drawable, over its content at the top-left corner. The constructor adds the bar and installs a
 * ProgressChromeClient that is given this view. onScrollChanged then moves the bar to the current
 * scroll offset, so it stays at the top of the visible area.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.ralsarex.lejia.R;

public class ProgressWebView extends WebView {

	ProgressBar progressBar;
	/**
	 * Client passed in from outside; setWebChromeClient only stores it here.
	 */
	WebChromeClient webChromeClient; 
	

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.FILL_PARENT, 4, 0, 0));
		Drawable drawable = getResources().getDrawable(R.drawable.webview_progress);
		progressBar.setProgressDrawable(drawable);
		addView(progressBar);
		// Calls super directly because this class's setWebChromeClient only records the client, so
		// going through it would not install the internal client.
		super.setWebChromeClient(new ProgressChromeClient(this));
		
		setVerticalScrollBarEnabled(false);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The cast works because WebView is an AbsoluteLayout, so these are AbsoluteLayout params
		// with x and y; e.g. a scroll to (0, 300) puts the bar at y = 300.
		LayoutParams layoutParams = (LayoutParams)progressBar.getLayoutParams();
		layoutParams.x = l;
		layoutParams.y = t;
		progressBar.setLayoutParams(layoutParams);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	// 只保存外部传入的 WebChromeClient，不替换内部显示进度的客户端
	@Override
	public void setWebChromeClient(WebChromeClient lWebChromeClient) {
		    this.webChromeClient = lWebChromeClient;
	}

}
