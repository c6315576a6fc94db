/*
 * Two distinct int codes, 1 and 2, tell refresh apart from load-more; a new code must not reuse
 * either value.
 */
package com.ralsarex.lejia.question;

/**
 * 问答列表的消息：刷新与加载更多
 */
public class WBConstant {

	public static final int REFRESH = 1;
	public static final int LOAD_MORE = 2;
}
