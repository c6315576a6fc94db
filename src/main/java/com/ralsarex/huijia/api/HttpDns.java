/*
 * Resolves host names for OkHttp by asking HttpDnsResolver first and using the IP of its first
 * record, and falls back to the system resolver when no record comes back. ApiClient installs it
 * in release builds.
 */
package com.ralsarex.huijia.api;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.dns.model.DnsResult;
import com.ralsarex.huijia.dns.resolver.HttpDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * HTTP DNS 集成
 */

public class HttpDns implements Dns {

    private static HttpDns INSTANCE = null;

    private HttpDns() {
    }

    public static HttpDns getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HttpDns();
        }
        return INSTANCE;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> inetAddresses = null;
        String ip = lookupHttpDnsIp(hostname);
        Logger.i("ip=" + ip);
        if (ip != null) {
            // The resolver returns an IP literal, so getAllByName parses it without another DNS
            // lookup and returns that single address.
            InetAddress[] addresses = InetAddress.getAllByName(ip);
            inetAddresses = Arrays.asList(addresses);
            Logger.i("OkHttpDns", "inetAddresses:" + inetAddresses);
        } else {
            // 解析不到时使用系统 DNS
            inetAddresses = Dns.SYSTEM.lookup(hostname);
        }
        return inetAddresses;
    }

    public String lookupHttpDnsIp(String hostname) {
        // A new resolver is made for each lookup, and only the first record is used; any other
        // records are ignored.
        HttpDnsResolver resolver = new HttpDnsResolver();
        DnsResult dnsResult = resolver.resolve(hostname);
        if (dnsResult != null && !CollectionUtils.isArrayEmpty(dnsResult.records)) {
            return dnsResult.records[0].ip;
        }
        return null;
    }
}
