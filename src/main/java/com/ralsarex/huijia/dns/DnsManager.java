/*
 * Rewrites request URLs so the host name is replaced by a cached IP address, and refreshes that
 * cache in the background. resolveUrl reads the cache under "dns_" plus the host; on a miss it
 * starts a refresh and returns the URL unchanged, so an IP is only used on a later call.
 * refreshHost runs the resolvers on a new thread, HTTP first and then local, and caches the first
 * non-empty answer. pendingHosts keeps at most one refresh per host in flight.
 */
package com.ralsarex.huijia.dns;

import android.text.TextUtils;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.dns.model.DnsResult;
import com.ralsarex.huijia.dns.resolver.DnsResolver;
import com.ralsarex.huijia.dns.resolver.HttpDnsResolver;
import com.ralsarex.huijia.dns.resolver.LocalDnsResolver;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

@Deprecated
public class DnsManager {
    public static final String DEFAULT_HOST = "m.autoservice.example";

    /**
     * Static and overwritten by each resolveUrl that parses its URL: it is set to the IP when one
     * was substituted, otherwise to the URL's host.
     */
    public static String currentHost = DEFAULT_HOST;

    private static DnsManager instance = new DnsManager();

    ArrayList<DnsResolver> resolvers = new ArrayList<>(3);

    /**
     * Hosts with a refresh in flight; every access synchronizes on the list itself.
     */
    private ArrayList<String> pendingHosts = new ArrayList<>(3);

    private DnsManager() {
        resolvers.clear();
        resolvers.add(new HttpDnsResolver());
        resolvers.add(new LocalDnsResolver());
    }

    public static DnsManager getInstance() {
        return instance;
    }

    public void preload() {
        refreshHost(DEFAULT_HOST);
    }

    public String resolveUrl(String originalUrl) {

        try {
            URL url = new URL(originalUrl);
            if (url != null) {
                String host = url.getHost();
                if (!TextUtils.isEmpty(host)) {
                    String ip = CacheManager.getInstance().get("dns_" + host);

                    if (TextUtils.isEmpty(ip)) {
                        refreshHost(host);
                    }

                    // 有缓存的IP时用IP替换URL中的域名
                    if (!TextUtils.isEmpty(ip)) {
                        currentHost = ip;
                        originalUrl = originalUrl.replaceFirst(host, ip);
                        return originalUrl;
                    }
                }
                currentHost = host;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return originalUrl;
    }

    private void refreshHost(final String host) {
        synchronized (pendingHosts) {
            // A request for a host that is already being resolved returns at once, so a burst of
            // misses starts only one thread.
            if (pendingHosts.contains(host)) {
                return;
            }
            pendingHosts.add(host);
        }

        DnsWorker worker = new DnsWorker(new Runnable() {
            @Override
            public void run() {
                DnsResult result;

                // 依次尝试可用的解析器，第一个成功的结果写入缓存
                for (DnsResolver resolver : resolvers) {
                    if (resolver.isEnabled()) {
                        result = resolver.resolve(host);
                        if (result != null && !CollectionUtils.isArrayEmpty
                                (result.records)) {
                            Logger.info("DNS 信息已经更新");
                            // Only the first record's IP is cached, with an expiry argument of
                            // 1200 whose unit is defined by CacheManager.
                            CacheManager.getInstance().put("dns_" + host, result.records[0]
                                    .ip, 1200);
                            break;
                        }
                    }
                }
                // Runs whether or not any resolver succeeded, so the next cache miss can try
                // again.
                synchronized (pendingHosts) {
                    pendingHosts.remove(host);
                }
            }
        });

        worker.start();
    }

    /**
     * Pairs a task with its creation time; start runs the task on a new Thread.
     */
    static class DnsWorker {
        public Runnable task;
        public long timestamp;

        public DnsWorker(Runnable task) {
            this.task = task;
            this.timestamp = System.currentTimeMillis();

        }

        public void start() {
            new Thread(task).start();
        }

        public long getTimestamp() {
            return timestamp;
        }

    }
}
