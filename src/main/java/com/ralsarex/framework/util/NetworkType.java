/*
 * Holds code constants for network types and mobile operators, and maps each code to a Chinese
 * display name. Any code not listed maps to an empty string.
 */
package com.ralsarex.framework.util;

/**
 * 定义网络类型
 *
 */
public class NetworkType {
	/**
	 * 网络类型
	 */
	public static final short TYPE_NONE = -1;
	public static final short TYPE_UNKNOWN = 0;
	public static final short TYPE_WIFI = 1;
	public static final short TYPE_2G = 2;
	public static final short TYPE_3G = 3;
	public static final short TYPE_4G = 4;

	/**
	 * 运营商
	 */
	public static final int OPERATOR_UNKNOWN = 0; // 未知

	/**
	 * The operator codes are not consecutive: telecom is 3, mobile is 4 and unicom is 5.
	 */
	public static final int OPERATOR_TELECOM = 3; // 中国电信

	public static final int OPERATOR_UNICOM = 5; // 中国联通

	public static final int OPERATOR_MOBILE = 4; // 中国移动

	/**
	 * Takes an int although the type constants are shorts. They are compile-time constants, so
	 * they still work as case labels.
	 */
	public static final String getNetworkName(int networkType) {
		String networkName = "";
		switch (networkType) {
			case TYPE_NONE :
				networkName = "无网络";
				break;
			case TYPE_UNKNOWN :
				networkName = "未知网络";
				break;
			case TYPE_WIFI :
				networkName = "WIFI网络";
				break;
			case TYPE_2G :
				networkName = "2G网络";
				break;
			case TYPE_3G :
				networkName = "3G网络";
				break;
			case TYPE_4G :
				networkName = "4G网络";
				break;
		}
		return networkName;
	}

	public static final String getOperatorName(int operator) {
		String operatorName = "";

		// An operator code outside 0, 3, 4 and 5 matches no case and leaves the empty name.
		switch (operator) {
			case OPERATOR_UNKNOWN :
				operatorName = "未知运营商";
				break;
			case OPERATOR_TELECOM :
				operatorName = "中国电信";
				break;
			case OPERATOR_UNICOM :
				operatorName = "中国联通";
				break;
			case OPERATOR_MOBILE :
				operatorName = "中国移动";
				break;
		}

		return operatorName;
	}
}
