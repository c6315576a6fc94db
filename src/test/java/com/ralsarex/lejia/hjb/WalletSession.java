/*
 * Gives the logged-in user a wallet by calling the wallet endpoints directly: open it, bind a
 * card, set a payment password. Every helper goes through call, which puts BASE in front of the
 * path and sends form params through LejiaSession, so a login must come first. bindCard and
 * setPayPassword read the SMS codes back from the backend with Backend.smsCode.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.server.Backend;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 钱包测试的准备：在后台替身（stubs/server）上为已登录的用户开通钱包、绑一张银行卡、设支付密码。
 * 这些步骤直接请求钱包接口（https://jr.finance.example/halo/protected/），测试只从页面走转入转出。
 */
public final class WalletSession {

	static final String BASE = "https://jr.finance.example/halo/protected/";
	static final String NAME = "张三";
	static final String ID_CARD = "110101199003074514";

	private WalletSession() {
	}

	/** 请求一个钱包接口，返回回答的正文 */
	public static String call(int method, String path, Map<String, String> params) throws Exception {
		Request<String> request = new Request<String>();
		request.setUrl(BASE + path);
		request.setMethod(method);
		request.setParams(params);
		return LejiaSession.call(request);
	}

	/**
	 * Turns alternating key and value arguments into a map: params("a", "1", "b", "2") gives {a=1,
	 * b=2}. An odd count throws ArrayIndexOutOfBoundsException when it reaches the last key.
	 */
	private static Map<String, String> params(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	/** 开通钱包 */
	public static void open() throws Exception {
		call(Request.METHOD_POST, "openHjb", params("name", NAME, "idCard", ID_CARD));
	}

	/** 绑一张招商银行借记卡（第一张卡即默认卡），返回卡号 */
	public static String bindCard() throws Exception {
		// A random long is taken modulo 10^10 and zero-padded to ten digits (123 becomes
		// 0000000123), then appended to the six-digit prefix to make a sixteen-digit number.
		String cardNo = "622588" + String.format("%010d", Math.abs(new Random().nextLong()) % 10000000000L);
		// Eight random zero-padded digits after 138 make an eleven-digit phone number, for example
		// 13800001234.
		String phone = "138" + String.format("%08d", new Random().nextInt(100000000));
		call(Request.METHOD_POST, "bankCard/bind",
				params("bankCardNo", cardNo, "name", NAME, "idCard", ID_CARD, "phone", phone));
		// The binding is completed only by sending back the code the backend sent to that phone.
		call(Request.METHOD_POST, "bankCard/confirmBind", params("verifyCode", Backend.smsCode(phone)));
		return cardNo;
	}

	/** 用发到 phone 的短信验证码设支付密码 */
	public static void setPayPassword(String phone, String password) throws Exception {
		// The code from this send is used for verify and then again for setting the password, so
		// the three calls must stay in this order.
		call(Request.METHOD_POST, "smsCode/send", params("phone", phone, "verificationCodeTypeCode", "2"));
		String code = Backend.smsCode(phone);
		call(Request.METHOD_POST, "smsCode/verify",
				params("phone", phone, "verificationCodeTypeCode", "2", "verificationCode", code));
		call(Request.METHOD_POST, "payPassword/set", params("payPassword", password, "verifyCode", code, "phone", phone));
	}
}
