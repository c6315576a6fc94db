/*
 * Shows the splash layout, waits two seconds, then attempts a login through VehicleActivity's
 * login. It always ends by opening FragmentTabActivity2 and finishing itself, whether login
 * succeeds or fails. On success it also requests the current User from the users endpoint and
 * stores the parsed result in VehicleApp. That request has its loading tip and error dialog turned
 * off. The shared Handler holds the delayed step so onDestroy can cancel it.
 */
package com.ralsarex.lejia.login;

import android.os.Bundle;
import android.os.Handler;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.PubUtils;

/**
 * 启动页面,进行登陆获取用户信息
 */
public class SplashActivity extends VehicleActivity{
	private User user;
	private final Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayout();
		// The 2000 ms delay keeps the splash on screen for two seconds before the login attempt
		// starts.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {				
				// 登陆 
				login(new OnLoginFinishLintener() {
					@Override
					public void onSuccess() {
						// queryUser is called before the jump, and its result is written to
						// VehicleApp from its own response callback, not here.
						queryUser();
						// 跳转主页面
						jumpToMainPage();
						
					}
					
					@Override
					public void onFailure(Response.ErrorMsg errorMsg) {
						// 跳转主页面
						jumpToMainPage();
					}
				}, false);
			
			}
		}, 2000);
	}
	
	@Override
	protected void onDestroy() {
		// Removing every pending callback stops the delayed login from running after the activity
		// is gone, for example when the user leaves within the two seconds.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	private void jumpToMainPage(){
		launch(FragmentTabActivity2.class);
		finish();
	}
	
	private void setLayout(){
		setContentView(R.layout.login_splash);
	}
	
	private void queryUser(){
		GetUserParser parser = new GetUserParser();
		Request<User> req = new Request<User>();
		req.setUrl(UserModel.URL_USERS);
		req.setHeaderMap(PubUtils.getSessionReqHeaderReqiredLogin(this));
		req.setRequestMethod(Request.METHOD_GET);
		req.setBaseParser(parser);
		Action action = new Action(this);
		action.setOnDataGainBeforeAfterListener(null);
		action.setShowErrorDialog(false);
		action.setDefaultLoadingTipOpen(false);
		action.execute(req, new OnResponseListener<User>() {
			@Override
			public void onResponseConnectionError(Request<User> request, int statusCode) {}
			@Override
			public void onResponseDataError(Request<User> request) {}
			@Override
			public void onResponseFinished(Request<User> request, Response<User> response) {
				// The parsed User is written to both this field and VehicleApp with no null check,
				// replacing any user VehicleApp held.
				user = response.getT();
				VehicleApp.getInstance().setUser(user);
			}
			@Override
			public void onResponseFzzError(Request<User> request, Response.ErrorMsg errorMsg) {}
		});
	}
}
