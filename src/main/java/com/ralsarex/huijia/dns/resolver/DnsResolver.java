/*
 * Contract for one way to turn a host name into a DnsResult, together with a priority, an enabled
 * flag and a display name.
 */
package com.ralsarex.huijia.dns.resolver;

import com.ralsarex.huijia.dns.model.DnsResult;

public interface DnsResolver {
	
	/**
	 * DNS请求的发送和解析
	 */
	public DnsResult resolve(String host);
	
	/**
	 * 获得该解析器的优先级
	 */
	public int getPriority();
	
	/**
	 * 解析器是否可用
	 */
	public boolean isEnabled();

    public String getName();
}
