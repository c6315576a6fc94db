/*
 * Collects tracking parameters in a string map created through create().
 */
package com.ralsarex.huijia.tracking;

import java.util.HashMap;

/**
 * 统计事件参数整理
 */
public class TrackParams {

	private HashMap<String, String> params;

	private TrackParams() {
		params = new HashMap<>(5);
	}

	public static TrackParams create() {
		return new TrackParams();
	}

	/**
	 * Returns the live backing map rather than this builder, so put cannot be chained.
	 */
	public HashMap<String, String> put(String key, String value) {
		params.put(key, value);
		return params;
	}

}
