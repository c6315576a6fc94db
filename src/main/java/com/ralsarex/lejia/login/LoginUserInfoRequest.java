/*
 * Builds a GET request for the current user's profile, parsed into a User by GetUserParser. The
 * session header map is fetched when the request is constructed, so build it only after login has
 * stored the session.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.pub.utils.PubUtils;

/**
 * 登录后查询用户信息的请求（带会话请求头）
 */
class LoginUserInfoRequest extends Request<User> {

	LoginUserInfoRequest() {
		setUrl(UserModel.URL_USERS);
		setMethod(METHOD_GET);
		setHeaderMap(PubUtils.getSessionReqHeader());
		setParser(new GetUserParser());
	}
}
