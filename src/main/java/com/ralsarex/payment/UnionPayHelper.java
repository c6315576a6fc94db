/*
 * Starts UnionPay payments through UPPayAssistEx and maps a few channel codes to lowercase vendor
 * names.
 */
package com.ralsarex.payment;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

import java.util.Locale;

/**
 * 描述：银联支付参数配置
 */
public class UnionPayHelper {
	public static final String SAMSUNG_CODE = "02";
	public static final String HUAWEI_CODE = "04";
	public static final String MEIZU_CODE = "27";
	public static final String CHANNEL_CODE_30 = "30";
	public static final String CHANNEL_CODE_21 = "21";
	public static final String XIAOMI_CODE = "25";
	public static final String CHANNEL_CODE_33 = "33";
	public static final String CHANNEL_CODE_32 = "32";

	public static void startPay(Activity activity, String tn) {
		// Changes the process-wide default locale before the payment launches, and it is not
		// restored afterwards.
		Locale.setDefault(Locale.CHINA);
		UPPayAssistEx.startPay(activity, null, null, tn, "00");
	}

	/**
	 * Same launch as startPay, with seType passed through to startSEPay.
	 */
	public static void startSePay(Activity activity, String tn, String seType) {
		Locale.setDefault(Locale.CHINA);
		UPPayAssistEx.startSEPay(activity, null, null, tn, "00", seType);
	}

	public static String channelName(String channelCode) {
		String channelName = null;
		// A null channelCode throws NullPointerException here, and codes with no case, such as
		// "30" or "21", return null.
		switch (channelCode) {
			case SAMSUNG_CODE:
				channelName = "samsung";
				break;
			case HUAWEI_CODE:
				channelName = "huawei";
				break;
			case MEIZU_CODE:
				channelName = "meizu";
				break;
			case XIAOMI_CODE:
				channelName = "xiaomi";
				break;
		}
		return channelName;
	}
}
