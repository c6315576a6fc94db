/*
 * Shows a card application guide in a JavaScript-enabled WebView under the shared top bar.
 * Followed links stay inside the WebView, and downloads go to whatever app handles ACTION_VIEW for
 * the file URL. The top-right text opens ZhongShiyouListActivity and the back area finishes the
 * screen. The hardware back key first walks back through the WebView history, then closes the
 * activity.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.cooperation.ZhongShiyouListActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 *绑定实体加油卡web视图界面
 *
 */
public class BindZsyWebviewActivity extends VehicleActivity {
	private WebView webView;
	private RelativeLayout btn_title_btn_back_layout;
	private TextView tv_top_right;
	private String loadUrl="http://www.carrules.example/rules/manual.html";
	@Override
	protected void onCreate(Bundle savedInstanceSte) {
		super.onCreate(savedInstanceSte);
		setContentView(R.layout.temp_bindzsy_activity);
		super.initTop();
		setTitle("办卡指南");
		webView=(WebView) findViewById(R.id.webview_bindzsy);
		tv_top_right=(TextView) findViewById(R.id.tv_top_right);
		btn_title_btn_back_layout=(RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		tv_top_right.setOnClickListener(this);
		btn_title_btn_back_layout.setOnClickListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(loadUrl);
		// The URL is loaded into the same view and true is returned, so link navigation stays in
		// this WebView instead of going to an outside browser.
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		webView.setDownloadListener(new MyWebViewDownLoadListener());
		
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.tv_top_right){
			launch(ZhongShiyouListActivity.class);
		}
		if(v.getId()==R.id.btn_title_btn_back_layout){
			finish();
		}
	}
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	/**
	 * 设置回退
	 * 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法 
	 */
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // While the WebView has history, back goes to the previous page and the key counts as
	        // consumed. Example: after following two links, two presses return to the guide and a
	        // third finishes the activity. On that last press the method returns false, so the key
	        // is not marked as consumed.
	        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  
	           webView.goBack();  
	           return true;
	        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	finish();
	        	return false;
	        }
	        return super.onKeyDown(keyCode, event);
	 }
	 
	 private class MyWebViewDownLoadListener implements DownloadListener { 
		 @Override 
		 public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) { 
		 // The download URL is opened with ACTION_VIEW, so another app does the download.
		 // startActivity throws ActivityNotFoundException if no app handles it.
		 Uri uri = Uri.parse(url); 
		 Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
		 startActivity(intent); 
		 } 
	}
}
