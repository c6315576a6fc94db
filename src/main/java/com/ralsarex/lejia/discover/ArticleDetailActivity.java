/*
 * Shows one article in a JavaScript-enabled WebView and lets the user toggle a stored like flag
 * and share the link; the article arrives as a CmsBaseInfoVO in the launching intent. onCreate
 * clears all cookies and reads the intent. The views, URL loading and like state are set up in
 * onResume, so they are redone each time the screen returns to the foreground. When a user is
 * logged in, the article URL is encoded and wrapped as the service parameter of a portal login URL
 * before cookies are synced and the page is loaded.
 */
package com.ralsarex.lejia.discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.share.ShareHelper;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ArticleDetailActivity extends VehicleActivity{
	
	Bitmap bitmap;
	private RelativeLayout backLayout;
	private WebView webView;
	private TextView titleView;
	
	private Button likeButton; // 收藏按钮
	
	private Button shareButton; // 分享按钮
	private String type;
	CmsBaseInfoVO contentInfo;
	
	
	
	/**
	 * 读取传入的数据
	 */
	private void loadIntentData() {
		// Both extras may be absent. A null contentInfo makes initViews skip page loading and like
		// setup, and a null or empty type keeps the like button visible.
		contentInfo = (CmsBaseInfoVO) getIntent().getSerializableExtra("CmsBaseInfoVO");
		type = getIntent().getStringExtra("type");
	}
	



	/**
	 * 初始化各个控件
	 */
	private void initViews() {
		webView = (WebView) findViewById(R.id.wv_article);
		likeButton = (Button) findViewById(R.id.btn_top_right);
		shareButton = (Button) findViewById(R.id.btn_top_share);
		titleView = (TextView) findViewById(R.id.tv_title_name);
		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		if (!TextUtils.isEmpty(type)) {  // 避坑指南的文章类型，隐藏收藏按钮
			likeButton.setVisibility(View.GONE);
		}
		// Limits the title to half the screen width, so a long title cannot spread across the
		// whole bar.
		titleView.setMaxWidth(DensityUtils.getScreenWidth(this)/2);
		
		if (contentInfo!=null) {
			String contentSrc=CommonUtils.formatUrl(contentInfo.getContentSrc());
			if (VehicleApp.getInstance().getLoginUser()!=null) {
				
				try {
					// Encoding is needed because the article URL becomes a query value. If UTF-8
					// were reported as unsupported, the raw URL would be used unencoded.
					contentSrc = URLEncoder.encode(contentSrc, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				contentSrc = "https://portal.service.example/portal/login?appId="+CommonUtils.getAppId(this)+"&service="+contentSrc;
			}
			// syncCookie gets the same URL that is loaded next, whether it is the portal URL or
			// the article URL.
			CommonUtils.syncCookie(this, contentSrc);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewClientImpl());
			webView.getSettings().setLoadsImagesAutomatically(true);
			// Appending an empty string turns a null URL into the text "null" instead of passing
			// null.
			webView.loadUrl(contentSrc+"");
		}
		
		if (contentInfo != null){
			// Only "1" counts as liked, and any other value shows the unliked background. equals
			// is called on the returned value, so it must not be null.
			if (queryIsLikeByTitleId(contentInfo.getTitleId()).equals("1")) { // 查询是否收藏该文章
				likeButton.setBackgroundResource(R.drawable.discover_like); // 已经收藏的背景
			} else {
				likeButton.setBackgroundResource(R.drawable.discover_unlike); // 未收藏的背景
			}
			 
			if(contentInfo.getContentPictureSrc() != null && contentInfo.getContentPictureSrc().size() > 0){
				// Preloading starts on a separate thread, and only when the article lists at least
				// one picture source.
				new PicturePreloadThread(this).start(); // 文章切图需要预加载
			}
		}
		
		backLayout.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout: // 返回
			// The title-bar back button works like the hardware back key: it steps through web
			// history first and closes the screen only when there is none.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.btn_top_right: // 收藏
			// The state is read again from storage on each click instead of being cached, so the
			// toggle always starts from what is stored. Example: stored "1" writes "0" and shows
			// the unliked background. An empty value, or any value other than "0" or "1", changes
			// nothing.
			String likeStates = queryIsLikeByTitleId(contentInfo.getTitleId());
			
			if(!TextUtils.isEmpty(likeStates)){
				if (likeStates.equals("1")) { // 取消收藏
					setLikeToDB("0", contentInfo); // 存入数据库
					likeButton.setBackgroundResource(R.drawable.discover_unlike); // 更换背景
					CommonUtils.showToast(this, getResources().getString(R.string.discorver_unlike));
				} else if (likeStates.equals("0")) { // 收藏
					
					setLikeToDB("1", contentInfo); // 存入数据库
					likeButton.setBackgroundResource(R.drawable.discover_like); // 更换背景
					CommonUtils.showToast(this, getResources().getString(R.string.discorver_like));
				}
			}
			break;
		case R.id.btn_top_share: // 分享
			ShareHelper shareHelper = new ShareHelper(this);
			String shareUrl = CommonUtils.formatUrl(contentInfo.getContentSrc())+"&isApp=0";
			// Concatenating an empty string turns a null title or URL into the text "null".
			shareHelper.share(null, contentInfo.getContentTitle() + "", shareUrl + "", null, null);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_article_detail);
		// Clearing every cookie here comes before onResume runs initViews and syncs cookies for
		// the article, so each opened article starts without earlier cookies.
		CookieManager.getInstance().removeAllCookie();
		loadIntentData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager mAudioManager;
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		boolean falg = false;
		// Back steps through web history first. Volume keys adjust the music stream and are
		// consumed. Any other key gets the default handling, where back closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			falg = true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) { 
			 mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, 
	                 AudioManager.ADJUST_LOWER, 
			            5); 
			 falg = true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) { 
			 mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, 
					 AudioManager.ADJUST_RAISE, 
			            5); 
			 falg = true;
			}else {
			falg = super.onKeyDown(keyCode, event);
		}

		return falg;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because setup runs on every resume, listeners, like state and the page load are all
		// redone after returning from another screen.
		initViews();
	}
	
}
