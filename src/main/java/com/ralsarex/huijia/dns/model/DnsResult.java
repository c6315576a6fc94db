/*
 * Holds one host's resolution: metadata strings that default to empty, the raw resolver reply, and
 * DnsRecord entries each giving an IP, TTL text and type; records stays null until a resolver
 * fills it.
 */
package com.ralsarex.huijia.dns.model;

import com.ralsarex.huijia.bean.BaseBean;

public class DnsResult extends BaseBean {

    public String host = ""; //域名
    public String carrier = "";//运营商
    public String networkType = "";//网络类型
    public String extra = "";//备注
    public String rawResponse ;//Http返回内容
    public DnsRecord[] records = null;

    public static class DnsRecord extends BaseBean {

        public String ip = "";//IP地址
        public String ttl = "";//IP的存活时间 ttl
        public String type = "";
    }
}
