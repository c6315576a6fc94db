/*
 * Resolves a host through the platform resolver with InetAddress.getAllByName and packs every
 * address into a DnsResult with a fixed ttl of "60". It blocks the caller's thread and returns
 * null when the lookup throws, which includes unknown hosts.
 */
package com.ralsarex.huijia.dns.resolver;

import com.ralsarex.framework.util.DeviceInfo;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.dns.model.DnsResult;

import java.net.InetAddress;

public class LocalDnsResolver implements DnsResolver {

    @Override
    public DnsResult resolve(String host) {
        try {
            Logger.debug("dns请求---->>" + " InetAddress.getAllByName(" + host +
                    ")");
            InetAddress[] ips = InetAddress.getAllByName(host);
            String[] ipArray = new String[ips.length];
            for (int i = 0; i < ips.length; ++i) {
                ipArray[i] = ips[i].getHostAddress();
            }
            if (ipArray != null && ipArray.length > 0) {
                DnsResult result = new DnsResult();
                result.host = host;
                result.carrier = DeviceInfo.getCarrier();
                result.networkType = DeviceInfo.getNetworkType();
                // rawResponse lists the addresses after the prefix, comma-separated; for addresses
                // a and b it ends in "ipArray:a,b", and the last-index check avoids a trailing
                // comma.
                result.rawResponse = "domain:" + host + ";" + "\n" + "ipArray:";
                result.records = new DnsResult.DnsRecord[ipArray.length];
                int i = 0;
                for (String ip : ipArray) {
                    if (i == ipArray.length - 1) {
                        result.rawResponse += ip;
                    } else {
                        result.rawResponse += ip + ",";
                    }
                    result.records[i] = new DnsResult.DnsRecord();
                    result.records[i].ip = ip;
                    // A constant, since InetAddress does not expose the TTL the system resolver
                    // used.
                    result.records[i].ttl = "60";
                    result.records[i].type = "0";
                    ++i;
                }
                Logger.debug("dns响应---->>" + result);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getPriority() {
        // Lowest of the two resolvers here, though DnsManager's order comes from list position.
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "local dns";
    }
}
