/*
 * Builds the POST request to BASE_URL + "/login" and returns it unsent for the caller to execute,
 * with a LoginParser to read the LoginUser reply. From the LoginAccount it copies the login name,
 * password, message-login flag and image check code. It also adds the app source, the "android"
 * sign, the app version code and the push registration id, all read through VehicleApp.
 */
package com.ralsarex.lejia.login.request;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.login.dataparser.LoginParser;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.HashMap;

/**
 * 登陆页面,进行参数传递
 */
public class RequestEnter {
	
	/**
	 * 登陆模块请求数据处理函数
	 * @param la
	 * @return
	 */
	public Request<LoginUser> getLoginRequest(LoginAccount la){
		String source = PubUtils.getAppSource(VehicleApp.getInstance());
		HashMap<String,String> requestParams = new HashMap<String, String>();
		requestParams.put("loginName", la.getLoginName());
		requestParams.put("password", la.getPassword());				
		requestParams.put("isMsgLog", la.getIsMsgLog());// "true"：password 为短信验证码
		requestParams.put("checkCode", la.getCheckCode());// 图形验证码
		requestParams.put("source",source);
		requestParams.put("iosTokenId","1");//ios推送用到token，目前为假数
		requestParams.put("sign", "android");
		// The integer version code becomes a string by concatenation with "", because every
		// request parameter is a String.
		requestParams.put("versionNo", PubUtils.getAppVersionCode(VehicleApp.getInstance())+"");
		requestParams.put("tokenId", "1");//同上
		requestParams.put("clientId", VehicleApp.getInstance().getRegistrationId());

		Request<LoginUser> request = new Request<LoginUser>();
		request.setUrl(LoginManager.BASE_URL + "/login");
		request.setRequestMethod(Request.METHOD_POST);
		request.setRequestParams(requestParams);
		request.setBaseParser(new LoginParser());
		return request;
	}
}
