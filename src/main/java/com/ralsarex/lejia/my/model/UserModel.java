/*
 * Loads the signed-in user's profile and stores it app-wide. getUserInfo builds a GET request with
 * the session headers and GetUserParser, then passes it to queryUser. queryUser runs the request
 * with no progress or error display. It stores the parsed User on VehicleApp before forwarding
 * each outcome to the caller's listener.
 */
package com.ralsarex.lejia.my.model;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.pub.utils.PubUtils;

/**
 * 当前登录用户的信息查询，查到后保存到 VehicleApp
 */
public class UserModel {

	public static final String URL_USERS = "https://api.carapp.example/user/rest/users";

	/**
	 * Created lazily by getInstance, which is synchronized so that concurrent first calls share
	 * one instance.
	 */
	private static UserModel instance;

	public static synchronized UserModel getInstance() {
		if (instance == null) {
			instance = new UserModel();
		}
		return instance;
	}

	/**
	 * 执行给定的用户信息请求，成功时先保存用户再交给 callback
	 */
	public void queryUser(Request<User> request, final RequestListener<User> callback) {
		RequestExecutor executor = new RequestExecutor(VehicleApp.getInstance());
		executor.setShowProgress(false);
		// Errors are not shown here, so any message to the user is left to the callback.
		executor.setShowError(false);
		executor.execute(request, new RequestListener<User>() {
			@Override
			public void onSuccess(Request<User> request, Response<User> response) {
				// The user is stored before the callback runs, so the callback already sees the
				// new user on VehicleApp. Empty response data parses to null, and null is stored.
				VehicleApp.getInstance().setUser(response.getT());
				// The callback may be null, in which case the call only refreshes the stored user.
				if (callback != null) {
					callback.onSuccess(request, response);
				}
			}

			@Override
			public void onError(Request<User> request, RequestError error) {
				if (callback != null) {
					callback.onError(request, error);
				}
			}

			@Override
			public void onFailure(Request<User> request, int type) {
				if (callback != null) {
					callback.onFailure(request, type);
				}
			}
		});
	}

	/**
	 * 查询当前用户信息：成功交给 callback，失败交给 errorCallback
	 */
	public void getUserInfo(RequestListener<User> callback, RequestListener<User> errorCallback) {
		Request<User> request = new Request<User>();
		request.setUrl(URL_USERS);
		request.setMethod(Request.METHOD_GET);
		request.setHeaderMap(PubUtils.getSessionReqHeader());
		request.setParser(new GetUserParser());
		// The listener returned by LoginManager.split is the only one queryUser forwards to.
		queryUser(request, LoginManager.split(callback, errorCallback));
	}
}
