/*
 * Public-field holder for a cached splash ad; waitTime defaults to 3000.
 */
package com.ralsarex.huijia.bean;

public class SplashAdCacheBean extends BaseBean {
	public String bitmapCacheKey;// bitmap缓存标识
	public int waitTime = 3000;// 广告停留时长
	public String gotoType;// 跳转类型
	public String gotoUrl;//跳转的URL
}
