/*
 * Resolves a host with an HTTP GET to a fixed DNS endpoint and parses the plain-text reply into a
 * DnsResult. The OkHttp call blocks the caller's thread. A failed request, an empty body or a
 * reply whose first entry is not an IP yields null.
 */
package com.ralsarex.huijia.dns.resolver;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DeviceInfo;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.dns.model.DnsResult;
import com.ralsarex.huijia.util.StringUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDnsResolver implements DnsResolver {

    private OkHttpClient client;
    /**
     * Overwritten by each resolve call and returned by getName, so the name shows the most recent
     * request URL, or null before the first call.
     */
    private String lastUrl;

    public HttpDnsResolver() {
        client = new OkHttpClient();
    }

    @Override
    public DnsResult resolve(String host) {
        Request request;
        DnsResult result = null;
        Response response;

        String domainUrl = "http://119.29.29.29/d?dn=" + host;
        lastUrl = domainUrl;
        String reult = null;
        Logger.debug("dns请求---->>" + lastUrl);
        try {
            request = new Request.Builder().url(domainUrl).build();
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                reult = response.body().string();
                if (reult == null) {
                    return result;
                }
                if (reult.equals("")) {
                    return result;
                }
                result = new DnsResult();

                // 响应格式: ip1;ip2;...,ttl
                String[] hostIps = reult.split(",");
                if (!CollectionUtils.isArrayEmpty(hostIps)) {
                    String[] ips = hostIps[0].split(";");
                    String ttl = null;
                    if (hostIps.length > 1) {
                        ttl = hostIps[1];
                    }
                    result.rawResponse = reult;
                    result.host = host;
                    result.carrier = DeviceInfo.getCarrier();
                    result.networkType = DeviceInfo.getNetworkType();

                    // Only ips[0] goes through isIpAddress; if it fails, null is returned and the
                    // partly filled result is dropped.
                    if (CollectionUtils.isArrayEmpty(ips) || !StringUtils.isIpAddress(ips[0])) {
                        return null;
                    }
                    result.records = new DnsResult.DnsRecord[ips.length];
                    for (int i = 0; i < ips.length; i++) {
                        result.records[i] = new DnsResult.DnsRecord();
                        result.records[i].ip = ips[i];
                        result.records[i].ttl = ttl;
                        result.records[i].type = "0";
                    }
                }
            } else {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Network and parse errors are caught and turned into null, which makes DnsManager
            // move on to the next resolver.
            result = null;
        }
        Logger.debug("dns响应---->>" + reult + "\n" + result);

        return result;
    }

    @Override
    public int getPriority() {
        // A fixed 8, above LocalDnsResolver's 0; DnsManager tries resolvers in list order, not by
        // this value.
        return 8;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return lastUrl;
    }
}
