/*
 * Shows a web page in a screen with the shared top bar, loading either the URL passed in the
 * "hongbaoWeb" extra with the logged-in user's phone appended as a tel parameter, or the app's
 * default URL when the extra is missing or empty. The back key steps back through the web view's
 * history before it closes the screen.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;

public class HongbaoWebviewActivity extends VehicleActivity{
   
    private WebView webView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super. onCreate(savedInstanceState);
        setContentView(R.layout.temp_hongbao_activity);

        super.initTop();

        setTitle(getResources().getString(R.string.my_hongbao_web) );
        
        String url = getIntent().getStringExtra("hongbaoWeb");
        
        webView = (WebView) findViewById(R.id.webview_hongbao);
        // With no network the web view is hidden, though the page below is still requested.
        if (!com.ralsarex.framework.util.NetworkUtils.isNetworkAvailable(this)){
            webView.setVisibility(View.GONE);
        }else{
            webView.setVisibility(View.VISIBLE);
        }
        // 支持javascript
        webView.getSettings().setJavaScriptEnabled(true);

        // The phone is added with "?", so the passed URL is expected to carry no query string of
        // its own.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url + "?tel=" + VehicleApp.getInstance().getLoginUser().getPhone());
        } else{
          webView.loadUrl(VehicleApp.getInstance().getHongbaoUrl());
        }
        
        
        webView.setWebViewClient(new WebViewClientImpl());
        

        
    }
    
     @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through the page history first; only when there is none left does it close
		// the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();// 返回前一个页面
			return true;
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		 return false;
    	
    }
    
}
